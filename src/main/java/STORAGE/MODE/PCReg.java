/*
 * Builds a size-8 register starting at 0 whose public MASK sets bits 2 through 32 and leaves the
 * two low bits clear.
 */
package STORAGE.MODE;

import ASSIGN.Assign;

import DISASSEMBLY.Disassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

/**
 * The PC register.
 */
public final class PCReg extends Register {
	public final static long MASK = 0x00000001FFFFFFFCL;

	public PCReg() {
		super(
					new CanWatch(),
					new Name(65),
					new Disassembly(6,8),
					new Assign(0L, MASK, 8)
					);
	}
}
