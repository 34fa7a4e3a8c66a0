/*
 * Base for two-operand expression nodes: subclasses set operator and precedence, and this class
 * prints the infix form and passes genEnv and lookup to both children, left first.
 */
package ASSEMBLER.NODE.EXPR;

import ASSEMBLER.ENV.Env;
import ASSEMBLER.PARSER.AssembleError;

public abstract class BinaryNode extends ExprNode {

  protected String operator;
  protected ExprNode left;
  protected ExprNode right;

  public BinaryNode(ExprNode left, ExprNode right) {
    this.left = left;
    this.right = right;
  }

  public String toString() {
    StringBuffer result = new StringBuffer();
    result.append(left.toString(precedence));
    result.append(" ");
    result.append(operator);
    result.append(" ");
    // Passing precedence + 1 keeps brackets on a right child of equal precedence, as in a - ( b -
    // c ).
    result.append(right.toString(precedence + 1));
    return result.toString();
  }

  public void genEnv(Env env) {
    left.genEnv(env);
    right.genEnv(env);
  }

  public void lookup() throws AssembleError {
    left.lookup();
    right.lookup();
  }

}
