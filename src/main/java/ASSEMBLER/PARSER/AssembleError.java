package ASSEMBLER.PARSER;

import USERERROR.UserError;

/** 
  * Exception class used for all error handling in assembler package
  */

public final class AssembleError extends UserError
{
  /**
   * A static flag shared by all assemblies. Every construction and every setError call sets it.
   */
  private static boolean error = false;

  public static boolean error()
  {
    return error;
  }

  public static void clearError()
  {
    error = false;
  }

  public static void setError()
  {
    error = true;
  }

  public AssembleError(String s)
  { super(s);
    error = true;
  }
}
