/*
 * Logical right-shift node: operands become long and >>> fills with zeros, so -1 >>> 60 gives 15;
 * only the low six bits of the count are used.
 */
package ASSEMBLER.NODE.EXPR;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.PARSER.AssembleError;

public class UnsignedRightShiftNode extends BinaryNode {

  public UnsignedRightShiftNode(ExprNode left, ExprNode right) {
    super(left, right);
    precedence = 2;
    operator = ">>>";
  }

  public Object eval() throws AssembleError {
    Object leftValue = left.eval();
    Object rightValue = right.eval();
    long leftNumber = Cast.quadValue(leftValue);
    long rightNumber = Cast.quadValue(rightValue);
    return new Long(leftNumber >>> rightNumber);
  }

}
