/*
 * Names five interrupt flag bits, from soft (bit 0) to clock (bit 4), and lists their states as
 * text, highest bit first.
 */
package DISASSEMBLY;

import FORMAT.Format;

/** interrupt flags */
public final class Interrupt {
    /**  bit 0 */
    public static final long SOFTINT = 1;

    /**  bit 1 */
    public static final long RECEIVEINT = SOFTINT << 1;

    /**  bit 2 */
    public static final long TRANSMITINT = RECEIVEINT << 1;

    /**  bit 3 */
    public static final long DISKINT = TRANSMITINT << 1;

    /**  bit 4 */
    public static final long CLOCKINT = DISKINT << 1;

    /**  bits 4-0 */
    public static final long MASK = CLOCKINT | DISKINT | TRANSMITINT | RECEIVEINT | SOFTINT;

    public static final String disassemble(long longword) {
	// Each flag is masked out of the word before Format.flag; for example, 0x11 sets only CLK and
	// SFT.
	return 
	    ""
	    +Format.flag("CLK",longword & CLOCKINT,3)
	    +" "
	    +Format.flag("DSK",longword & DISKINT,3)
	    +" "
	    +Format.flag("TX",longword & TRANSMITINT,2)
	    +" "
	    +Format.flag("RC",longword & RECEIVEINT,2)
	    +" "
	    +Format.flag("SFT",longword & SOFTINT,3);
    }
}
