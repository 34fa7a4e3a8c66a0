package INTERFACE.MEMORYIFACE;

import DISPLAY.DisplayItem;

import FORMAT.Format;

/** Symbol Label

    This is a display item for a symbol label.
*/

public final class SymbolLabel extends DisplayItem
{

// Private Members

    // ---- SymbolLabel::text -- Text of label
    private String text;

// Public Constructors

    /** Symbol Label Constructor

        This constructs a display item from a symbol label.

        <b>Parameter</b>
        <dl compact>
        <dt><i>text</i><dd>Label text
        </dl>
    */

    public SymbolLabel (String text)
    {
        this.text = text;
    }

    public String createLine()
    {
        // Four empty fields of widths 3, 8, 8 and 4, each followed by a space, come before the
        // name. The name ends with a colon.
        return Format.left ("", 3) +
               " " + Format.left ("", 8) +
               " " + Format.left ("", 8) +
               " " + Format.left ("", 4) +
               " " + text + ":";
    }
}
