/*
 * Builds numbered register i with initial value 0, size 8 and the MASK it inherits from Register.
 */
package STORAGE.MODE;

import ASSIGN.Assign;

import DISASSEMBLY.Disassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

public class FloatReg extends Register {
	public FloatReg(int i) {
		super(
					new CanWatch(),
					new Name(67, i),
					new Disassembly(9,8),
					new Assign(0L, MASK, 8)
					);
	}
}
