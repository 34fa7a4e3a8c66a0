/*
 * Multiplication node: a Double on either side gives double multiplication; otherwise both
 * operands are converted to long and multiplied.
 */
package ASSEMBLER.NODE.EXPR;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.PARSER.AssembleError;

public class TimesNode extends BinaryNode {

  public TimesNode(ExprNode left, ExprNode right) {
    super(left, right);
    precedence = 2;
    operator = "*";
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
      return new Double(leftNumber * rightNumber);
    } else {
      long leftNumber = Cast.quadValue(leftValue);
      long rightNumber = Cast.quadValue(rightValue);
      // Long products wrap on overflow, e.g. Long.MAX_VALUE * 2 gives -2.
      return new Long(leftNumber * rightNumber);
    }
  }

}
