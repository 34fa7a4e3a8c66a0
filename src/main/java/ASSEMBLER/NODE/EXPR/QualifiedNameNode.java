/*
 * Resolves a dotted name such as block.ident. lookup first resolves and evaluates the prefix
 * expression, which must yield an environment, then searches that environment for ident at public
 * visibility and caches the Decl that eval later returns.
 */
package ASSEMBLER.NODE.EXPR;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.ENV.Decl;
import ASSEMBLER.ENV.Env;
import ASSEMBLER.PARSER.AssembleError;

public class QualifiedNameNode extends ExprNode {

  private ExprNode name;
  private String ident;
  private Decl decl;

  public QualifiedNameNode(ExprNode name, String ident) {
    this.name = name;
    this.ident = ident;
  }

  public String toString() {
    return name + "." + ident;
  }

  public void genEnv(Env env) {
    name.genEnv(env);
  }

  public void lookup() throws AssembleError {
    name.lookup();

    Object value = null;
    // Evaluation errors are swallowed here, so both a failure and a null result produce the same
    // undeclared-block message.
    try {
      value = name.eval();
    } catch(AssembleError e) {
    }
    if(value == null) {
      throw new AssembleError(
        "Name " + name + " does not correspond to a previously declared block"
      );
    }

    decl = Cast.envValue(value).searchEnv(ident, Decl.PUBLIC);
    if(decl == null) {
      throw new AssembleError("Undeclared or inaccessible identifier "+ident);
    }
  }

  public Object eval() throws AssembleError {
    if(decl == null) {
      throw new AssembleError("Name "+this+" not declared");
    }
    if(decl.value() == null) {
      throw new AssembleError("Name "+this+" has undefined value");
    }
    return decl.value();
  }

}
