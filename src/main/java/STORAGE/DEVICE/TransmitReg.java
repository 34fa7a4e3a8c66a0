/*
 * Output register that sends one character to a terminal after a fixed delay. A write starts a
 * transmission only if none is pending: it captures the value, sets the countdown to TRANSMITDELAY
 * and clears TRANSMIT_BIT. Each update counts down by one. At zero it unpacks the terminal and
 * character, sends the character through IfaceTable and sets TRANSMIT_BIT.
 */
package STORAGE.DEVICE;

import ASSIGN.Assign;

import DISASSEMBLY.FixedDisassembly;
import DISASSEMBLY.IOBuffer;

import DISPLAY.IfaceError;

import FORMAT.Name;

import INTERFACE.IfaceTable;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

//        +-----------------------------------------------+
//        |                Transmit    [W,!R]             |
//        +-----------------------------------------------+

public final class TransmitReg extends Register
{
    private static final int TRANSMITDELAY = 32;
    private long pendingValue;
    private long delay;
    private InterruptRequestReg interruptRequestReg;

        public TransmitReg (InterruptRequestReg interruptRequestReg) {
            super(new CanWatch(),
                  new Name(51),
                  new FixedDisassembly(0x13, 8),
                  new Assign(0L, 4095L, 8));
            this.interruptRequestReg = interruptRequestReg;
        }
    public long read() {
        // Reads always return 0, whatever was written.
        return 0;
    }

    public void write(long value) {
        super.write(value);
        // A write while delay is nonzero still updates the stored value but not pendingValue, so
        // the character sent comes from the first write.
        if (delay == 0) {
            delay = TRANSMITDELAY;
            pendingValue = value;
            interruptRequestReg.clear(InterruptRequestReg.TRANSMIT_BIT);
        }
    }

    public void update() throws IfaceError {
        if (delay > 0) {
            --delay;
            // After a write, the 32nd update takes delay from 1 to 0 and performs the send.
            if (delay == 0) { // count has just timed down
                int terminal = IOBuffer.getTerminal(pendingValue);
                int character = IOBuffer.getChar(pendingValue);
                pendingValue = 0;
                IfaceTable.terminal(terminal).sendKey(character);
                interruptRequestReg.set(InterruptRequestReg.TRANSMIT_BIT);
            }
        }
    }

    /**
     * Also drops any countdown in progress, so no send follows.
     */
    public void reinit() {
            pendingValue = 0;
            delay = 0;
        super.reinit();
    }

}
