package JALVOTIX;

/* Jump Instruction Jump Codes */
// USING CODE BVALUES
public final class Jump {
	/**
	 * Jump kinds within the OpCode.JUMP group, 0x1a; values 0 to 3.
	 */
	public static final int
		JMP = 0,
		JSR = 1,
		RET = 2,
		JSR_COROUTINE = 3;
}
