package DISASSEMBLY;

import FORMAT.Format;

/** convert to character string */
public final class Chr {
    /**
     * Unlike the numeric styles, this adds no label prefix.
     */
    public static final String disassemble(long longword) {
	return Format.fullChr(longword);
    }
}
