/*
 * Remainder node: a Double on either side makes both operands double for %, otherwise both are
 * converted to long.
 */
package ASSEMBLER.NODE.EXPR;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.PARSER.AssembleError;

public class ModNode extends BinaryNode {

  public ModNode(ExprNode left, ExprNode right) {
    super(left, right);
    precedence = 2;
    operator = "%";
  }

  public Object eval() throws AssembleError {
    Object leftValue = left.eval();
    Object rightValue = right.eval();
    if(
        (leftValue instanceof Double) ||
          (rightValue instanceof Double)
        ) {
      double leftNumber = Cast.doubleValue(leftValue);
      double rightNumber = Cast.doubleValue(rightValue);
      return new Double(leftNumber % rightNumber);
    } else {
      long leftNumber = Cast.quadValue(leftValue);
      long rightNumber = Cast.quadValue(rightValue);
      // Java's remainder takes the sign of the dividend, e.g. -7 % 3 gives -1, and a long zero
      // divisor throws ArithmeticException.
      return new Long(leftNumber % rightNumber);
    }
  }

}
