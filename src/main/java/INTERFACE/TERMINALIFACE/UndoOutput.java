/*
 * Undoes one written character by removing the last character of the line. No access check is
 * made.
 */
package INTERFACE.TERMINALIFACE;

import INTERFACE.TRACEIFACE.UndoAction;

import WATCH.HaltSimulator;

public class UndoOutput implements UndoAction
{
    private OutputLine outputLine;

    public UndoOutput(OutputLine outputLine)
    { this.outputLine = outputLine; }

    public void checkAccess() throws HaltSimulator { }

    public void undo()
    {
        outputLine.undoWrite();
    }
}
