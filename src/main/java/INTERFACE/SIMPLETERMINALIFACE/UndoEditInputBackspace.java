package INTERFACE.SIMPLETERMINALIFACE;

import INTERFACE.TRACEIFACE.UndoAction;

import WATCH.HaltSimulator;

/** Undo Backspace Edit Input
*/

public class UndoEditInputBackspace implements UndoAction
{

// Private Members

    // ---- UndoEditInputBackspace::editInput -- Edit input
    private EditInput editInput;

    // ---- UndoEditInputBackspace::c -- Character
    private char c;

// Public Constructors

    /** Constructor

        <b>Parameters</b>
        <dl compact>
        <dt><i>editInput</i><dd>Edit input
        <dt><i>c</i><dd>Character
        </dl>
    */

    public UndoEditInputBackspace (EditInput editInput,
                                   char c)
    {
        this.editInput = editInput;
        // The character removed by backspace.
        this.c = c;
    }

// Public Methods

    public void checkAccess()
        throws HaltSimulator
    {
    }

    /**
     * Appends the character again; correct only if the edit input is unchanged since, with undo in
     * reverse order.
     */
    public void undo()
    {
        editInput.undoBackspace (c);
    }
}
