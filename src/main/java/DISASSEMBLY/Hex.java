package DISASSEMBLY;

import FORMAT.Format;

/** hexadecimal string of a longword */
public final class Hex {
    /**
     * Prefixed with "Hex", which symbolic also returns when no symbol matches.
     */
    public static final String disassemble(long longword) {
	return "Hex " + Format.hex(longword);
    }
}
