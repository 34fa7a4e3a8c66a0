/*
 * Replaces a statement whose pass threw. Every pass here does nothing, so the failed statement
 * adds no space or data in later passes.
 */
package ASSEMBLER.NODE.STMT;

import ASSEMBLER.ENV.Env;
import ASSEMBLER.ENV.RelativeAddress;
import ASSEMBLER.PARSER.AssembleError;

public class ErrorStmtNode
  extends StmtNode
{
  public String toString
    ()
  {
    return "%nerror;";
  }
  
  public void genEnv
    (int sectionType,
     Env env)
    throws AssembleError
  {
    super.genEnv(sectionType,env);
  }
  
  public void lookup
    ()
  {
  }
  
  public void genAddress
    ()
    throws AssembleError
  {
  }
  
  public void genCode
    ()
    throws AssembleError
  {
  }
  
  /**
   * Returns a fresh RelativeAddress instead of reading a section counter, so this node never
   * touches env.
   */
  public RelativeAddress computeAddress() {
    return new RelativeAddress();
  }
}
