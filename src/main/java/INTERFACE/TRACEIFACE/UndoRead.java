/*
 * Records a storage read. Nothing is restored, but the read access check runs before the list
 * undoes.
 */
package INTERFACE.TRACEIFACE;

import STORAGE.GENERAL.Storage;

import WATCH.HaltSimulator;

public class UndoRead implements UndoAction
{
    private Storage storage;

    public UndoRead(Storage storage)
    { this.storage = storage; }

    public void checkAccess() throws HaltSimulator
    { storage.readCheckAccess(); }

    public void undo() { }
}
