/*
 * Reads and builds 64-bit page table entries, with flag bits in bits 0-10 and a 10-bit physical
 * page at bits 32-41. setAccess ORs a set of flags into an entry, chosen by a level and an access
 * code. disassemble renders the page and each flag as text through Format. Every method is static
 * and returns a new value instead of keeping state.
 */
package DISASSEMBLY;

import ALU.Bits;

import FORMAT.Format;

/* Page Table Entry bit fields */

public final class PTE {

    public static final long VALID   = 0x0000000000000001L; // bit  0
    public static final long FOR     = 0x0000000000000002L; // bit  1
    public static final long FOW     = 0x0000000000000004L; // bit  2
    public static final long FOE     = 0x0000000000000008L; // bit  3
    public static final long KRE     = 0x0000000000000010L; // bit  4
    public static final long URE     = 0x0000000000000020L; // bit  5
    public static final long KWE     = 0x0000000000000040L; // bit  6
    public static final long UWE     = 0x0000000000000080L; // bit  7
    public static final long KEE     = 0x0000000000000100L; // bit  8
    public static final long UEE     = 0x0000000000000200L; // bit  9
    public static final long ASM     = 0x0000000000000400L; // bit 10
    public static final long SOFT    = 0x00000000fffff800L; // bits 11-31
    public static final long PPAGE   = 0x000003ff00000000L; // bits 32-41
    public static final long HIGH    = 0xfffffc0000000000L; // bits 42-63
    public static final long MASK    = 0x000003ffffffffffL; // bits  0-41
    /**
     * Combines URE, UWE and UEE: 0x20|0x80|0x200 = 0x2A0.
     */
    public static final long USERPAGE  = URE|UWE|UEE;

    /**
     * Reads the same 10 bits that PPAGE masks, so 0x0000002A00000001 gives 0x2A; setPhysPage
     * writes those bits into the returned value.
     */
    public static final long getPhysPage(long pte) {
	return Bits.getUnsigned(pte, 32, 10);
    }
    public static final long setPhysPage(long pte, long val) {
	return Bits.setField(pte, 32, 10, val);
    }

    /**
     * Only ORs bits in, except that ASM is cleared for level 1 and for level 2 with access 3, so
     * flags already set in pte survive. Any other level returns pte unchanged, and an unlisted
     * access code on level 1 only clears ASM. Example: setAccess(0, 1, 1) gives
     * 0x10|0x20|0x200|0x1 = 0x231.
     */
    public static final long setAccess(long pte, int level, int access) {
	switch(level) {
	case 1:
	    pte = pte & ~ASM;
	    switch(access) {
	    case 1:
		pte |= KRE|URE|UEE|VALID;
		break;
	    case 2:
	    case 3:
		pte |= KWE|KRE|UWE|URE|VALID;
		break;
	    }
	    break;
	case 2:
	    switch(access) {
	    case 1:
		pte |= KRE|KEE|VALID;
		break;
	    case 2:
		pte |= KRE|KWE|VALID;
		break;
	    case 3:
		pte = (pte & ~ASM)|KRE|KWE|VALID;
		break;
	    }
	    break;
	}
	return pte;
    }

    /**
     * Fields run from the physical page down to VALID, highest bit first, and each flag is passed
     * the width of its label.
     */
    public static final String disassemble(long pte) {
	return new StringBuffer()
	    .append("PP ")
	    .append(Format.hex(getPhysPage(pte),3))
	    .append(" ")
	    .append(Format.flag("ASM",pte&ASM,3))
	    .append(" ")
	    .append(Format.flag("UE",pte&UEE,2))
	    .append(" ")
	    .append(Format.flag("KE",pte&KEE,2))
	    .append(" ")
	    .append(Format.flag("UW",pte&UWE,2))
	    .append(" ")
	    .append(Format.flag("KW",pte&KWE,2))
	    .append(" ")
	    .append(Format.flag("UR",pte&URE,2))
	    .append(" ")
	    .append(Format.flag("KR",pte&KRE,2))
	    .append(" ")
	    .append(Format.flag("FOE",pte&FOE,3))
	    .append(" ")
	    .append(Format.flag("FOW",pte&FOW,3))
	    .append(" ")
	    .append(Format.flag("FOR",pte&FOR,3))
	    .append(" ")
	    .append(Format.flag("V",pte&VALID,1))
	    .toString();
    }

}
