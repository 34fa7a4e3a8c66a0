/*
 * Builds numbered register i with initial value 0, size 8 and the inherited MASK; only Name and
 * Disassembly arguments differ from FloatReg.
 */
package STORAGE.MODE;

import ASSIGN.Assign;

import DISASSEMBLY.Disassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

public class IntegerReg extends Register {
	public IntegerReg(int i) {
		super(
					new CanWatch(),
					new Name(66, i),
					new Disassembly(4,8),
					new Assign(0L, MASK, 8)
					);
	}
}
