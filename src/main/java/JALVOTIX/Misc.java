package JALVOTIX;

/* Misc Instruction Function Codes */
// USING CODE BVALUES
public final class Misc {
	/**
	 * Function codes for the OpCode.MISC group, 0x18; every value fits in 16 bits.
	 */
	public static final int
		TRAPB =		0x0000,
		MB =		0x4000,
		FETCH =		0x8000,
		FETCH_M =	0xa000,
		RPCC =		0xc000,
		RC =		0xe000,
		RS =		0xf000;
}
