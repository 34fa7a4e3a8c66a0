/*
 * Arithmetic right-shift node: operands become long and Java's >> keeps the sign bit, e.g. -8 >> 1
 * gives -4; only the low six bits of the count are used.
 */
package ASSEMBLER.NODE.EXPR;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.PARSER.AssembleError;

public class RightShiftNode extends BinaryNode {

  public RightShiftNode(ExprNode left, ExprNode right) {
    super(left, right);
    precedence = 2;
    operator = ">>";
  }

  public Object eval() throws AssembleError {
    Object leftValue = left.eval();
    Object rightValue = right.eval();
    long leftNumber = Cast.quadValue(leftValue);
    long rightNumber = Cast.quadValue(rightValue);
    return new Long(leftNumber >> rightNumber);
  }

}
