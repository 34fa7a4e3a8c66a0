/*
 * Records execution from a storage. Nothing is restored; only the storage's execute access check
 * runs before the list undoes.
 */
package INTERFACE.TRACEIFACE;

import STORAGE.GENERAL.Storage;

import WATCH.HaltSimulator;

public class UndoExec implements UndoAction
{
    private Storage storage;

    public UndoExec(Storage storage)
    { this.storage = storage; }

    public void checkAccess() throws HaltSimulator
    { storage.execCheckAccess(); }

    public void undo() { }
}
