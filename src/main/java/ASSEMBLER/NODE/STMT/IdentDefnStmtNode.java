/*
 * Defines a named value that takes no space. genEnv declares the name in the current environment
 * and prepares the expression. lookup resolves the expression. genAddress evaluates it and stores
 * the result in the declaration.
 */
package ASSEMBLER.NODE.STMT;

import ASSEMBLER.ENV.Decl;
import ASSEMBLER.ENV.Env;
import ASSEMBLER.NODE.EXPR.ExprNode;
import ASSEMBLER.PARSER.AssembleError;

public class IdentDefnStmtNode
  extends StmtNode
{
  private int accessRight;
  private String ident;
  private ExprNode exprNode;
  private Decl decl;

  public IdentDefnStmtNode
     (int accessRight,
      String ident,
      ExprNode exprNode)
  {
    super();
    
    this.accessRight = accessRight;
    this.ident = ident;
    this.exprNode = exprNode;
  }
  
  public String toString
    ()
  {
    return "%n" + ident + " = " + exprNode + ";";
  }
  
  public void genEnv
    (int sectionType,
     Env env)
    throws AssembleError
  {
    super.genEnv(sectionType,env);
    
    decl = env.declare(ident,6,accessRight);
    
    exprNode.genEnv(env);
  }
  
  public void lookup
    ()
    throws AssembleError
  {
    exprNode.lookup();
  }
  
  public void genAddress
    ()
    throws AssembleError
  {
    // The name receives its value only in the address pass, after lookup has resolved the
    // expression; before that the declaration holds no value from this node.
    Object value = exprNode.eval();
    
    decl.setValue(value);
  }
}
