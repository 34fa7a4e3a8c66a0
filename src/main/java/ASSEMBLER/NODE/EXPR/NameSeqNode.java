/*
 * Holds a comma-separated list of name expressions and evaluates it into an EnvSeq, where each
 * element's value must convert to an environment through Cast.envValue. genEnv and lookup visit
 * the elements in insertion order, and eval should come after both so that names are already
 * resolved.
 */
package ASSEMBLER.NODE.EXPR;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.ENV.Env;
import ASSEMBLER.ENV.EnvSeq;
import ASSEMBLER.NODE.Node;
import ASSEMBLER.PARSER.AssembleError;

import java.util.Vector;

public class NameSeqNode extends Node {

  /**
   * Raw Vector of ExprNode; elementAt casts each element back when it is read.
   */
  private Vector list;

  public NameSeqNode() {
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
      if(i > 0) result = result + ", ";
      ExprNode expr = elementAt(i);
      result = result + expr;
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

  public EnvSeq eval() throws AssembleError {
    EnvSeq result = new EnvSeq();
    for(int i = 0; i < size(); i++) {
      result.addElement(Cast.envValue(elementAt(i).eval()));
    }
    return result;
  }

}
