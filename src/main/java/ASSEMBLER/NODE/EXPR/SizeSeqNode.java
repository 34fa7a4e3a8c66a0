/*
 * Holds a list of bracketed size expressions, printed as [ a ][ b ], and evaluates to the product
 * of their long values.
 */
package ASSEMBLER.NODE.EXPR;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.ENV.Env;
import ASSEMBLER.NODE.Node;
import ASSEMBLER.PARSER.AssembleError;

import java.util.Vector;

public class SizeSeqNode extends Node {

  /**
   * Raw Vector of ExprNode, kept in the order the elements were added.
   */
  private Vector list;

  public SizeSeqNode() {
    list = new Vector();
  }

  public void addElement(ExprNode expr) {
    list.addElement(expr);
  }

  public int size() {
    return list.size();
  }

  public ExprNode elementAt(int n) {
    return (ExprNode)list.elementAt(n);
  }

  public String toString() {
    String result = "";
    for(int i = 0; i < size(); i++) {
      ExprNode expr = elementAt(i);
      result = result + "[ " + expr + " ]";
    }
    return result;
  }

  public void genEnv(Env env) {
    for(int i = 0; i < size(); i++) {
      elementAt(i).genEnv(env);
    }
  }

  public void lookup() throws AssembleError {
    for(int i = 0; i < size(); i++) {
      elementAt(i).lookup();
    }
  }

  /* product of all dimension sizes */
  public long eval() throws AssembleError {
    // Starting at 1 makes an empty list evaluate to 1; e.g. [ 2 ][ 3 ][ 4 ] gives 24, and a
    // product beyond the long range wraps.
    long result = 1;
    for(int i = 0; i < size(); i++) {
      result *= Cast.quadValue(elementAt(i).eval());
    }
    return result;
  }

}
