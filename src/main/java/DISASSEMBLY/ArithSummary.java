/*
 * Names the fields of a seven-bit arithmetic trap summary word: bit 0 holds the SWC flag and bits
 * 6-1 hold six trap flags, which getTraps and setTraps move through the ALU Bits helpers.
 */
package DISASSEMBLY;

import ALU.Bits;

import FORMAT.Format;

/** arithmetic trap summary format */
public final class ArithSummary
{
	/** bit 0 */
	public static final long SWC = 1;

	/** bits 6-1 */
	public static final long TRAP = 63 << 1;
    
	/** bits 6-0 */
	public static final long MASK = SWC | TRAP;
    
	/** bits 6-1 */  
	public static final long getTraps(long longword) {return Bits.getUnsigned(longword,1,6);}
    
	/** bits 6-1 */
	public static final long setTraps(long longword, long Traps) {return Bits.setField(longword,1,6,Traps);}
    
	/** longword to a string */
	public static final String disassemble(long longword)
	{
		// The six trap bits are shifted down to bit 0 before TrapFlags decodes them, and SWC is
		// printed last.
		return
		""
		+ TrapFlags.disassemble(getTraps(longword))
		+ " "
		+ Format.flag("SWC", longword & SWC, 3);
	}
}
