package EXECUTION.ALPHAEXCEPTION;

import DISPLAY.TextLine;

import INTERFACE.IfaceTable;

import STORAGE.CPU.CPU;
import STORAGE.PHYSICALMEMORY.Physical;

import WATCH.HaltSimulator;

// AlphaException.java : alphaException.
// Defines the exception thrown when an Alpha Exception occurs,
// along with the exception offsets and details.

public class
AlphaException extends  Throwable
{

// static exception offsets

public static final int RESET = 0;
public static final int MCHK = 1;
public static final int ARITH = 2;
public static final int INTERRUPT = 3;
public static final int D_FAULT = 4;
public static final int ITB_MISS = 5;
public static final int ITB_ACV = 6;
public static final int DTB_MISS_NATIVE = 7;
public static final int DTB_MISS_PAL = 8;
public static final int UNALIGN = 9;
public static final int OPCDEC = 10;
public static final int FEN = 11;
public static final int CALL_PAL_KERNEL = 12;
/**
 * Kernel CALL_PAL offsets run from 12 to 75 and user ones from 76 to 139, CALL_PAL_MAX entries
 * each.
 */
public static final int CALL_PAL_USER = 76;
public static final int CALL_PAL_KERNELBASE = 0;
public static final int CALL_PAL_USERBASE = 128;
public static final int CALL_PAL_MAX = 64;

private int exceptionOffset;


public
AlphaException(int exceptionOffset)

// Constructor 0.
// Constructs the AlphaException with the exceptionOffset
// supplied
// Requires : -
// Modifies : -
// Exceptions : -

{

this.exceptionOffset = exceptionOffset;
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

{
// The nesting count is raised first, so it stays incremented even when the handler lookup below
// halts the simulator.
CPU.special().nestReg().write(CPU.special().nestReg().read() + 1);

IfaceTable.trace().addPlus(new TextLine(exceptionName() + " Exception"));

// Save the previous values of PC and PAL

CPU.special().prevPCReg().write(CPU.general().pcReg().read());
// The previous PC and PAL values must be captured before the writes below overwrite them.
CPU.special().prevPALReg().write(CPU.special().palReg().read());

// Read the handler offset from the PAL base table

long palBase = CPU.special().palBaseReg().read();

// Table entries are 4 bytes apart, so for example ARITH (offset 2) reads at palBase + 8. The value
// read is relative to palBase.
long handlerOffset = Physical.readLongUninit(palBase + 4 * exceptionOffset);

// A zero entry marks an unhandled exception. PC and PAL mode are left unchanged, but the nesting
// count and previous registers are already written.
if (handlerOffset == 0)
   {
   IfaceTable.error("User Error", "Exception " + exceptionName() + " not handled");

   throw new HaltSimulator();
   }

// Set the program counter

CPU.general().pcReg().write(palBase + handlerOffset);

// Set the PALmode to true

CPU.special().palReg().write(1);
}//b

}//M 1.

// getMessage 2.
// returns a string containing the exception message
// Requires : -
// Modifies : -
// Exceptions : -

public String
getMessage()
	{
	return "Exception " + exceptionName();
	}
	

public String
exceptionName()
// returns exception name given offset

  {
  switch (exceptionOffset)
	{
	case RESET :
		return "RESET";
	case MCHK :
		return "MCHK";
	case ARITH :
		return "ARITH";
	case INTERRUPT :
		return "INTERRUPT";
	case D_FAULT :
		return "D_FAULT";
	case ITB_MISS :
		return "ITB_MISS";
	case ITB_ACV :
		return "ITB_ACV";
	case DTB_MISS_NATIVE :
		return "DTB_MISS_NATIVE";
	case DTB_MISS_PAL :
		return "DTB_MISS_PAL";
	case UNALIGN :
		return "UNALIGN";
	case OPCDEC :
		return "OPCDEC";
	case FEN :
		return "FEN";
	default :
		// Offsets outside the named cases are reported relative to their CALL_PAL range start; for
		// example, 80 gives CALL_PAL_USER 0x4.
		if ((exceptionOffset >= CALL_PAL_KERNEL) && (exceptionOffset < CALL_PAL_USER))
			{
			return "CALL_PAL_KERNEL 0x" + Integer.toHexString(exceptionOffset - CALL_PAL_KERNEL) + "";
			}
		else if ((exceptionOffset >= CALL_PAL_USER ) && (exceptionOffset < CALL_PAL_USER + CALL_PAL_MAX))
			{
			return "CALL_PAL_USER 0x" + Integer.toHexString(exceptionOffset - CALL_PAL_USER) + "";
			}
		else
			{
		 	return "UNKNOWN 0x" + Integer.toHexString(exceptionOffset) + "";
			}
	}	
  }

}//C exception.
