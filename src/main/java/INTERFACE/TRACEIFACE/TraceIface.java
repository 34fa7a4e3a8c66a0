/*
 * Keeps the instruction trace as display rows. Each executed instruction's TraceLine is appended
 * after a label row for every symbol in its 4-byte range. That TraceLine then becomes the current
 * line, which collects undo actions. undo steps back one instruction: it removes rows down to the
 * last TraceLine and runs that line's undo list. It then removes labels until it reaches the
 * previous TraceLine, which becomes current again.
 */
package INTERFACE.TRACEIFACE;

import CODEFILE.SymbolEntry;
import CODEFILE.SymbolEntryList;

import DISPLAY.DisplayItem;
import DISPLAY.Iface;

import EXECUTION.EXECUTE.Simulator;

import STORAGE.PHYSICALMEMORY.Memory;

import WATCH.HaltSimulator;
import WATCH.Watch;

public final class TraceIface extends Iface
{
    private static int MAXTRACE = 3000;                     // Maximum trace lines

    public  static int NESTINC  = 2;                        // Nesting indentation

    private TraceLine traceLine;                                 // The current instruction (may be null)

    public TraceLine traceLine() { return(traceLine); }

/*****************************************************************
*       Constructor                                              *
*****************************************************************/
    public TraceIface()
    {
        super(Iface.TRACE,"Trace");
        for(int i=0; i<MAXTRACE; i++) addRow(null);
    }
/*****************************************************************
*       Source processing                                        *
*****************************************************************/
    public synchronized void addTraceLine(TraceLine traceLine)
    {
        this.traceLine = traceLine;

        Memory memory = traceLine.jalvotixMemory();
        SymbolEntryList list = memory.symbolEntryList();
        if(list != null) for(int i=0; i<list.size(); i++) {
            SymbolEntry entry = list.elementAt(i);
            // Matches symbols whose value lies in [address, address+4). For example, address
            // 0x1000 takes symbols from 0x1000 to 0x1003.
            if(entry.value() >= memory.virtualAddress() &&
                entry.value() < memory.virtualAddress()+4L) {
                addPlus(new TraceLabel(traceLine.nestReg(),entry.name()));
            }
        }

        addPlus(traceLine);
        if(Simulator.traceMode()) System.err.println(traceLine.createLine());
    }

    public void recordAction(UndoAction action)
    {
        // Actions are discarded while no line is current, that is, before the first addTraceLine
        // or after undo has removed every TraceLine.
        if(traceLine != null) traceLine.undoActionList().addElement(action);
    }

    public synchronized void undo() throws HaltSimulator
    {
        // Cleared first, and it stays null if no earlier TraceLine remains.
        traceLine = null;

        // Move to the first trace line going backwards
        while(true) {
            DisplayItem item = getLastDisplayItem();
            if(item == null) break;
            // If the undo list throws HaltSimulator, this TraceLine stays in the list and
            // traceLine is left null.
            if(item instanceof TraceLine) { ((TraceLine)item).undo(); addMinus(null); break; }
            addMinus(null);
        }

        // Move to the previous trace line and save it.  It may skip several labels
        while(true) {
            DisplayItem item = getLastDisplayItem();
            if(item == null) break;
            if(item instanceof TraceLine) { traceLine = (TraceLine )item; break; }
            addMinus(null);
        }

        Watch.incNonStopCount();
    }
}
