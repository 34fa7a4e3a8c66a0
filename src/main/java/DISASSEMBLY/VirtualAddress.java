package DISASSEMBLY;

import ALU.Bits;

/**
 * Three 10-bit page indexes sit above a 13-bit offset, with page1 highest. Together they form one
 * 30-bit page number.
 */
public abstract class VirtualAddress extends Address{

    /*
      Virtual address layout:
      bits  0-12 offset
      bits 13-22 page3
      bits 23-32 page2
      bits 33-42 page1
      bits 13-42 page (page1,2,3)
      bits 43-63 high

      page1 : masks the upper 10 bits of the page field
      page2 : masks the middle 10 bits of the page field
      page3 : masks the lowest 10 bits of the page field
      
      */
    
    public static final long PAGE3   = 0x00000000007fe000L; // 10 bits
    public static final long PAGE2   = 0x00000001ff800000L; // 10 bits
    public static final long PAGE1   = 0x000007fe00000000L; // 10 bits
    public static final long PAGE    = 0x000007ffffffe000L; // 30 bits
    public static final long HIGH    = 0xfffff80000000000L; // 21 bits
    public static final long MASK    = 0x000007ffffffffffL; // rightmost 43 bits
    
    /* builds the virtual address from the page and offset */
    public static long create(long page, long offset) {
	    // Here page is the whole 30-bit field, (page1<<20)|(page2<<10)|page3. For example, page1=1
	    // with the others 0 gives page 0x100000 and address 1<<33.
	    return setPage(setOffset(0,offset),page);
    }
    
    /* These next 5 methods just mask out a catagory field of the virtual address
       and return the field. */
    public static long getPage3(long virtualAddress){
 	return Bits.getUnsigned(virtualAddress,13,10);
    }
    public static long getPage2(long virtualAddress){
 	return Bits.getUnsigned(virtualAddress,23,10);
    }
    public static long getPage1(long virtualAddress) {
 	return Bits.getUnsigned(virtualAddress,33,10);
    }
    public static long getPage(long virtualAddress){
 	// Reads page1, page2 and page3 as one number, so it equals
 	// (getPage1<<20)|(getPage2<<10)|getPage3.
 	return Bits.getUnsigned(virtualAddress,13,30);
    }
    public static long getHigh(long virtualAddress){
 	return Bits.getUnsigned(virtualAddress,43,22);
    }
    // The next 5 methods set the specified portion of the virtual address (return the altered address)
    public static long setPage3(long virtualAddress, long page){
        return Bits.setField(virtualAddress,13,10,page);
    }
    public static long setPage2(long virtualAddress, long page){
        return Bits.setField(virtualAddress,23,10,page);
    }
    public static long setPage1(long virtualAddress, long page){
        return Bits.setField(virtualAddress,33,10,page);
    }
    public static long setPage(long virtualAddress, long page){
        // Writing the 30-bit page replaces all three page indexes at once.
        return Bits.setField(virtualAddress,13,30,page);
    }
    public static long setHigh(long virtualAddress, long high){
        return Bits.setField(virtualAddress,43,21,high);
    }

    /**
     * Pages are printed as 3 hex digits because 10 bits reach 0x3ff. The 13-bit offset reaches
     * 0x1fff, so it needs 4.
     */
    public static String disassemble(long va){
	StringBuffer buffer = new StringBuffer()
	    .append("Page1 ")
	    .append(FORMAT.Format.hex(getPage1(va),3))
	    .append(" ")
	    .append("Page2 ")
	    .append(FORMAT.Format.hex(getPage2(va),3))
	    .append(" ")
	    .append("Page3 ")
	    .append(FORMAT.Format.hex(getPage3(va),3))
	    .append(" ")
	    .append("Offset ")
	    .append(FORMAT.Format.hex(getOffset(va),4));
	
	return (buffer.toString());
    }
}
