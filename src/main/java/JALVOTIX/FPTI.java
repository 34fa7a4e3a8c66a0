/*
 * Function codes for the FPTI group; the MIN and MAX codes are not in ascending order, since
 * MAXUB8 (60) is listed after MAXSW4 (63).
 */
package JALVOTIX;

/* FPTI Instruction Function Codes */
// USING CODE BVALUES
public final class FPTI {
	public static final int 
		SEXTB = 0,
		SEXTW = 1,
		CTPOP = 48,
		PERR  = 49,
		CTLZ  = 50,
		CTTZ  = 51,
		UNPKBW= 52,
		UNPKBL= 53,
		PKWB  = 54,
		PKLB  = 55,
		MINSB8= 56,
		MINSW4= 57,
		MINUB8= 58,
		MINUW4= 59,
		MAXSB8= 62,
		MAXSW4= 63,
		MAXUB8= 60,
		MAXUW4= 61,
		FTOIT = 112,
		FTOIS = 120;
}
