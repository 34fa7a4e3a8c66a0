/*
 * A register with no behaviour of its own; its name, disassembly format and assignment settings
 * all come from the arguments passed to the Register constructor.
 */
package STORAGE.DEVICE;

import ASSIGN.Assign;

import DISASSEMBLY.FixedDisassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

//        +-----------------------------------------------+
//        |                 Interrupt Enable  [R/W]       |
//        +-----------------------------------------------+
        public final class InterruptEnableReg extends Register
    {
        public InterruptEnableReg() {
            super(new CanWatch(),
                  new Name(49),
                  new FixedDisassembly(0x11, 8),
                  new Assign(0L, 0x1F, 8));
        }
    }
