/*
 * Leaf node for a string literal: eval returns the stored String, toString re-quotes it via
 * Convert, and genEnv and lookup do nothing.
 */
package ASSEMBLER.NODE.EXPR;

import ASSEMBLER.ENV.Env;
import ASSEMBLER.TEXT.Convert;

public class StringConstNode extends ExprNode {

  private String value;

  public StringConstNode(String value) {
    this.value = value;
    precedence = 4;
  }

  public String toString() {
    return "\"" + Convert.toString(value) + "\"";
  }

  public void genEnv(Env env) {
  }

  public void lookup() {
  }

  public Object eval() {
    return value;
  }

}
