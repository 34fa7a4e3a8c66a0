package INTERFACE.SIMPLETERMINALIFACE;

import INTERFACE.TRACEIFACE.UndoAction;

import WATCH.HaltSimulator;

/** Undo Write Edit Input
*/

public class UndoEditInputWrite implements UndoAction
{

// Private Members

    // ---- UndoEditInputWrite::editInput -- Edit input
    private EditInput editInput;

// Public Constructors

    /** Constructor

        <b>Parameters</b>
        <dl compact>
        <dt><i>editInput</i><dd>Edit input
        </dl>
    */

    public UndoEditInputWrite (EditInput editInput)
    {
        this.editInput = editInput;
    }

// Public Methods

    public void checkAccess()
        throws HaltSimulator
    {
    }

    /**
     * Drops the last character; it needs no stored value because the write appended exactly one.
     */
    public void undo()
    {
        editInput.undoWrite();
    }
}
