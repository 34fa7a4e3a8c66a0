package DISASSEMBLY;

import FORMAT.Format;

/** convert to binary string */
public final class Bin {
    /**
     * Prefixed with "Bin" so the chosen style shows in the display.
     */
    public static final String disassemble(long longword) {
	return "Bin " + Format.bin(longword);
    }
}
