/*
 * Bitwise AND node: both operands are evaluated, reduced to long by Cast.quadValue, and combined
 * into a Long result, e.g. 12 & 10 gives 8.
 */
package ASSEMBLER.NODE.EXPR;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.PARSER.AssembleError;

public class AndNode extends BinaryNode {

  public AndNode(ExprNode left, ExprNode right) {
    super(left, right);
    precedence = 2;
    operator = "&";
  }

  public Object eval() throws AssembleError {
    long leftValue = Cast.quadValue(left.eval());
    long rightValue = Cast.quadValue(right.eval());
    return new Long(leftValue & rightValue);
  }

}
