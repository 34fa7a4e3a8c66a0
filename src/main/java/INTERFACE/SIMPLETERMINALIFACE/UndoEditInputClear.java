package INTERFACE.SIMPLETERMINALIFACE;

import INTERFACE.TRACEIFACE.UndoAction;

import WATCH.HaltSimulator;

/** Undo Clear Edit Input
*/

public class UndoEditInputClear implements UndoAction
{

// Private Members

    // ---- UndoEditInputClear::editInput -- Edit input
    private EditInput editInput;

    // ---- UndoEditInputClear::s -- String data
    private String s;

// Public Constructors

    /** Constructor

        <b>Parameters</b>
        <dl compact>
        <dt><i>editInput</i><dd>Edit input
        <dt><i>s</i><dd>String data
        </dl>
    */

    public UndoEditInputClear (EditInput editInput,
                               String s)
    {
        this.editInput = editInput;
        // The full text before the clear, possibly empty.
        this.s = s;
    }

// Public Methods

    public void checkAccess()
        throws HaltSimulator
    {
    }

    /**
     * Replaces whatever the edit input holds with the saved text.
     */
    public void undo()
    {
        editInput.undoClear (s);
    }
}
