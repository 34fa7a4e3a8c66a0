/*
 * Captures one executed instruction for the trace. The field initializers read the nest, PAL, mode
 * and PC registers when the object is built, so the snapshot reflects the machine at that moment.
 * setJalvotix then attaches the instruction word and its memory, and both createLine and
 * TraceIface.addTraceLine read that memory. Storage changes recorded while this line is current
 * collect in its undo list, which undo replays.
 */
package INTERFACE.TRACEIFACE;

import DISPLAY.DisplayItem;

import FORMAT.Format;

import JALVOTIX.Jalvotix;

import STORAGE.CPU.CPU;
import STORAGE.PHYSICALMEMORY.Memory;

import WATCH.HaltSimulator;

public final class TraceLine extends DisplayItem
{
    private static final int WIDTHPC = 16;                  // Width of the PC value field

    private int nestReg             = (int )CPU.special().nestReg().read();
    private int palReg              = (int )CPU.special().palReg().read();
    private int currModeReg         = (int )CPU.special().currModeReg().read();

    private long pcReg              = CPU.general().pcReg().read();   // Saved PC value
    private int jalvotixValue;                                // The instruction
    /**
     * Null until setJalvotix. createLine and TraceIface.addTraceLine dereference it.
     */
    private Memory jalvotixMemory;                            // The containing memory
    private UndoActionList undoActionList = new UndoActionList();   // List of actions to undo

    public int nestReg() { return(nestReg); }
    public int palReg() { return(palReg); }
    public int currModeReg() { return(currModeReg); }
    public long pcReg() { return(pcReg); }
    public Memory jalvotixMemory() { return(jalvotixMemory); }
    public UndoActionList undoActionList() { return(undoActionList); }

/*****************************************************************
*       Presentation                                             *
*****************************************************************/
    public void setJalvotix(Memory jalvotixMemory, int jalvotixValue)
    {
        this.jalvotixMemory = jalvotixMemory;
        this.jalvotixValue = jalvotixValue;
    }

    public String createLine()
    {
        // Decodes a new Jalvotix from the stored word each time the line is drawn.
        Jalvotix jalvotix = new Jalvotix(jalvotixValue);
        // Shows P when palReg is 1 and K when currModeReg is 0, otherwise a blank and U. Then come
        // the PC in hex, 16 wide, a pad of nestReg*NESTINC, and five spaces before the
        // disassembly. For example, palReg 0 with currModeReg 1 starts with " U".
        return((palReg == 1 ? "P" : " ")+
            (currModeReg == 0 ? "K" : "U")+
            " "+Format.hex(pcReg,WIDTHPC)+
            Format.left("",(nestReg*TraceIface.NESTINC))+"     "+
            jalvotix.disassemble(pcReg,jalvotixMemory.symbolEntryList()));
    }

    public void undo() throws HaltSimulator
    { undoActionList.undo(); }
}
