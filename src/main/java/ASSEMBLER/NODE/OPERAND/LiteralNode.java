/*
 * Wraps a single expression as a literal operand, passing genEnv and lookup through to it and
 * storing its evaluated value in literal.
 */
package ASSEMBLER.NODE.OPERAND;

import ASSEMBLER.ENV.Env;
import ASSEMBLER.NODE.EXPR.ExprNode;
import ASSEMBLER.PARSER.AssembleError;

// リテラルを表します．

public class LiteralNode extends OperandNode {
    // リテラル値を表す式です．

    private ExprNode literalExpr;

    // 計算したリテラル値

    private Object literal;

    /**
     * Returns null until eval has been called.
     */
    public Object literal() { return literal; }

    public LiteralNode(ExprNode $literalExpr) {
	literalExpr = $literalExpr;
    }

    public String toString() {
	// Concatenating with "" turns the expression into its printed form.
	return "" + literalExpr;
    }

    public void genEnv(Env $currentEnv) {
	literalExpr.genEnv($currentEnv);
    }

    // 局所名を解決します．

    public void lookup() throws AssembleError {
	literalExpr.lookup();
    }

    // 式を計算します．

    public void eval() throws AssembleError {
	literal = literalExpr.eval();
    }
}
