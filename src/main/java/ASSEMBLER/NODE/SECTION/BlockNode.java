/*
 * Builds an access-right block. genEnv declares or reuses the named block environment in the
 * current scope and gives the body statements that environment. lookup resolves names, genAddress
 * applies any inherited offset before addressing the body, and genCode emits the body. The uses
 * list is fully resolved inside genEnv, while the extends expression is only resolved in lookup
 * and evaluated in genAddress. genAddress reads the localEnv built by genEnv, so genEnv must run
 * first.
 */
package ASSEMBLER.NODE.SECTION;

import ASSEMBLER.ENV.BlockEnv;
import ASSEMBLER.ENV.Cast;
import ASSEMBLER.ENV.Decl;
import ASSEMBLER.ENV.Env;
import ASSEMBLER.ENV.EnvSeq;
import ASSEMBLER.NODE.EXPR.ExprNode;
import ASSEMBLER.NODE.EXPR.NameSeqNode;
import ASSEMBLER.NODE.STMT.StmtNode;
import ASSEMBLER.NODE.STMT.StmtSeqNode;
import ASSEMBLER.PARSER.AssembleError;

// 権限ブロックを表します．

public class BlockNode extends StmtNode {
    // アクセス権を表します．

    private int accessRight;

    // 識別名を表します．

    private String ident;

    // 継承する権限を表します．

    private ExprNode extendsExpr;

    // 使用する権限リストを表します．

    private NameSeqNode usesNameSeq;

    // ブロック内の文列を表します．

    private StmtSeqNode stmtSeq;

    // この権限を表す局所環境を表します．

    private BlockEnv localEnv;

    // 使用する権限を表す環境列を表します．

    private EnvSeq useEnvSeq;

    // この権限の宣言を表します．

    private Decl localEnvDecl;

    public BlockNode(int $accessRight, String $ident, ExprNode $extendsExpr,
		     NameSeqNode $usesNameSeq, StmtSeqNode $stmtSeq) {
	accessRight = $accessRight;
	ident = $ident;
	extendsExpr = $extendsExpr;
	usesNameSeq = $usesNameSeq;
	stmtSeq = $stmtSeq;
    }

    public String toString() {
	String t = "";
	if (extendsExpr != null) { 
	    t = " extends " + extendsExpr;
	}
	String u = "";
	if (usesNameSeq != null) { 
	    u = " uses " + usesNameSeq;
	}
	return Decl.accessText(accessRight) + " " + ident + t + u
	    + " {%+%n" + stmtSeq + "%n}%-";
    }

    // 同じ名前の権限が既に宣言されていれば，その局所環境を再利用し，
    // アクセス権を広い方に合わせます．

    public void genEnv(int $label, Env $currentEnv) throws AssembleError {
        // prefix
	super.genEnv($label, $currentEnv);

	// extendsExpr
	if (extendsExpr != null) {
	    extendsExpr.genEnv($currentEnv);
	}
	// usesNameSeq
	if (usesNameSeq != null) {
	    // The uses names are resolved and evaluated here already, so their environments exist when
	    // the block environment is created or extended below.
	    usesNameSeq.genEnv($currentEnv);
	    usesNameSeq.lookup();
	    useEnvSeq = usesNameSeq.eval();
	}
	// access right
	localEnvDecl = $currentEnv.searchLocal(ident, 1);
	if (localEnvDecl == null) {
	    localEnvDecl = 
		$currentEnv.declare(ident, 7, accessRight);
	    localEnv = new BlockEnv(ident, $currentEnv, useEnvSeq);
	    localEnvDecl.setValue(localEnv);
	} else {
	    // A repeated block with the same name merges into the first one: an earlier access right
	    // of 1 and a new one of 2 give 2, and the new uses are added to the existing environment.
	    localEnvDecl.setAccessRight
		(Math.max(localEnvDecl.accessRight(), accessRight));
	    localEnv = (BlockEnv)Cast.envValue(localEnvDecl.value());
	    localEnv.addUse(useEnvSeq);
	}
	// stmtSeq
	stmtSeq.genEnv(Decl.CODE, localEnv);
    }

    // 継承する権限と文列の局所名を解決します．

    public void lookup() throws AssembleError {
	if (extendsExpr != null) {
	    extendsExpr.lookup();
	}
	stmtSeq.lookup();
    }

    // 継承する権限があれば，そのオフセット（環境なら局所アドレスのオフセット）を
    // この権限の局所アドレスに設定します．

    public void genAddress() throws AssembleError {
	if (extendsExpr != null) {
		// An environment value contributes its local address offset; any other value must convert
		// to a quad.
		Object t = extendsExpr.eval();
		long offset;
		if (t instanceof Env) {
			offset = Cast.envValue(t).localAddress().offset();
		} else {
			offset = Cast.quadValue(t);
		}
		
		localEnv.localAddress().setOffset(offset); 
	}
	stmtSeq.genAddress();
    }

    public void genCode() throws AssembleError {
	stmtSeq.genCode();
    }
}
