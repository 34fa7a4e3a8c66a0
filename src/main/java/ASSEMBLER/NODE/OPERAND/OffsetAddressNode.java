/*
 * Describes an operand made of an offset expression and a base-register expression. Each phase is
 * applied to both, offset first, and eval stores both results for the offset and register
 * accessors.
 */
package ASSEMBLER.NODE.OPERAND;

import ASSEMBLER.ENV.Env;
import ASSEMBLER.NODE.EXPR.ExprNode;
import ASSEMBLER.PARSER.AssembleError;

// オフセットアドレッシングを表します．

public class OffsetAddressNode extends OperandNode {

    // オフセット式を表します．

    private ExprNode offsetExpr;

    // ベースレジスタを表します．

    private ExprNode regExpr;

    // 計算したオフセット

    private Object offset;

    public Object offset() { return offset; }

    // 計算したベースレジスタ

    private Object register;

    public Object register() { return register; }

    public OffsetAddressNode(ExprNode $offsetExpr, ExprNode $regExpr) {
	offsetExpr = $offsetExpr;
	regExpr = $regExpr;
    }

    public String toString() {
	// With offset 8 and register 2 this prints "8( $2 )".
	return "" + offsetExpr + "( $" + regExpr + " )";
    }

    public void genEnv(Env $currentEnv) {
	offsetExpr.genEnv($currentEnv);
	regExpr.genEnv($currentEnv);
    }

    // 局所名を解決します．

    public void lookup() throws AssembleError {
	offsetExpr.lookup();
	regExpr.lookup();
    }

    // 式を計算します．

    public void eval() throws AssembleError {
	offset = offsetExpr.eval();
	// If evaluating the offset throws, this line is not reached and register keeps its previous
	// value.
	register = regExpr.eval();
    }
}
