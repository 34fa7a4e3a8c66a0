package JALVOTIX;

/* IntL Instruction Function Codes */
// USING CODE BVALUES
public final class IntL {
	/**
	 * Function codes for the OpCode.INTL group, 0x11; CMOVGT and CMOVLE are listed out of order.
	 */
	public static final int
		AND =0,
		BIC =8,
		CMOVLBS =20,
		CMOVLBC =22,
		BIS =32,
		CMOVEQ =36,
		CMOVNE =38,
		ORNOT =40,
		XOR =64,
		CMOVLT =68,
		CMOVGE =70,
		EQV =72,
		CMOVGT =102,
		CMOVLE =100;
}
