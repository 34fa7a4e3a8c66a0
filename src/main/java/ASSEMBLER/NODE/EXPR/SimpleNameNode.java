/*
 * Resolves a bare identifier: genEnv stores the scope, lookup searches it at private visibility
 * and caches the Decl, and eval returns that declaration's value.
 */
package ASSEMBLER.NODE.EXPR;

import ASSEMBLER.ENV.Decl;
import ASSEMBLER.ENV.Env;
import ASSEMBLER.PARSER.AssembleError;

public class SimpleNameNode extends ExprNode {

  private String ident;
  private Env env;
  private Decl decl;

  public SimpleNameNode(String ident) {
    this.ident = ident;
  }

  public String toString() {
    return ident;
  }

  public void genEnv(Env env) {
    this.env = env;
  }

  public void lookup() throws AssembleError {
    decl = env.searchEnv(ident, Decl.PRIVATE);
    if(decl == null) {
      throw new AssembleError("Undeclared or inaccessible identifier "+ident);
    }
  }

  public Object eval() throws AssembleError {
    // If lookup never ran or failed, decl is still null, so the name is reported as undeclared.
    if(decl == null) {
      throw new AssembleError("Name "+this+" not declared");
    }
    if(decl.value() == null) {
      throw new AssembleError("Name "+this+" has undefined value");
    }
    return decl.value();
  }

}
