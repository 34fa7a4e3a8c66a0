/*
 * Builds an AWT menu that changes how a graphics window shows values. Each style item sets a
 * Disassembly style on the window and refreshes its interface. After a separator, two size items
 * set 4-byte or 8-byte chunks in the same way. The integer constants declared here are not used
 * when building the items.
 */
package MENU.DISPLAY;

import DISASSEMBLY.Disassembly;

import GRAPHICS.GraphicsWindow;

import java.awt.Menu;

public final class DisplayMenu extends Menu
{
    public static final int BIN             = 0;    // Binary
    public static final int OCT             = 1;    // Octal
    public static final int DEC             = 2;    // Decimal
    public static final int HEX             = 3;    // Hexadecimal
    public static final int CHAR            = 4;    // Characters

    public static final int SYMBOL          = 5;    // Symbols
    public static final int ADDRESS         = 6;    // Addresses

    /**
     * Three float formats. Only their codes are defined here.
     */
    public static final int TFLOAT          = 7;
    public static final int SFLOAT          = 8;
    public static final int LFLOAT          = 9;

    public static final int JALVOTIX          = 10;   // Instructions

    public static final int PTENTRY         = 11;   // Page table entry

    public static final int ARITHSUMMARY    = 12;   // Arithmetic trap summary register
    public static final int INTERRUPT       = 13;   // Interrupt summary register

    public static final int DATASUMMARY     = 14;   // Data summary register

    public static final int IOBUFFER        = 15;   // I/O buffer

    public static final int FPCNTL          = 16;   // Floating point control register

    /**
     * These are style codes, not sizes: the size items pass the byte counts 4 and 8 directly.
     */
    public static final int LONG            = 17;   // 4-byte chunks
    public static final int QUAD            = 18;   // 8-byte chunks

    public DisplayMenu(String s, GraphicsWindow w)
    {
        super(s);

        // A null window gives an empty menu, since every item needs a window to act on.
        if(w != null) {
            // The styles are Disassembly's, not the constants above.
            add(new StyleMenuItem("Binary",w,Disassembly.BIN));
            add(new StyleMenuItem("Octal",w,Disassembly.OCT));
            add(new StyleMenuItem("Decimal",w,Disassembly.DEC));
            add(new StyleMenuItem("Hex",w,Disassembly.HEX));
            add(new StyleMenuItem("Char",w,Disassembly.CHAR));

            add(new StyleMenuItem("Symbol",w,Disassembly.SYMBOL));
            add(new StyleMenuItem("Address",w,Disassembly.ADDRESS));

            add(new StyleMenuItem("TFloat",w,Disassembly.TFLOAT));
            add(new StyleMenuItem("SFloat",w,Disassembly.SFLOAT));
            add(new StyleMenuItem("LFloat",w,Disassembly.LFLOAT));

            add(new StyleMenuItem("Jalvotix",w,Disassembly.JALVOTIX));

            add(new StyleMenuItem("PTE",w,Disassembly.PTENTRY));

            add(new StyleMenuItem("Arith Summary",w,Disassembly.ARITHSUMMARY));
            add(new StyleMenuItem("Interrupt Flags",w,Disassembly.INTERRUPT));
            add(new StyleMenuItem("Data Summary",w,Disassembly.DATASUMMARY));
            add(new StyleMenuItem("IO Buffer",w,Disassembly.IOBUFFER));

            add(new StyleMenuItem("FPCR",w,Disassembly.FPCNTL));

            addSeparator();
            // The last argument is the chunk width in bytes, 4 for longwords and 8 for quadwords.
            add(new SizeMenuItem("longwords",w,4));
            add(new SizeMenuItem("quadwords",w,8));
        }
    }
}
