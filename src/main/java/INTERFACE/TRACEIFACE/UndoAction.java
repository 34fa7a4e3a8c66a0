/*
 * A reversible trace step: checkAccess may halt the simulator before undo restores state.
 */
package INTERFACE.TRACEIFACE;

import WATCH.HaltSimulator;

public interface UndoAction
{
    public void checkAccess() throws HaltSimulator;
    public void undo();
}
