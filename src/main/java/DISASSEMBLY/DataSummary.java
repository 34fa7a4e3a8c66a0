/*
 * Describes the bit layout of a data fault summary word and turns it into text. Six single-bit
 * flags sit in bits 0-5, a five-bit register number in bits 6-10 and a six-bit opcode in bits
 * 11-16. The getters and setters reach the two multi-bit fields through the ALU Bits helpers.
 */
package DISASSEMBLY;

import ALU.Bits;

import FORMAT.Format;

/** data fault summary fields */
public final class DataSummary {
    public static final long WR = 1;
    public static final long HW = WR<<1;
    public static final long PHYS = HW<<1;
    public static final long ACV = PHYS<<1;
    public static final long FOR = ACV<<1;
    public static final long FOW = FOR<<1;
    /**
     * Five bits starting at bit 6, so register numbers range over 0-31, matching getReg and
     * setReg.
     */
    public static final long REG = 31 << 6;
    /**
     * Covers bits 11-16, the same field that getOpCode and setOpCode use.
     */
    public static final long OPCODE = 63 << 11;
    public static final long MASK = OPCODE | REG | FOW | FOR | ACV | PHYS | HW | WR;
    /**
     * Groups only the three fault flags; WR, HW and PHYS are left out.
     */
    public static final long ERROR = FOW | FOR | ACV;

    public static final long getReg(long longword) {return Bits.getUnsigned(longword,6,5);}
    public static final long getOpCode(long longword) {return Bits.getUnsigned(longword,11,6);}

    public static final long setReg(long longword, int Value) {return Bits.setField(longword,6,5,Value);}
    public static final long setOpCode(long longword, int Value) {return Bits.setField(longword,11,6,Value);}

    public static final String disassemble(long longword) {
	// The flags print from FOW down to WR, highest bit first.
	return
	    "OPC "
	    +Format.hex(getOpCode(longword),8)
	    +" "
	    +"REG "
	    +Format.hex(getReg(longword),2)
	    +" "
	    +Format.flag("FOW",longword & FOW,3)
	    +" "
	    +Format.flag("FOR",longword & FOR,3)
	    +" "
	    +Format.flag("ACV",longword & ACV,3)
	    +" "
	    +Format.flag("PHYS",longword & PHYS,3)
	    +" "
	    +Format.flag("HW",longword & HW,3)
	    +" "
	    +Format.flag("WR",longword & WR,2);
    }
}
