/*
 * Names the upper fields of the floating-point control register and renders them as text. A
 * six-bit trap field sits at bits 52-57, a two-bit dynamic rounding field at bits 58-59 and the
 * summary flag at bit 63.
 */
package DISASSEMBLY;

import ALU.Bits;

import FORMAT.Format;

/** disassemble Floating Point Control Register */
public final class FPCR {
    /**  bits 57-52 */
    public static final long TRAP = 63L << 52;

    /**  bits 59-58 */
    public static final int getDYN(long longword) {return (int)Bits.getUnsigned(longword,58,2);}
    /**
     * 3L keeps the shift 64-bit; an int 3 shifted by 58 would shift by only 26.
     */
    public static final long DYN = 3L << 58;
    /**  bit 63 */
    public static final long SUM = 1L << 63;
    public static final long MASK = SUM | DYN | TRAP;

    /**  bits 57-52 */
    public static final long getTraps(long longword) {return Bits.getUnsigned(longword,52,6);}
    public static final long setTraps(long longword, long Traps) {return Bits.setField(longword,52,6,Traps);}

    public static final String disassemble(long longword) {
	// The DYN bits pass through Format.roundingText, and the trap bits reuse TrapFlags.
	return
	""
	+Format.flag("SUM",longword & SUM,3)
	+" "
	+"DYN "
	+Format.left(Format.roundingText(getDYN(longword)),1)
	+" "
	+TrapFlags.disassemble(getTraps(longword)) ;
    }
}
