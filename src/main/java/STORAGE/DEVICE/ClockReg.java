/*
 * Models a countdown timer that raises the clock interrupt in a shared InterruptRequestReg. Each
 * update lowers a positive count by one and sets CLOCK_BIT when the count reaches zero. A write
 * from software loads a new count and clears CLOCK_BIT.
 */
package STORAGE.DEVICE;

import ASSIGN.Assign;

import DISASSEMBLY.FixedDisassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;
import WATCH.HaltSimulator;

//        +-----------------------------------------------+
//        |                   Clock  [R/W]                |
//        +-----------------------------------------------+
public final class ClockReg extends Register
{
    private InterruptRequestReg interruptRequestReg;

    public ClockReg (InterruptRequestReg interruptRequestReg) {
        super(new CanWatch(),
              new Name(52),
              new FixedDisassembly(4, 8),
              new Assign(0L, Register.MASK, 8));
        this.interruptRequestReg = interruptRequestReg;
    }

    public void write(long value) {
        super.write(value);
        interruptRequestReg.clear(InterruptRequestReg.CLOCK_BIT);
    }
    public void writeCheck(long value) throws HaltSimulator {
        super.writeCheck(value);
        interruptRequestReg.clearCheck(InterruptRequestReg.CLOCK_BIT);
    }

    public void update() throws HaltSimulator {
        long read = read();
        // A count of zero or less is left alone, so the bit is raised once per loaded count. For
        // example, writing 3 gives 2, 1 and 0 over three updates, and only the third sets
        // CLOCK_BIT.
        if (read > 0) {
            long next = --read;
            // super.write skips this class's write, which would clear CLOCK_BIT on every tick.
            super.write(next);
            if (next == 0) { // counter has just reached zero
                interruptRequestReg.set(InterruptRequestReg.CLOCK_BIT);
            }
        }
    }
}
