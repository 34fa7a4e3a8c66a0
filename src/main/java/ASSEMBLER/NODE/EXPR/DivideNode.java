/*
 * Division node: if either operand evaluates to a Double, both are converted to double and
 * divided; otherwise both become long and integer division is used.
 */
package ASSEMBLER.NODE.EXPR;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.PARSER.AssembleError;

public class DivideNode extends BinaryNode {

  public DivideNode(ExprNode left, ExprNode right) {
    super(left, right);
    precedence = 2;
    operator = "/";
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
      return new Double(leftNumber / rightNumber);
    } else {
      long leftNumber = Cast.quadValue(leftValue);
      long rightNumber = Cast.quadValue(rightValue);
      // Long division truncates toward zero, e.g. -7 / 2 gives -3, and a zero divisor throws
      // ArithmeticException.
      return new Long(leftNumber / rightNumber);
    }
  }

}
