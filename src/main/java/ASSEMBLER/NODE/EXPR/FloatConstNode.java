/*
 * Leaf node for a floating-point literal: eval returns the stored Double, it prints in Java's
 * default form, and genEnv and lookup do nothing.
 */
package ASSEMBLER.NODE.EXPR;

import ASSEMBLER.ENV.Env;

public class FloatConstNode extends ExprNode {

  private Double value;

  public FloatConstNode(Double value) {
    this.value = value;
    precedence = 4;
  }

  public String toString() {
    return 
      "" + value;
  }

  public void genEnv(Env env) {
  }

  public void lookup() {
  }

  public Object eval() {
    return value;
  }


}
