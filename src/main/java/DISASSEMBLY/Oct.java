package DISASSEMBLY;

import FORMAT.Format;

/** octal string of a longword */
public final class Oct {
    /**
     * Prefixed with "Oct" so the chosen style shows in the display.
     */
    public static final String disassemble(long longword) {
	return "Oct " + Format.oct(longword);
    }
}
