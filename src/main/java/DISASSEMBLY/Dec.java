package DISASSEMBLY;

import FORMAT.Format;

/** decimal string of a longword */
public final class Dec {
    /**
     * Prefixed with "Dec" so the chosen style shows in the display.
     */
    public static final String disassemble(long longword) {
	return "Dec " + Format.dec(longword);
    }
}
