/*
 * Shows a symbol name as a trace row, indented by the nest level stored with it. The 3 leading
 * spaces plus the 16-wide pad match TraceLine's two flag characters, its space and its 16-wide PC,
 * so the label lines up with the instructions. The name then moves right by nestReg*NESTINC and
 * ends with a colon. For example, nestReg 2 with NESTINC 2 adds a 4-wide pad.
 */
package INTERFACE.TRACEIFACE;

import DISPLAY.DisplayItem;

import FORMAT.Format;

public final class TraceLabel extends DisplayItem
{
    private int nestReg;
    private String text;

/*****************************************************************
*       Constructor                                              *
*****************************************************************/
    public TraceLabel(int nestReg, String text)
    {
        this.nestReg = nestReg;
        this.text = text;
    }

/*****************************************************************
*       Presentation                                             *
*****************************************************************/
    public String createLine()
    {
        return("   "+Format.left("",16)+
            Format.left("",nestReg*TraceIface.NESTINC)+
            " "+text+":");
    }
}
