package INTERFACE.SIMPLETERMINALIFACE;

import EXECUTION.EXECUTE.Simulator;

import GRAPHICS.GraphicsScreen;

import INTERFACE.IfaceTable;

import WATCH.HaltSimulator;

/** Pending Input Object

    This stores pending input characters.
*/

final class PendingInput
{

// Private Members

    // ---- PendingInput::data -- Data
    private String data;

// Public Constructors

    /** Pending Input Object Constructor

        This constructs an empty Pending Input object.
    */

    public PendingInput()
    {
        // A first-in, first-out queue of input characters; read blocks until a writer adds data
        // and calls notify.
        data = "";
    }

// Public Methods

    /** Read from Pending Input Data

        This reads a character from the pending input data.

        <b>Returns</b> Character read.

        <b>Exceptions</b>
        <dl compact>
        <dt><i>HaltSimulator</i><dd>The simulator was halted
        </dl>
    */

    public synchronized byte read()
        throws HaltSimulator
    {
        // Wait until there is pending data to process.

        while (data.length() == 0)
        {
            try
            {
                // The screen is refreshed before blocking so the terminal is current while
                // waiting. The while loop rechecks after every wake-up.
                if (! Simulator.batchMode()) GraphicsScreen.scrollRefresh();
                wait();
            }

            // Interrupt: Interrupt the simulator and halt it.

            catch (InterruptedException e)
            {
                // Interruption while waiting becomes a simulator halt, not a return.
                Simulator.simulator().interrupt();
                throw new HaltSimulator();
            }
        }

        // Get character from pending input.

        char c = data.charAt (0);
        // Characters leave from the front, in the order they were written.
        data = data.substring (1);

        // Record action in trace.

        IfaceTable.trace().recordAction (new UndoPendingInputRead (this, c));

        // The byte cast keeps the low 8 bits: Control-D's (char) -1 is 0xFFFF and becomes -1, the
        // end-of-file value readKey reports.
        return (byte) c;
    }

// Public Methods: Trace

    /** Undo Read from Pending Input Data

        This restores a character to the pending input data.

        <b>Parameter</b>
        <dl compact>
        <dt><i>c</i><dd>Character
        </dl>
    */

    public synchronized void undoRead (char c)
    {
        // Puts the character back at the front so the next read returns it again.
        data = c + data;
    }

// Public Methods

    /** Write to Pending Input Data

        <b>Parameter</b>
        <dl compact>
        <dt><i>data</i><dd>Data
        </dl>
    */

    public synchronized void write (String data)
    {
        // An empty write records nothing and wakes no reader, so there is no undo action to remove
        // zero characters.
        if (data.length() > 0)
        {
            this.data += data;
            IfaceTable.trace().recordAction (new UndoPendingInputWrite (this, data.length()));
            // Wakes one thread blocked in read.
            notify();
        }
    }

// Public Methods: Trace

    /** Undo Write to Pending Input Data

        This removes the specified number of characters from
        the pending input data.

        <b>Parameter</b>
        <dl compact>
        <dt><i>nchar</i><dd>Number of characters
        </dl>
    */

    public synchronized void undoWrite (int nchar)
    {
        // Removes nchar characters from the end. This is correct only when actions are undone in
        // reverse order, so any later reads are already put back.
        data = data.substring (0, data.length() - nchar);
    }
}
