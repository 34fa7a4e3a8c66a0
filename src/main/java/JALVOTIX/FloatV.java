package JALVOTIX;

/* FloatV Instruction Function Codes */
// USING CODE BVALUES
public final class FloatV {
	/**
	 * Function codes for the OpCode.FLTV group, 0x15; the values are not contiguous.
	 */
	public static final int
		ADDF = 0,
		SUBF = 1,
		MULF = 2,
		DIVF = 3,
		CVTDG = 30,
		ADDG = 32,
		SUBG = 33,
		MULG = 34,
		DIVG = 35,
		CVTGF = 44,
		CVTGD = 45,
		CVTGQ = 47,
		CVTQF = 60,
		CVTQG = 62,
		CMPGEQ= 165,
		CMPGLT= 166,
		CMPGLE= 167;
}
