package DISASSEMBLY;

/** determine if caller is user or kernel mode */
public final class CurrMode {
    /** bit 0 */
    public static final int KERNELMODE = 0;
    
    /** bit 0 */
    public static final int USERMODE = 1;

    /** bit 0 */
    public static final long MASK = 1;

    /** convert to if in user or kernel mode */
    public static final String disassemble(long Value) {
	// Any value other than 0 is reported as user, not just 1.
	if (   Value == KERNELMODE)
	    return "kernel";
	else
	    return "user";
    }
}
