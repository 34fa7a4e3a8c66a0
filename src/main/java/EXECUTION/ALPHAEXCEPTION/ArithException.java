package EXECUTION.ALPHAEXCEPTION;

import DISASSEMBLY.ArithSummary;

import JALVOTIX.Jalvotix;

import STORAGE.CPU.CPU;

import WATCH.HaltSimulator;

// ArithException.java : arithException.
// Defines the exception thrown when an Arith Exception occurs,
// along with the exception offsets and details.

public final class
ArithException extends  AlphaException
{

private long	arithSummary;
private long 	maskReg;

public
ArithException(int exceptionOffset, long arithSummary, long maskReg)

// Constructor 0.
// Constructs the ArithException with the exceptionOffset,
// arithSummary and maskReg supplied
// Requires : -
// Modifies : -
// Exceptions : -

	{
	super(exceptionOffset);
	this.arithSummary = arithSummary;
	this.maskReg = maskReg;
	}//C 0.
	

public void
causeException()
throws HaltSimulator

// causeException 1.
// causes this exception
// Requires : -
// Modifies : STORAGE.CPU.CPU
// Exceptions : HaltSimulator if the exception has no handler

{

// The summary and mask registers are written before the base handler moves the PC, and they stay
// written even if it halts.
CPU.special().arithSummaryReg().write(arithSummary);
CPU.special().maskReg().write(maskReg);

super.causeException();

}//M 1.


public static ArithException
intTrap(long trapBits, Jalvotix jalvotix)

// intTrap 2.
// returns ArithException for a given trapBits bitvector and jalvotix;
// the mask bit describes integer register REGC
// Requires : -
// Modifies : -
// Exceptions : -

{
long value = 0;

value = ArithSummary.setTraps(value,trapBits);

// Integer registers use mask bits 0 to 31; for example, regC 3 gives mask 0x8.
long maskReg = 1L << jalvotix.regC();

return new ArithException(ArithException.ARITH,
		value,
		maskReg
		);
}

/**
 * Only the trap bits allowed by the instruction's qualifiers count. A null result means nothing is
 * raised, so callers must check for it before causing the exception.
 */
public static ArithException
floatTrap(long trapBits,Jalvotix jalvotix)

// floatTrap 3.
// Returns :
//		 An ArithException for the trap bits enabled by the
//		 instruction's trap qualifiers, or null if all are masked
// Requires :
//		 A trapBits value containing the trap flags
//		 and jalvotix, which supplies the trap qualifiers and REGC.

{
long maskedTrapBits = trapBits & jalvotix.trap();

if (maskedTrapBits != 0)
{ /* normal trap case */
long arithSummaryValue=0;

// The software completion flag is ORed into bit 0 after the traps are set. Float registers use
// mask bits 32 to 63; for example, regC 3 sets bit 35.
arithSummaryValue = ArithSummary.setTraps(arithSummaryValue,maskedTrapBits);

/* set software completion flag if appropriate */
if (jalvotix.sFlag() != 0) arithSummaryValue = arithSummaryValue | 1L;

/* masked flag describes floating register REGC */
long maskReg = 1L << (32 + jalvotix.regC());

return new ArithException(ArithException.ARITH,
		arithSummaryValue,
		maskReg
		);

}//M normal trap


/** trapBits totally masked **/
return null;
}//M 3.

/**
 * Unlike floatTrap, the single trap bit 1 is not masked by qualifiers, so this never returns null.
 */
public static ArithException
compareTrap(Jalvotix jalvotix)

// compareTrap 4.
// Returns :
//		 An ArithException for a floating compare trap
// Requires :
//		 jalvotix, which supplies the trap qualifiers and REGC.

{

/* compare always traps */
long maskedTrapBits = 1L; 

{ /* normal trap case */
long arithSummaryValue = 0;

arithSummaryValue = ArithSummary.setTraps(arithSummaryValue,maskedTrapBits);

/* set software completion flag if appropriate */
if (jalvotix.sFlag() != 0) arithSummaryValue = arithSummaryValue | 1L;

/* masked flag describes floating register REGC */
long maskReg = 1L << (32 + jalvotix.regC());

return new ArithException(ArithException.ARITH,
		arithSummaryValue,
		maskReg
		);

}

}//M compare

}//C ArithException.
