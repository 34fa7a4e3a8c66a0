/*
 * Its check always throws HaltSimulator, so no action in its list is undone.
 */
package INTERFACE.TRACEIFACE;

import WATCH.HaltSimulator;

public class UndoHalt implements UndoAction
{
    public UndoHalt() { }

    public void checkAccess() throws HaltSimulator { throw(new HaltSimulator()); }

    public void undo() { }
}
