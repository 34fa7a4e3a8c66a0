/*
 * Keeps the character a backspace erased so that undo can append it back to the same line. The
 * access check does nothing.
 */
package INTERFACE.TERMINALIFACE;

import INTERFACE.TRACEIFACE.UndoAction;

import WATCH.HaltSimulator;

public class UndoBackspace implements UndoAction
{
    private OutputLine outputLine;
    private char c;

    public UndoBackspace(OutputLine outputLine, char c)
    {
        this.outputLine = outputLine;
        this.c = c;
    }

    public void checkAccess() throws HaltSimulator { }

    public void undo()
    {
        outputLine.undoBackspace(c);
    }
}
