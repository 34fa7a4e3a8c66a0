/*
 * Groups a statement sequence under its own nested environment, which is declared in the enclosing
 * environment under the given name and access right. genEnv builds the nested CompdEnv and hands
 * it to the inner statements. genAddress adopts the sequence's addresses as its own and records
 * start and end values in the nested environment. lookup and genCode only forward to the sequence.
 */
package ASSEMBLER.NODE.STMT;

import ASSEMBLER.ENV.CompdEnv;
import ASSEMBLER.ENV.Decl;
import ASSEMBLER.ENV.Env;
import ASSEMBLER.PARSER.AssembleError;

public class CompoundStmtNode
  extends StmtNode
{
  private int accessRight;
  private String ident;
  private StmtSeqNode stmtSeq;
  private CompdEnv localEnv;
  private Decl localEnvDecl;
  
  public CompoundStmtNode
    (int accessRight,
     String ident,
     StmtSeqNode stmtSeq)
  {
    super();
    
    this.accessRight = accessRight;
    this.ident = ident;
    this.stmtSeq = stmtSeq;
  }
  
  public String toString
    ()
  {
    if (ident == null) {
      return "{%+" + stmtSeq + "%-}";
    } else {
      return Decl.accessText(accessRight) + " " + ident + " " + "{%+" + stmtSeq + "%-}";
    }
  }
  
  public void genEnv
    (int sectionType,
     Env env)
    throws AssembleError
  {
    super.genEnv(sectionType,env);
    
    localEnv = new CompdEnv(ident,env,sectionType);
    localEnvDecl = env.declare(ident,7,accessRight);
    localEnvDecl.setValue(localEnv);
    
    stmtSeq.genEnv(sectionType,localEnv);
  }
  
  public void lookup
    ()
  {
    stmtSeq.lookup();
  }
  
  public void genAddress
    ()
    throws AssembleError
  {
    stmtSeq.genAddress();
    
    setAddress(stmtSeq.address(),stmtSeq.globalTableAddress());
    
    // Start is where the sequence was placed. End is a copy of the section counter taken after
    // every inner statement was placed, so both lines must follow stmtSeq.genAddress().
    localEnv.start().setValue(stmtSeq.address());
    localEnv.end().setValue(computeAddress().copy());
  }
  
  public void genCode
    ()
    throws AssembleError
  {
    stmtSeq.genCode();
  }
}
