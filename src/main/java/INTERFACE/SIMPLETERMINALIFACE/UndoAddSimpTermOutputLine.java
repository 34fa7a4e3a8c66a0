package INTERFACE.SIMPLETERMINALIFACE;

import INTERFACE.TRACEIFACE.UndoAction;

import WATCH.HaltSimulator;

/** Undo Add Simple Terminal Output Line
*/

public class UndoAddSimpTermOutputLine implements UndoAction
{

// Private Members

    // ---- UndoAddSimpTermOutputLine::termIface -- Simple Terminal interface
    private SimpleTerminalIface termIface;

// Public Constructors

    /** Undo Add Simple Terminal Output Line Constructor

        <b>Parameter</b>
        <dl compact>
        <dt><i>termIface</i><dd>Simple Terminal interface
        </dl>
    */

    public UndoAddSimpTermOutputLine (SimpleTerminalIface termIface)
    {
        // Undo acts only on interface state; checkAccess is empty and never halts.
        this.termIface = termIface;
    }

// Public Methods: UndoAction

    public void checkAccess()
        throws HaltSimulator
    {
    }

    /**
     * Removes the line added last and moves typing back to the line now last.
     */
    public void undo()
    {
        termIface.undoAddSimpTermOutputLine();
    }
}
