/*
 * Holds one terminal line in a buffer. Each edit records an undo action on the trace before
 * changing the buffer and calls storageAltered afterwards. The undo methods reverse an edit
 * without recording anything.
 */
package INTERFACE.TERMINALIFACE;

import DISPLAY.DisplayItem;

import INTERFACE.IfaceTable;

public final class OutputLine extends DisplayItem
{
    private StringBuffer output = new StringBuffer(80);

    public int length() { return output.length(); }

    public String createLine() { return new String(output); }

    public void write(char c)
    {
        IfaceTable.trace().recordAction(new UndoOutput(this));

        output.append(c);
        storageAltered();
    }

    public void undoWrite()
    {
        if(output.length() > 0) {
            output.setLength(output.length()-1);
            storageAltered();
        }
    }

    public void writeTab()
    {
        // Pads to the next multiple of 4 and always writes at least one space: length 5 becomes 8,
        // and length 8 becomes 12. Each space is a separate write, so each one is undone on its
        // own.
        do write(' ');
        while(output.length() % 4 != 0);
    }

    public void backspace()
    {
        if(output.length() > 0) {
            IfaceTable.trace().recordAction(
                new UndoBackspace(this, output.charAt(output.length()-1)));
            output.setLength(output.length()-1);
            storageAltered();
        }
    }

    public void undoBackspace(char c)
    {
        output.append(c);
        storageAltered();
    }
}
