package JALVOTIX;

/* LiteralFlag Instruction Function Codes */
// USING CODE BVALUES
public final class LiteralFlag {
	/**
	 * Flag value that selects a register operand or a literal operand.
	 */
	public static final int
		REGFORMAT = 0,
		LITFORMAT = 1;
}
