/*
 * Type-cast expression node: it holds a Type code and an operand, prints as "( type )operand", and
 * on eval converts the operand's value to that type. genEnv and lookup pass straight through to
 * the operand.
 */
package ASSEMBLER.NODE.EXPR;

import ALU.Bits;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.ENV.Env;
import ASSEMBLER.ENV.Type;
import ASSEMBLER.PARSER.AssembleError;

public class CastNode extends ExprNode {

  /**
   * Type constant that eval switches on; any code not among its cases makes eval throw.
   */
  private int type;
  private ExprNode right;

  public CastNode(int type, ExprNode right) {
    this.type = type;
    this.right = right;
    // Precedence 3 matches the prefix nodes, so a binary operand (precedence 1 or 2) is printed
    // inside brackets.
    precedence = 3;
  }

  public String toString() {
    StringBuffer result = new StringBuffer();
    result.append("( ");
    result.append(Type.typeText(type));
    result.append(" )");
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
   * BYTE to ULONG narrow to 8, 16 or 32 bits, with signed types using getSigned and unsigned types
   * using getUnsigned. QUAD and UQUAD keep the full long, and FLOAT and DOUBLE both yield a Double.
   */
  public Object eval() throws AssembleError {
    // The operand is evaluated before the type is checked, so an operand error is reported even
    // when the type is invalid.
    Object value = right.eval();
    switch (type) {
    case Type.BYTE:
      return new Long(Bits.getSigned(Cast.quadValue(value), 8));
    case Type.UBYTE:
      return new Long(Bits.getUnsigned(Cast.quadValue(value), 8));
    case Type.WORD:
      return new Long(Bits.getSigned(Cast.quadValue(value), 16));
    case Type.UWORD:
      return new Long(Bits.getUnsigned(Cast.quadValue(value), 16));
    case Type.LONG:
      return new Long(Bits.getSigned(Cast.quadValue(value), 32));
    case Type.ULONG:
      return new Long(Bits.getUnsigned(Cast.quadValue(value), 32));
    case Type.QUAD:
      return new Long(Cast.quadValue(value));
    case Type.UQUAD:
      return new Long(Cast.quadValue(value));
    case Type.FLOAT:
      return new Double(Cast.floatValue(value));
    case Type.DOUBLE:
      return new Double(Cast.doubleValue(value));
    default:
      throw new AssembleError("Invalid type for cast");
    }
  }

}
