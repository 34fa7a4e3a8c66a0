/*
 * Builds register 31 with the same Name and Disassembly arguments as IntegerReg, but its own MASK
 * of 0 replaces the inherited one.
 */
package STORAGE.MODE;

import ASSIGN.Assign;

import DISASSEMBLY.Disassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

/**
 * $31 Integer Zero register.
 */
public final class IntegerZero extends Register {
	private final static long MASK = 0x0;

	public IntegerZero() {
		super(
					new CanWatch(),
					new Name(66, 31L),
					new Disassembly(4,8),
					new Assign(0L, MASK, 8)
					);
	}
}
