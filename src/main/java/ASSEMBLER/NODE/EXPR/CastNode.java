package ASSEMBLER.NODE.EXPR;

import ALU.Bits;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.ENV.Env;
import ASSEMBLER.ENV.Type;
import ASSEMBLER.PARSER.AssembleError;

public class CastNode extends ExprNode {

  private int type;
  private ExprNode right;

  public CastNode(int type, ExprNode right) {
    this.type = type;
    this.right = right;
    // Tier 3, the same as prefix operators.
    precedence = 3;
  }

  public String toString() {
    StringBuffer result = new StringBuffer();
    result.append("( ");
    result.append(Type.typeText(type));
    result.append(" )");
    // Operand printed at tier 3, so a binary expression under the cast gets parentheses.
    result.append(right.toString(precedence));
    return result.toString();
  }

  public void genEnv(Env env) {
    right.genEnv(env);
  }

  public void lookup() throws AssembleError {
    right.lookup();
  }

  /**
   * Codes 1 to 6 narrow to 8, 16 or 32 bits, with odd codes using getSigned and even codes using
   * getUnsigned. Codes 7 and 8 keep the full long, and codes 9 and 10 both yield a Double.
   */
  public Object eval() throws AssembleError {
    Object value = right.eval();
    switch (type) {
    case 1:
      return new Long(Bits.getSigned(Cast.quadValue(value), 8));
    case 2:
      return new Long(Bits.getUnsigned(Cast.quadValue(value), 8));
    case 3:
      return new Long(Bits.getSigned(Cast.quadValue(value), 16));
    case 4:
      return new Long(Bits.getUnsigned(Cast.quadValue(value), 16));
    case 5:
      return new Long(Bits.getSigned(Cast.quadValue(value), 32));
    case 6:
      return new Long(Bits.getUnsigned(Cast.quadValue(value), 32));
    case 7:
      return new Long(Cast.quadValue(value));
    case 8:
      return new Long(Cast.quadValue(value));
    case 9:
      return new Double(Cast.floatValue(value));
    case 10:
      return new Double(Cast.doubleValue(value));
    // An unknown code is rejected only here, at evaluation, not when the node is built.
    default:
      throw new AssembleError("Invalid type for cast");
    }
  }

}
