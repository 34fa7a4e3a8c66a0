/*
 * Presents a simulated terminal as a display interface. Typed characters are not shown directly:
 * they go to the receive register, tagged with this terminal's ID. sendKey takes codes back and
 * edits the current OutputLine or starts a new one. Starting a line records an undo action, and
 * undoAddTermOutputLine removes the last row and points the current line at the item that is then
 * last.
 */
package INTERFACE.TERMINALIFACE;

import DISPLAY.Iface;

import EDIT.SelectInfo;

import GRAPHICS.GraphicsScreen;

import INTERFACE.IfaceTable;

import STORAGE.DEVICE.ReceiveReg;

public final class TerminalIface extends Iface
{
    private static final int MAXIO = 1000;      // Maximum output lines

    private int  terminalID             = 0;    // My active terminal ID
    private ReceiveReg receiveReg;              // Link to the receiver
    private OutputLine outputLine = new OutputLine();    // Current output line

/*****************************************************************
*       Constructor                                              *
*****************************************************************/
    public TerminalIface(ReceiveReg receiveReg, int terminalID)
    {
        super(Iface.TERMINAL, "Terminal "+terminalID);
        this.receiveReg = receiveReg;
        this.terminalID = terminalID;

        // Adds MAXIO rows in all, MAXIO-1 null rows followed by the live line.
        for(int i=0; i<MAXIO-1; i++) addRow(null);
        addRow(outputLine);
        incrUsage();
    }

/*****************************************************************
*       Output processing                                        *
*****************************************************************/
    private void addOutpuLine()
    {
        IfaceTable.trace().recordAction(new UndoAddTermOutputLine(this));

        outputLine = new OutputLine();
        addPlus(outputLine);
    }

    public void undoAddTermOutputLine()
    {
        addMinus(null);
        // Assumes the removed row was the line added by addOutpuLine, so the item now last is the
        // previous OutputLine. If any other kind of item is last, the cast throws
        // ClassCastException.
        outputLine = (OutputLine )getLastDisplayItem();
    }

    public void sendKey(int c)
    {
        // Backspace and delete each erase one character, and tab pads to a column of 4. LF and CR
        // each start a new line, so CR followed by LF gives two lines. Other codes outside 32..126
        // are dropped.
        switch(c) {
            case 8:         // Backspace
            case 127:       // Delete
                outputLine.backspace();
                break;
            case 9:         // Tab
                outputLine.writeTab();
                break;
            case 10:        // Line feed
            case 13:        // Carriage return
                addOutpuLine();
                break;
            default:
                // Printable ASCII only
                if(c >= 32 && c < 127)
                    outputLine.write((char )c);
                break;
        }

        // The refresh runs after every code, including codes that were dropped.
        GraphicsScreen.scrollRefreshIface(this);
    }

    /*****************************************************************
    *       Methods to receive keystrokes                            *
    *****************************************************************/
    public boolean keyTyped(SelectInfo info, char c)
    {
        // Forwards the key to the receiver without echoing it. Output lines change only when the
        // receiver calls sendKey.
        receiveReg.receiveKey(terminalID, c);
        return(false);
    }

    public boolean keyPressed(SelectInfo info, int keyCode, int modifiers)
    { return(false); }

    public boolean keyReleased(SelectInfo info, int keyCode, int modifiers)
    { return(false); }
}
