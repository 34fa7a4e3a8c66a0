package JALVOTIX;

/* IntM Instruction Function Codes */
// USING CODE BVALUES
public final class IntM {
	/**
	 * Function codes for the OpCode.INTM group, 0x13; divide and modulo codes run 0x70 to 0x77.
	 */
	public static final int
		MULL =0,
		MULQ =32,
		UMULH =48,
		MULLV =64,
		MULQV =96,
		DIVL =0x70,
		DIVLU =0x71,
		DIVQ =0x72,
		DIVQU=0x73,
		MODL  =0x74,
		MODLU =0x75,
		MODQ  =0x76,
		MODQU =0x77;
}
