/*
 * Base for one-operand prefix nodes: subclasses set operator, this class fixes precedence at 3,
 * prints "op operand", and passes genEnv and lookup to the operand.
 */
package ASSEMBLER.NODE.EXPR;

import ASSEMBLER.ENV.Env;
import ASSEMBLER.PARSER.AssembleError;

public abstract class PrefixNode extends ExprNode {

  protected String operator;
  protected ExprNode right;

  public PrefixNode(ExprNode right) {
    this.right = right;
    precedence = 3;
  }

  public String toString() {
    StringBuffer result = new StringBuffer();
    result.append(operator);
    result.append(" ");
    // Binary operands have lower precedence, so - ( a + b ) keeps its brackets.
    result.append(right.toString(precedence));
    return result.toString();
  }

  public void genEnv(Env env) {
    right.genEnv(env);
  }

  public void lookup() throws AssembleError {
    right.lookup();
  }

}
