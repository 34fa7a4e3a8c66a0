/*
 * Builds register 31 with the same Name and Disassembly arguments as FloatReg, but its own MASK of
 * 0 replaces the inherited one.
 */
package STORAGE.MODE;

import ASSIGN.Assign;

import DISASSEMBLY.Disassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

/**
 * $31 Floating point Zero register.
 */
public final class FloatZero extends Register {
	private final static long MASK = 0x0;

	public FloatZero() {
		super(
					new CanWatch(),
					new Name(67, 31L),
					new Disassembly(9,8),
					new Assign(0L, MASK, 8)
					);
	}
}
