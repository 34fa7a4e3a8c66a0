package DISASSEMBLY;

import ALU.Bits;

import FORMAT.Format;

/** page and offset fields of an address */
public class Address
{
	/** number of bytes per page */
	public static final int PAGEBYTES = 8 * 1024;

	/** number of longwords per page */
	public static final int PAGELONGS = 2 * 1024;

	/** number of quadwords per page */
	public static final int PAGEQUADS = PAGEBYTES / 8;

	/** offset bits */
	public static final long OFFSET = PAGEBYTES - 1;
	    
	/** page bits */
	public static final long PAGE = ~OFFSET;
	    
	/** all bits */
	public static final long MASK = PAGE | OFFSET;

	/** construct virtual address from page number and offset */
	public static long create(long page, long offset)
	{
		// Example: create(2, 0x10) gives 2*8192 + 0x10 = 0x4010.
		return setPage(setOffset(0, offset), page);
	}
    
	/** get offset portion */
	public static final int getOffset(long address)
	{
		// 13 bits because PAGEBYTES is 8192 = 2^13, so the range is 0..8191.
		return (int)Bits.getUnsigned(address, 0, 13);
	}

	/** get address offset within longword */
	public static final int getBytePosn(long address)
	{
		// The low two bits select the byte within a 4-byte longword.
		return (int)Bits.getUnsigned(address, 0, 2);
	}
	
	/** get longword index within page */
	public static final int getIndex(long address)
	{
		// Bits 2-12 give 2048 longwords, matching PAGELONGS.
		return (int)Bits.getUnsigned(address, 2, 11);
	}
	
	/** get page portion */
	public static long getPage(long address)
	{
		// The remaining 51 bits above the offset.
		return Bits.getUnsigned(address, 13, 64 - 13);
	}

	/** set offset */
	public static final long setOffset(long address, long offset)
	{
		return Bits.setField(address, 0, 13, offset);
	}

	/** set page */
	public static long setPage(long address, long page)
	{
		return Bits.setField(address, 13, 64 - 13, page);
	}

	/** convert to page, offset format */
	public static String disassemble(long longword)
	{
		// Page padded to 13 hex digits, offset to 4.
		return "Page "
			+ Format.hex(getPage(longword), 13)
			+ " "
			+ "Offset "
			+ Format.hex(getOffset(longword), 4);
	}
}
