package JALVOTIX;

/* FloatI Instruction Function Codes */
// USING CODE BVALUES
public final class FloatI {
	/**
	 * Function codes for the OpCode.FLTI group, 0x16; the values are not contiguous.
	 */
	public static final int 
		ADDS = 0,
		SUBS = 1,
		MULS = 2,
		DIVS = 3,
		ADDT = 32,
		SUBT = 33,
		MULT = 34,
		DIVT = 35,
		CMPTUN =36,
		CMPTEQ =37,
		CMPTLT =38,
		CMPTLE =39,
		CVTTS =44,
		CVTTQ =47,
		CVTQS =60,
		CVTQT =62;
}
