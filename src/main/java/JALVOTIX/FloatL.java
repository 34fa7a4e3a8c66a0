package JALVOTIX;

/* FloatL Instruction Function Codes */
// USING CODE BVALUES
public final class FloatL {
	/**
	 * Function codes for the OpCode.FLTL group, 0x17, given in hexadecimal.
	 */
	public static final int
		CVTLQ = 0x10,
		CPYS = 0x20,
		CPYSN = 0x21,
		CPYSE = 0x22,
		MT_FPCR = 0x24,
		MF_FPCR = 0x25,
		FCMOVEQ = 0x2a,
		FCMOVNE = 0x2b,
		FCMOVLT = 0x2c,
		FCMOVGE = 0x2d,
		FCMOVLE = 0x2e,
		FCMOVGT = 0x2f,
		CVTQL = 0x30;
}
