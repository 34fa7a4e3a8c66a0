/*
 * Keeps an ordered list of operands and forwards each phase to every operand in insertion order.
 */
package ASSEMBLER.NODE.OPERAND;

import ASSEMBLER.ENV.Env;
import ASSEMBLER.NODE.Node;
import ASSEMBLER.PARSER.AssembleError;

import java.util.Vector;

// オペランド列のメタな構文木表現を表します．

public class OperandSeqNode extends Node {
    /**
     * The vector is untyped, but only addElement fills it and that takes an OperandNode, so the
     * cast in elementAt holds.
     */
    private Vector list = new Vector();

    public void addElement(OperandNode $operand) {
	list.addElement($operand);
    }

    public int size() {
	return list.size();
    }

    public OperandNode elementAt(int i) {
	return (OperandNode)list.elementAt(i);
    }

    /**
     * Joins the operands with ", ", giving for example "$1, 8( $2 )"; an empty list gives "".
     */
    public String toString() {
	String t = "";
	for (int i = 0; i < size(); i++) {
	    if (i > 0) {
		t = t + ", ";
	    }
	    OperandNode operand = elementAt(i);
	    t = t + operand;
	}
	return t;
    }

    public void genEnv(Env $currentEnv) {
	for(int i = 0; i < size(); i++) {
	    OperandNode operand = elementAt(i);
	    operand.genEnv($currentEnv);
	}
    }

    // 局所名を解決します．

    public void lookup() throws AssembleError {
	for(int i = 0; i < size(); i++) {
	    OperandNode operand = elementAt(i);
	    operand.lookup();
	}
    }

    // 式を計算します．

    public void eval() throws AssembleError {
	// An AssembleError from one operand ends the loop, leaving the later operands unevaluated.
	for(int i = 0; i < size(); i++) {
	    OperandNode operand = elementAt(i);
	    operand.eval();
	}
    }
}
