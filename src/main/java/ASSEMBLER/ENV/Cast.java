/*
 * Converts the untyped Object values the assembler passes around into Java values and
 * range-checked ints. It throws AssembleError, with the value in the message, when the type or
 * range does not fit; a null input fails the instanceof tests and shows up in that message as
 * null. Every bounded integer check except branchDisplacementValue goes through quadValue first,
 * so Long, Character and RelativeAddress inputs are all accepted there. Each range includes its
 * lower bound and excludes its upper bound.
 */
package ASSEMBLER.ENV;

import ASSEMBLER.PARSER.AssembleError;

public class Cast
{
  public static Env envValue(Object x) throws AssembleError
  {
    if( x instanceof Env )
    {
      return ((Env) x);
    } else {
      throw new AssembleError("Can't cast \"" + x + "\" to block environment");
    }
  }

  /**
   * A Character yields its code unit, so 'A' gives 65; a Double is rejected here.
   */
  public static long quadValue(Object x) throws AssembleError
  {
    if( x instanceof Long )
    {
      return ((Long) x).longValue();
    } else if( x instanceof Character ) {
      return ((Character) x).charValue();    
    } else if( x instanceof RelativeAddress ) {
      return ((RelativeAddress) x).value();
    } else {
      throw new AssembleError("Can't cast \"" + x + "\" to quad");
    }
  }

  /**
   * Unlike quadValue, this accepts Double but not RelativeAddress.
   */
  public static double doubleValue(Object x) throws AssembleError
  {
    if( x instanceof Double )
    {
      return ((Double) x).doubleValue();
    } else if( x instanceof Character ) {
      return ((Character) x).charValue();
    } else if( x instanceof Long ) {
      return ((Long) x).doubleValue();
    } else {
      throw new AssembleError("Can't cast \"" + x + "\" to Double");
    }
  }

  public static float floatValue(Object x) throws AssembleError
  {
    if( x instanceof Double )
    {
      return ((Double) x).floatValue();
    }else if( x instanceof Long )
    {
      // A Long is converted through double to float, so integers above 2^24 may not come through
      // exactly.
      return (float) ((Long) x).doubleValue();
    } else if( x instanceof Character ) {
      return ((Character) x).charValue();
    }else {
      throw new AssembleError("Can't cast \"" + x + "\" to Float");
    }
  }
  
  /**
   * A Long becomes a new RelativeAddress from that number, and a RelativeAddress is returned
   * through eval() rather than as is; a Character is rejected here.
   */
  public static RelativeAddress addressValue(Object x) throws AssembleError
  {
    if( x instanceof Long )
    {
      return new RelativeAddress(((Long) x).longValue());
    } else if( x instanceof RelativeAddress ) {
      return ((RelativeAddress) x).eval();
    } else {
      throw new AssembleError("Can't cast \"" + x + "\" to RelativeAddress");
    }
  }

  public static String stringValue(Object x) throws AssembleError
  {
    if( x instanceof String)
    {
      return ((String) x);
    } else {
      throw new AssembleError("Can't cast \"" + x + "\" to String");
    }
  }

  public static int dataOperandValue(Object x) throws AssembleError
  {
    long dataOperand = quadValue(x);
    // 67108864 is 2^26, so the operand must fit in 26 unsigned bits, 0 to 67108863.
    if( (dataOperand >= 0) && (dataOperand < 67108864)) {
	return (int) dataOperand;
    } else {
	throw new AssembleError("Data operand value not in range");
    }
  }

  public static int regValue(Object x) throws AssembleError
  {
    long reg = quadValue(x);
    // Accepts 0 to 31; pRegValue allows 0 to 63, and literalValue allows 0 to 255.
    if( (reg >= 0) && (reg < 32)) {
	return (int) reg;
    } else {
	throw new AssembleError("Register value not in range");
    }
  }

  public static int pRegValue(Object x) throws AssembleError
  {
    long pReg = quadValue(x);
    if( (pReg >= 0) && (pReg < 64)) {
        return (int) pReg;
    } else {
        throw new AssembleError("Processor Register value not in range");
    }
  }

  public static int literalValue(Object x) throws AssembleError
  {
    long lit = quadValue(x);
    if( (lit >= 0) && (lit < 256)) {
	return (int) lit;
    } else {
	throw new AssembleError("Literal value not in range");
    }
  }


  public static int memoryDisplacementValue(Object x) throws AssembleError
  {
    long disp = quadValue(x);
    // Accepts -65536 to 65535, a 17-bit signed range.
    if( (disp >= -0x10000) && (disp < 0x10000))
    {
	return (int) disp;
    } else {
	throw new AssembleError("Memory Displacement value not in range");
    }
  }

  public static int branchDisplacementValue(RelativeAddress destAddress, RelativeAddress codePointer) throws AssembleError
  {
    // Both addresses must share a base before their offsets can be compared.
    if( destAddress.base() != codePointer.base())
    {
      throw new AssembleError("Addresses not in same segment");
    }

    long destOffset = destAddress.offset();
    long codeOffset = codePointer.offset();


    if( ((destOffset % 4) == 0) && ((codeOffset % 4) == 0) )
    {
	// Counts 4-byte instructions from the one after codePointer: destination offset 16 and code
	// offset 8 give (8/4) - 1 = 1, and a branch to itself gives -1. Accepted results run from
	// -1048576 to 1048575, a 21-bit signed range.
	long disp = ((destOffset - codeOffset) / 4 ) - 1;
	if( (disp >= -0x100000) && (disp < 0x100000))
	{
	  return (int) disp;
	} else {
	  throw new AssembleError("Branch displacement value not in range");
	}
    } else {
      throw new AssembleError("Addresses not aligned to multiple of 4");
    }

  }

  public static int sByteValue(Object x) throws AssembleError
  {
    long sByte = quadValue(x);
    if( (sByte >= -0x80) && (sByte < 0x80))
    {
      return (int) sByte;
    } else {
      throw new AssembleError("Signed byte value not in range");
    }
  }

  public static int uByteValue(Object x) throws AssembleError
  {
    long uByte = quadValue(x);
    if( (uByte >= 0x00 ) && (uByte < 0x100))
    {
      return (int) uByte;
    } else {
      throw new AssembleError("Unsigned byte value not in range");
    }
  }

  public static int sWordValue(Object x) throws AssembleError
  {
    long sWord = quadValue(x);
    if( (sWord >= -0x8000) && (sWord < 0x8000))
    {
      return (int) sWord;
    } else {
      throw new AssembleError("Signed word value not in range");
    }
  }

  public static int uWordValue(Object x) throws AssembleError
  {
    long uWord = quadValue(x);
    if( (uWord >= 0x0000) && (uWord < 0x10000))
    {
      return (int) uWord;
    } else {
      throw new AssembleError("Unsigned word value not in range");
    }
  }

  public static int sLongValue(Object x) throws AssembleError
  {
    long sLong = quadValue(x);
    if( (sLong >= -0x80000000L) && (sLong < 0x80000000L))
    {
      return (int) sLong;
    } else {
      throw new AssembleError("Signed long value not in range");
    }
  }

  public static int uLongValue(Object x) throws AssembleError
  {
    long uLong = quadValue(x);
    if( (uLong >= 0x00000000) && (uLong < 0x100000000L))
    {
      // Values 0x80000000 to 0xFFFFFFFF pass the check but wrap negative in the int cast, so
      // 0xFFFFFFFF returns -1, which has the same 32-bit pattern.
      return (int) uLong;
    } else {
      throw new AssembleError("Unsigned long value not in range");
    }
  }
}
