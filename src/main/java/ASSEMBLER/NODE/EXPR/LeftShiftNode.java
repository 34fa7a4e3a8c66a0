/*
 * Left-shift node: both operands are converted to long and combined with Java's <<, which uses
 * only the low six bits of the count, so 1 << 64 yields 1.
 */
package ASSEMBLER.NODE.EXPR;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.PARSER.AssembleError;

public class LeftShiftNode extends BinaryNode {

  public LeftShiftNode(ExprNode left, ExprNode right) {
    super(left, right);
    precedence = 2;
    operator = "<<";
  }

  public Object eval() throws AssembleError {
    Object leftValue = left.eval();
    Object rightValue = right.eval();
    long leftNumber = Cast.quadValue(leftValue);
    long rightNumber = Cast.quadValue(rightValue);
    return new Long(leftNumber << rightNumber);
  }

}
