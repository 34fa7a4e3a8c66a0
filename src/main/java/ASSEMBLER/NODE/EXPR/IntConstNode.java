/*
 * Leaf node for an integer literal: eval returns the stored Long, it prints in decimal form, and
 * genEnv and lookup do nothing.
 */
package ASSEMBLER.NODE.EXPR;

import ASSEMBLER.ENV.Env;

public class IntConstNode extends ExprNode {

  private Long value;

  public IntConstNode(Long value) {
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
