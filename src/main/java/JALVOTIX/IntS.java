package JALVOTIX;

/* IntS Instruction Function Codes */
// USING CODE BVALUES
public final class IntS {
	/**
	 * Function codes for the OpCode.INTS group, 0x12. They are mostly in ascending order, but
	 * EXTLH and EXTQH are listed before the smaller MSKLH, INSLH, MSKQH and INSQH.
	 */
	public static final int
		MSKBL = 0x02,
		EXTBL = 0x06,
		INSBL = 0xB,
		MSKWL = 0x12,
		EXTWL = 0x16,
		INSWL = 0x1B,
		MSKLL = 0x22,
		EXTLL = 0x26,
		INSLL = 0x2B,
		ZAP =   0x30,
		ZAPNOT = 0x31,
		MSKQL = 0x32,
		SRL =   0x34,
		EXTQL = 0x36,
		SLL =   0x39,
		INSQL = 0x3B,
		SRA =   0x3C,
		MSKWH = 0x52,
		INSWH = 0x57,
		EXTWH = 0x5a,
		EXTLH = 0x6a,
		MSKLH = 0x62,
		INSLH = 0x67,
		EXTQH = 0x7a,
		MSKQH = 0x72,
		INSQH = 0x77;
}
