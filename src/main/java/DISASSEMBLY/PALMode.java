package DISASSEMBLY;

/** determine if caller is pal mode */
public final class PALMode {
    /** bit 0 */
    public static final int PALMODE = 1;
    
    /** bit 0 */
    public static final int NONPALMODE = 0;

    /** bit 0 */
    public static final long MASK = 1;

    /** convert to if in pal or normal mode */
    public static final String disassemble(long Value) {
	// Only exactly 1 prints "pal"; every other value prints "normal".
	if (   Value == PALMODE)
	    return "pal";
	else
	    return "normal";
    }
}
