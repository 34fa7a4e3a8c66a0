/*
 * Per-ASN saved stack register; the caller picks the name base, which AddrSpaceRegBank sets to
 * 1792 for kernel and 2048 for user.
 */
package STORAGE.ADDRSPACE;

import ASSIGN.Assign;

import DISASSEMBLY.Disassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

public final class SavStackReg extends Register
{
	public SavStackReg(int index, int asn)
	{
		super(new CanWatch(),
			  new Name(index, asn),
			  new Disassembly(4, 8),
			  new Assign(0L, Register.MASK, 8));
	}
}
