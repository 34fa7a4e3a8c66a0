/*
 * Collects the undo actions of one traced instruction in the order they are recorded, and reverses
 * them as a unit.
 */
package INTERFACE.TRACEIFACE;

import WATCH.HaltSimulator;

import java.util.Vector;

public class UndoActionList
{
    private Vector list = new Vector();

/*****************************************************************
*       Maintenance and access                                   *
*****************************************************************/
    public void    addElement(UndoAction action) { list.addElement(action); }

    public int length() { return(list.size()); }

    private UndoAction      elementAt(int i)
    { return((UndoAction )list.elementAt(i)); }

/*****************************************************************
*       Presentation                                             *
*****************************************************************/
    public String toString()
    {
        String s = "";
        for(int i=0; i<length(); i++) {
            UndoAction action = elementAt(i);
            // Joins each action's toString with no separator.
            s = s+action;
        }
        return s;
    }

/*****************************************************************
*       Undo                                                     *
*****************************************************************/
    public void undo() throws HaltSimulator
    {
        // Checks the access of every action before undoing any, so a HaltSimulator leaves the
        // state unchanged. Both passes run from newest to oldest.
        for(int i=length()-1; i>=0; i--) elementAt(i).checkAccess();
        // Newest first means layered changes unwind correctly. For example, after two writes to
        // one location, the earlier write's saved value is restored last, giving the value from
        // before both writes.
        for(int i=length()-1; i>=0; i--) elementAt(i).undo();
    }
}
