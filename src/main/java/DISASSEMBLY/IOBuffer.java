/*
 * Packs a character into bits 0-7 and a terminal number into bits 8-11 of a buffer word, and
 * prints both fields in hex.
 */
package DISASSEMBLY;

import ALU.Bits;

import FORMAT.Format;

/** terminal and character fields of an I/O buffer */
public final class IOBuffer {
    public static final long CHAR = 255;
    public static final long TERM = 15<<8;
    public static final long MASK = TERM | CHAR;

    public static final int getChar(long longword) {return (int)Bits.getUnsigned(longword, 0,8);}
    public static final int getTerminal(long longword) {return (int)Bits.getUnsigned(longword,  8,4);}
    public static final long setChar(long longword, long Char) {return Bits.setField(longword, 0,8,Char);}
    public static final long setTerminal(long longword, long Terminal) {return Bits.setField(longword,  8,4,Terminal);}
    /**
     * The terminal is set on zero first, then the character; for example, create(2, 0x41) gives
     * 0x241.
     */
    public static final long create(long Terminal, long Char) {return setChar ( setTerminal ( 0, Terminal), Char);}

    public static final String disassemble(long longword) {
	// The terminal prints as one hex digit to match its four-bit field, and the character prints
	// as two.
	return    "Term "+Format.hex(getTerminal(longword),1)+" "+"Char "+Format.hex(getChar(longword),2);
    }
}
