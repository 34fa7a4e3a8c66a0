package JALVOTIX;

/* ITFP Instruction Function Codes */
// USING CODE BVALUES
public final class ITFP {
	/**
	 * Function codes for the OpCode.ITFP group, 0x14; they are listed out of numeric order.
	 */
	public static final int 
		ITOFS =4,
		ITOFF =20,
		SQRTF =10,
		SQRTS =11,
		ITOFT =36,
		SQRTG =42,
		SQRTT =43;
}
