/*
 * Input register for keys arriving from a terminal. receiveKey packs the terminal number and key
 * into one stored value and raises RECEIVE_BIT. A program read returns that value and clears the
 * bit.
 */
package STORAGE.DEVICE;

import ASSIGN.Assign;

import DISASSEMBLY.FixedDisassembly;
import DISASSEMBLY.IOBuffer;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

//        +-----------------------------------------------+
//        |                  Receive [R,!W]               |
//        +-----------------------------------------------+
public final class ReceiveReg extends Register
{
        private InterruptRequestReg interruptRequestReg;

        public ReceiveReg (InterruptRequestReg interruptRequestReg) {
            super(new CanWatch(),
                  new Name(50),
                  new FixedDisassembly(0x13, 8),
                  new Assign(0L, 4095L, 8));
            this.interruptRequestReg = interruptRequestReg;
        }

    public long read() {
         interruptRequestReg.clear(InterruptRequestReg.RECEIVE_BIT);
        return super.read();
    }

    /**
     * This empty override keeps software from changing the value; receiveKey stores through
     * super.write to get past it.
     */
    public void write(long value) {
        // Not allowed to write to receive register
    }

        public void receiveKey(int terminal, int key) {
           super.write(IOBuffer.create(terminal,key));
           interruptRequestReg.set(InterruptRequestReg.RECEIVE_BIT);
        }
    }
