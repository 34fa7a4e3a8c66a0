/*
 * Holds the pending interrupt bits shared by the clock, receive and transmit registers. Those
 * registers pass the three constants below to the inherited set and clear calls; this class only
 * declares the constants and its construction arguments.
 */
package STORAGE.DEVICE;

import ASSIGN.Assign;

import DISASSEMBLY.FixedDisassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

//        +-----------------------------------------------+
//        |                Interrupt Request   [R/W]      |
//        +-----------------------------------------------+
public final class InterruptRequestReg extends Register
{
        public static final long TRANSMIT_BIT = 4;
        public static final long RECEIVE_BIT = 2;
        public static final long  CLOCK_BIT = 16;


        public InterruptRequestReg() {
            super(new CanWatch(),
                  new Name(48),
                  new FixedDisassembly(0x11, 8),
                  new Assign(4L, 1L, 8));
        }
    }
