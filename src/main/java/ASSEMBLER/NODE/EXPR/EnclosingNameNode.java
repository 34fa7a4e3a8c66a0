/*
 * Node for the keyword "enclosing": genEnv records the current environment and eval returns its
 * enclosingEnv(), so genEnv has to run before eval.
 */
package ASSEMBLER.NODE.EXPR;

import ASSEMBLER.ENV.Env;
import ASSEMBLER.PARSER.AssembleError;

public class EnclosingNameNode extends ExprNode {

  private Env env;

  public EnclosingNameNode() {
  }

  public String toString() {
    return "enclosing";
  }

  public void genEnv(Env env) {
    this.env = env;
  }

  public void lookup() throws AssembleError {
  }

  public Object eval() throws AssembleError {
    return env.enclosingEnv();
  }
  
}
