/*
 * Reserves uninitialised space: copies of a block whose byte size comes from an expression,
 * aligned to that same size. No code pass writes into it.
 */
package ASSEMBLER.NODE.STMT;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.ENV.Env;
import ASSEMBLER.NODE.EXPR.ExprNode;
import ASSEMBLER.NODE.EXPR.SizeSeqNode;
import ASSEMBLER.PARSER.AssembleError;

public class SpaceStmtNode
  extends StmtNode
{
  private ExprNode sizeNode;
  private SizeSeqNode copiesNode;
  private long elementSize;
  private long copies;
  
  public SpaceStmtNode
    (ExprNode sizeNode,
     SizeSeqNode copiesNode)
  {
    super();
    
    this.sizeNode = sizeNode;
    this.copiesNode = copiesNode;
  }
  
  public String toString
    ()
  {
    return "%nspace " + sizeNode + copiesNode + ";";
  }
  
  public void genEnv
    (int sectionType,
     Env env)
    throws AssembleError
  {
    super.genEnv(sectionType,env);
    
    sizeNode.genEnv(env);
    copiesNode.genEnv(env);
  }
  
  public void lookup
    ()
    throws AssembleError
  {
    sizeNode.lookup();
    copiesNode.lookup();
  }
  
  public void genAddress
    ()
    throws AssembleError
  {
    super.genAddress();
    
    // The size expression is converted through quadValue, and the copy count comes from the size
    // sequence.
    elementSize = Cast.quadValue(sizeNode.eval());
    copies = copiesNode.eval();
    
    
    // For example, size 8 with 4 copies gives allocSpace(32, 8).
    allocSpace(copies * elementSize,elementSize);
  }
}
