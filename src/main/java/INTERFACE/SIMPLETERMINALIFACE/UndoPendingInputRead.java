package INTERFACE.SIMPLETERMINALIFACE;

import INTERFACE.TRACEIFACE.UndoAction;

import WATCH.HaltSimulator;

/** Undo Read from Pending Input
*/

public class UndoPendingInputRead implements UndoAction
{

// Private Members

    // ---- UndoPendingInputRead::pendingInput -- Pending input
    private PendingInput pendingInput;

    // ---- UndoPendingInputRead::c -- Character
    private char c;

// Public Constructors

    /** Constructor

        <b>Parameters</b>
        <dl compact>
        <dt><i>pendingInput</i><dd>Pending input
        <dt><i>c</i><dd>Character
        </dl>
    */

    public UndoPendingInputRead (PendingInput pendingInput,
                                 char c)
    {
        this.pendingInput = pendingInput;
        // The character read from the front of pending input.
        this.c = c;
    }

// Public Methods

    public void checkAccess()
        throws HaltSimulator
    {
    }

    /**
     * Puts the character back at the front so it is read next again.
     */
    public void undo()
    {
        pendingInput.undoRead (c);
    }
}
