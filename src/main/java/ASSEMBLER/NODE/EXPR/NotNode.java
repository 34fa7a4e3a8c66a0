/*
 * Bitwise complement node: the operand is converted to long and every bit is inverted, e.g. ~0
 * gives -1.
 */
package ASSEMBLER.NODE.EXPR;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.PARSER.AssembleError;

public class NotNode extends PrefixNode {

  public NotNode(ExprNode right) {
    super(right);
    operator = "~";
  }

  public Object eval() throws AssembleError {
    long value = Cast.quadValue(right.eval());
    return new Long(~value);
  }

}
