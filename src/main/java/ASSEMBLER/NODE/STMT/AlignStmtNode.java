/*
 * Aligns the current section counter to the size of a data type without reserving any bytes, by
 * allocating zero bytes at that alignment.
 */
package ASSEMBLER.NODE.STMT;

import ASSEMBLER.ENV.Type;
import ASSEMBLER.PARSER.AssembleError;

public class AlignStmtNode
  extends StmtNode
{
  private int type;
  
  public AlignStmtNode
    (int type)
  {
    super();
    
    this.type = type;
  }
  
  public String toString
    ()
  {
    return "%nalign " + Type.typeText(type) + ";";
  }
  
  public void genAddress
    ()
    throws AssembleError
  {
    super.genAddress();
    
    allocSpace(0,Type.size(type));
  }
}
