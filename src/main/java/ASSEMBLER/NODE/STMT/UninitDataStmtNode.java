/*
 * Reserves uninitialised space for copies of a typed element without writing a value. After the
 * base genAddress copies the counters, it allocates copies times the type's size, aligned to that
 * size. genCode is inherited and writes nothing.
 */
package ASSEMBLER.NODE.STMT;

import ASSEMBLER.ENV.Env;
import ASSEMBLER.ENV.Type;
import ASSEMBLER.NODE.EXPR.SizeSeqNode;
import ASSEMBLER.PARSER.AssembleError;

public class UninitDataStmtNode
  extends StmtNode
{
  private int type;
  private SizeSeqNode copiesNode;
  
  private long elementSize;
  private long copies;
  
  public UninitDataStmtNode
    (int type,
     SizeSeqNode copiesNode)
  {
    super();
    
    this.type = type;
    this.copiesNode = copiesNode;
  }
  
  public String toString
    ()
  {
    return "%n" + Type.typeText(type) + copiesNode + ";";
  }
  
  public void genEnv
    (int sectionType,
     Env env)
    throws AssembleError
  {
    super.genEnv(sectionType,env);
    
    copiesNode.genEnv(env);
  }
  
  public void lookup
    ()
    throws AssembleError
  {
    copiesNode.lookup();
  }
  
  public void genAddress
    ()
    throws AssembleError
  {
    super.genAddress();
    
    elementSize = Type.size(type);
    copies = copiesNode.eval();
    
    
    // For example, if Type.size gives 2 and copies is 5, allocSpace(10, 2) reserves 10 bytes at
    // 2-byte alignment.
    allocSpace(copies * elementSize,elementSize);
  }
}
