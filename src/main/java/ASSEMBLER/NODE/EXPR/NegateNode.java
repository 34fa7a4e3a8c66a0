/*
 * Unary minus node: a Double operand is negated as a double, and any other operand is converted to
 * long, so negating Long.MIN_VALUE wraps back to itself.
 */
package ASSEMBLER.NODE.EXPR;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.PARSER.AssembleError;

public class NegateNode extends PrefixNode {

  public NegateNode(ExprNode right) {
    super(right);
    operator = "-";
  }

  public Object eval() throws AssembleError {
    Object value = right.eval();
    if(value instanceof Double) {
      double number = Cast.doubleValue(value);
      return new Double(-number);
    } else {
      long number = Cast.quadValue(value);
      return new Long(-number);
    }
  }

}
