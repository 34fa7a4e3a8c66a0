/*
 * Holds a storage and its value from before a write. The check runs the storage's write access
 * check, then undo hands the saved value back to the storage.
 */
package INTERFACE.TRACEIFACE;

import STORAGE.GENERAL.Storage;

import WATCH.HaltSimulator;

public class UndoWrite implements UndoAction
{
    private Storage storage;
    private long restoreValue;

    public UndoWrite(Storage storage, long restoreValue)
    {
        this.storage = storage;
        this.restoreValue = restoreValue;
    }

    public void checkAccess() throws HaltSimulator
    { storage.writeCheckAccess(); }

    public void undo()
    {
        storage.undoWrite(restoreValue);
    }
}
