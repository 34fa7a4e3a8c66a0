/*
 * Holds a register operand written in parentheses and computes its register number from one
 * expression, running genEnv, lookup and eval on that expression in turn.
 */
package ASSEMBLER.NODE.OPERAND;

import ASSEMBLER.ENV.Env;
import ASSEMBLER.NODE.EXPR.ExprNode;
import ASSEMBLER.PARSER.AssembleError;

// レジスタの間接参照を表します．

public class IndirectRegisterNode extends OperandNode {
    // レジスタ番号を表す式です．

    private ExprNode regExpr;

    // 計算したレジスタ番号

    private Object register;

    /**
     * Stays null until eval has run.
     */
    public Object register() { return register; }

    public IndirectRegisterNode(ExprNode $regExpr) {
	regExpr = $regExpr;
    }

    public String toString() {
	// For example, an expression printing as 3 gives "( $3 )".
	return "( $" + regExpr + " )";
    }

    public void genEnv(Env $currentEnv) {
	regExpr.genEnv($currentEnv);
    }

    // 局所名を解決します．

    public void lookup() throws AssembleError {
	regExpr.lookup();
    }

    // 式を計算します．

    public void eval() throws AssembleError {
	register = regExpr.eval();
    }
}
