package MENU.DISPLAY;

import GRAPHICS.GraphicsWindow;

import java.awt.Menu;

public final class DisplayMenu extends Menu
{
    /**
     * Constants 0 to 18 name the display styles and chunk sizes.
     */
    public static final int BIN             = 0;    // Binary
    public static final int OCT             = 1;    // Octal
    public static final int DEC             = 2;    // Decimal
    public static final int HEX             = 3;    // Hexadecimal
    public static final int CHAR            = 4;    // Characters

    public static final int SYMBOL          = 5;    // Symbols
    public static final int ADDRESS         = 6;    // Addresses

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

    public static final int LONG            = 17;   // 4-byte chunks
    public static final int QUAD            = 18;   // 8-byte chunks

    public DisplayMenu(String s, GraphicsWindow w)
    {
        super(s);

        // With a null window the menu has only its title.
        if(w != null) {
            // Style numbers passed here differ from the constants above: Binary is 1 but BIN is 0.
            // They skip 8, 14 and 15, and setStyle receives them as written.
            add(new StyleMenuItem("Binary",w,1));
            add(new StyleMenuItem("Octal",w,2));
            add(new StyleMenuItem("Decimal",w,3));
            add(new StyleMenuItem("Hex",w,4));
            add(new StyleMenuItem("Char",w,5));

            add(new StyleMenuItem("Symbol",w,6));
            add(new StyleMenuItem("Address",w,7));

            add(new StyleMenuItem("TFloat",w,9));
            add(new StyleMenuItem("SFloat",w,10));
            add(new StyleMenuItem("LFloat",w,11));

            add(new StyleMenuItem("Jalvotix",w,12));

            add(new StyleMenuItem("PTE",w,13));

            add(new StyleMenuItem("Arith Summary",w,16));
            add(new StyleMenuItem("Interrupt Flags",w,17));
            add(new StyleMenuItem("Data Summary",w,18));
            add(new StyleMenuItem("IO Buffer",w,19));

            add(new StyleMenuItem("FPCR",w,20));

            addSeparator();
            // Sizes are in bytes: 4 for longwords, 8 for quadwords.
            add(new SizeMenuItem("longwords",w,4));
            add(new SizeMenuItem("quadwords",w,8));
        }
    }
}
