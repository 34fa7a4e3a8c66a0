/*
 * Per-ASN saved page-table base register, named with base 1536, the same base CPU.getProcessorReg
 * uses for register numbers 1536 to 1543.
 */
package STORAGE.ADDRSPACE;

import ASSIGN.Assign;

import DISASSEMBLY.Disassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

public final class SavPageTableBaseReg extends Register
{
	public SavPageTableBaseReg(int asn)
	{
		super(new CanWatch(),
			  new Name(1536, asn),
			  new Disassembly(4, 8),
			  new Assign(0L, 0x3FFL, 8));
	}
}
