/*
 * Abstract base for expression nodes; toString(p) adds brackets when this node binds looser than
 * the context precedence p, e.g. a PlusNode (1) under a TimesNode (2).
 */
package ASSEMBLER.NODE.EXPR;

import ASSEMBLER.ENV.Env;
import ASSEMBLER.NODE.Node;
import ASSEMBLER.PARSER.AssembleError;

public abstract class ExprNode extends Node {

  protected int precedence;

  public String toString(int p) {
    if(precedence < p) {
      return "( " + toString() + " )";
    } else {
      return toString();
    }
  }

  public abstract void genEnv(Env env);

  public abstract void lookup() throws AssembleError;
  public abstract Object eval() throws AssembleError;

}
