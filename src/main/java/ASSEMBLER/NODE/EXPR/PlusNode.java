/*
 * Addition node that preserves relative addresses: an address on either side plus a number yields
 * a new address in the same segment. Otherwise a Double on either side gives double addition, and
 * everything else is added as long.
 */
package ASSEMBLER.NODE.EXPR;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.ENV.RelativeAddress;
import ASSEMBLER.PARSER.AssembleError;

public class PlusNode extends BinaryNode {

  public PlusNode(ExprNode left, ExprNode right) {
    super(left, right);
    precedence = 1;
    operator = "+";
  }

  public Object eval() throws AssembleError {
    Object leftValue = left.eval();
    Object rightValue = right.eval();
    // The left address is checked first, so when both sides are addresses the right one goes
    // through Cast.quadValue.
    if(leftValue instanceof RelativeAddress) {
      RelativeAddress leftNumber = Cast.addressValue(leftValue);
      long rightNumber = Cast.quadValue(rightValue);
      return new RelativeAddress(leftNumber.base(), leftNumber.offset() + rightNumber);
    } else if(rightValue instanceof RelativeAddress) {
      long leftNumber = Cast.quadValue(leftValue);
      RelativeAddress rightNumber = Cast.addressValue(rightValue);
      // Example: 5 + address(base, 100) gives address(base, 105).
      return new RelativeAddress(rightNumber.base(), rightNumber.offset() + leftNumber);
    } else if(
        (leftValue instanceof Double) ||
          (rightValue instanceof Double)
        ) {
      double leftNumber = Cast.doubleValue(leftValue);
      double rightNumber = Cast.doubleValue(rightValue);
      return new Double(leftNumber + rightNumber);
    } else {
      long leftNumber = Cast.quadValue(leftValue);
      long rightNumber = Cast.quadValue(rightValue);
      return new Long(leftNumber + rightNumber);
    }
  }

}
