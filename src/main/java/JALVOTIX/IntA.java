/*
 * Function codes for the IntA group; each V-suffixed code is 64 above its plain form, for example
 * ADDLV 64 against ADDL 0 and SUBQV 105 against SUBQ 41.
 */
package JALVOTIX;

/* IntA Instruction Function Codes */
// USING CODE BVALUES
public final class IntA {
	public static final int 
		ADDL =0,
		S4ADDL =2,
		SUBL =9,
		S4SUBL =11,
		CMPBGE =15,
		S8ADDL =18,
		S8SUBL =27,
		CMPULT =29,
		ADDQ =32,
		S4ADDQ =34,
		SUBQ =41,
		S4SUBQ =43,
		CMPEQ =45,
		S8ADDQ =50,
		S8SUBQ =59,
		CMPULE =61,
		ADDLV =64,
		SUBLV =73,
		CMPLT =77,
		ADDQV =96,
		SUBQV =105,
		CMPLE =109;
}
