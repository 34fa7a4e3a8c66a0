/*
 * Builds a Register with a CanWatch, a FixedDisassembly, initial value 0, the mask
 * 0x8FF0000000000000 and size 8.
 */
package STORAGE.MODE;

import ASSIGN.Assign;

import DISASSEMBLY.FixedDisassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

/**
 * FPCR. Floating Point Control Register
 */
public final class FPCReg extends Register {
	public FPCReg() {
		super(
					new CanWatch(),
					new Name(64),
					new FixedDisassembly(20,8),
					new Assign(0L, 0x8FF0000000000000L, 8)
					);
	}
}
