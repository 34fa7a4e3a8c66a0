/*
 * Leaf node for a character literal: eval returns the stored Character unchanged, toString
 * re-quotes it via Convert, and genEnv and lookup do nothing.
 */
package ASSEMBLER.NODE.EXPR;

import ASSEMBLER.ENV.Env;
import ASSEMBLER.TEXT.Convert;

public class CharConstNode extends ExprNode {

  private Character value;

  public CharConstNode(Character value) {
    this.value = value; 
    precedence = 4;
  }

  public String toString() {
    return "'" + Convert.toString(value.charValue()) + "'";
  }

  public void genEnv(Env env) {
  }

  public void lookup() {
  }

  public Object eval() {
    return value;
  }

}
