package DISASSEMBLY;

import ALU.Bits;

/**
 * The page field is 10 bits, so MAXPAGE, 0x400 = 1024, is one more than the largest page number.
 */
public abstract class PhysicalAddress extends Address {

    /*
      Physical address layout:
      bits  0-12 offset in page
      bits 13-22 page
      bits 23-63 high bits
    */

    public static final long MAXPAGE= 0x0000000000000400L; // 10 bits
    public static final long PAGE   = 0x00000000007fe000L; // 10 bits
    public static final long HIGH   = 0xffffffffff800000L; // 41 bits
    public static final long MASK   = 0x00000000007fffffL; // rightmost 23 bits


    // create physicalAddress from page and offset
    public static long create(long page, long offset) {
	// Sets the offset on zero, then the page. For example, page 1 with offset 0x10 gives
	// 0x2000|0x10 = 0x2010.
	return setPage(setOffset(0,offset),page);
    }
    /* The next 2 methods just mask out a part of physical Address
     */
    public static long getPage(long physicalAddress) {
 	return Bits.getUnsigned(physicalAddress,13,10);
    }
    public static long getHigh(long physicalAddress) {
 	// 23 + 41 = 64, so this field runs up to the top bit.
 	return Bits.getUnsigned(physicalAddress,23,41);
    }
    // The next 2 methods set specifics catagory fields in the physical address (return the altered address)
    public static long setPage(long physicalAddress, long page) {
        return Bits.setField(physicalAddress,13,10,page);
    }
    public static long setHigh(long physicalAddress, long high) {
        return Bits.setField(physicalAddress,23,41,high);
    }
}
