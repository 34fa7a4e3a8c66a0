/*
 * Subtraction node that also handles relative addresses: two addresses in the same segment give a
 * plain Long distance, and an address minus a number stays an address. All other cases follow the
 * Double-or-long rule of the other arithmetic nodes.
 */
package ASSEMBLER.NODE.EXPR;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.ENV.RelativeAddress;
import ASSEMBLER.PARSER.AssembleError;

public class MinusNode extends BinaryNode {

  public MinusNode(ExprNode left, ExprNode right) {
    super(left, right);
    precedence = 1;
    operator = "-";
  }

  public Object eval() throws AssembleError {
    Object leftValue = left.eval();
    Object rightValue = right.eval();
    if(
        (leftValue instanceof RelativeAddress) &&
          (rightValue instanceof RelativeAddress)
        ) {
      RelativeAddress leftNumber = Cast.addressValue(leftValue);
      RelativeAddress rightNumber = Cast.addressValue(rightValue);
      // A distance only makes sense within one segment; e.g. offsets 40 and 10 with the same base
      // give 30.
      if(leftNumber.base() != rightNumber.base()) {
        throw new AssembleError("Addresses not in same segment");
      }
      return new Long(leftNumber.offset() - rightNumber.offset());
    } else if(leftValue instanceof RelativeAddress) {
      RelativeAddress leftNumber = Cast.addressValue(leftValue);
      long rightNumber = Cast.quadValue(rightValue);
      return new RelativeAddress(leftNumber.base(), leftNumber.offset() - rightNumber);
    } else if(
        (leftValue instanceof Double) ||
          (rightValue instanceof Double)
        ) {
      double leftNumber = Cast.doubleValue(leftValue);
      double rightNumber = Cast.doubleValue(rightValue);
      return new Double(leftNumber - rightNumber);
    } else {
      long leftNumber = Cast.quadValue(leftValue);
      long rightNumber = Cast.quadValue(rightValue);
      return new Long(leftNumber - rightNumber);
    }
  }


}
