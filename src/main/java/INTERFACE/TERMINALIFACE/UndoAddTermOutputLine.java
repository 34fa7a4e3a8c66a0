/*
 * Recorded when the terminal starts a new line. It has no access check, and undo asks the terminal
 * to drop that line.
 */
package INTERFACE.TERMINALIFACE;

import INTERFACE.TRACEIFACE.UndoAction;

import WATCH.HaltSimulator;

public class UndoAddTermOutputLine implements UndoAction
{
    private TerminalIface termIface;

    public UndoAddTermOutputLine(TerminalIface termIface)
    {
        this.termIface = termIface;
    }

    public void checkAccess() throws HaltSimulator { }

    public void undo()
    {
        termIface.undoAddTermOutputLine();
    }
}
