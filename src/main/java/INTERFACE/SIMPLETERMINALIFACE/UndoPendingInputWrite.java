package INTERFACE.SIMPLETERMINALIFACE;

import INTERFACE.TRACEIFACE.UndoAction;

import WATCH.HaltSimulator;

/** Undo Write to Pending Input
*/

public class UndoPendingInputWrite implements UndoAction
{

// Private Members

    // ---- UndoPendingInputWrite::pendingInput -- Pending input
    private PendingInput pendingInput;

    // ---- UndoPendingInputWrite::length -- Length
    private int length;

// Public Constructors

    /** Constructor

        <b>Parameters</b>
        <dl compact>
        <dt><i>pendingInput</i><dd>Pending input
        <dt><i>length</i><dd>Length
        </dl>
    */

    public UndoPendingInputWrite (PendingInput pendingInput,
                                  int length)
    {
        this.pendingInput = pendingInput;
        // Length of the written string; never zero, because empty writes record no undo action.
        this.length = length;
    }

// Public Methods

    public void checkAccess()
        throws HaltSimulator
    {
    }

    /**
     * Removes that many characters from the end of pending input.
     */
    public void undo()
    {
        pendingInput.undoWrite (length);
    }
}
