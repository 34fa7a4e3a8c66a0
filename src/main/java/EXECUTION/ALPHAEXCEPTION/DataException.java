package EXECUTION.ALPHAEXCEPTION;

import STORAGE.CPU.CPU;

import WATCH.HaltSimulator;

// DataException.java : dataException.
// Defines the exception thrown when a Memory-Management Exception occurs,
// along with the exception offsets and details.

public final class
DataException extends  AlphaException
{

private long	virtualAddrReg;
private long 	dataErrorReg;

/**
 * The arguments come as data error first, then virtual address, which is the reverse of the field
 * order; swapping them at a call site still compiles.
 */
public
DataException(int exceptionOffset, long dataErrorReg, long virtualAddrReg)

// Constructor 0.
// Constructs the DataException with the exceptionOffset,
// data summary and virtual address supplied
// Requires : -
// Modifies : -
// Exceptions : -

{

super(exceptionOffset);

this.virtualAddrReg = virtualAddrReg;
this.dataErrorReg = dataErrorReg;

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

// Both registers are written before the base handler runs, so they are set even if it halts.
CPU.special().dataSummaryReg().write(dataErrorReg);
CPU.special().virtualAddrReg().write(virtualAddrReg);

super.causeException();

}//M 1.


}//C DataException.
