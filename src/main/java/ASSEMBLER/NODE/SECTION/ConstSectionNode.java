package ASSEMBLER.NODE.SECTION;

import ASSEMBLER.ENV.Decl;
import ASSEMBLER.ENV.Env;
import ASSEMBLER.NODE.STMT.StmtSeqNode;
import ASSEMBLER.PARSER.AssembleError;

// const セクションを表します．

public class ConstSectionNode extends SectionNode {
	public ConstSectionNode(StmtSeqNode $stmtSeq) {
		super($stmtSeq);
	}

	public String toString() {
		return "const {%+" + stmtSeq() + "%n}%-";
	}

	// 文列を const セクションのラベル (3) で意味付けます．
	public void genEnv(int $label, Env $currentEnv) throws AssembleError {
		super.genEnv($label, $currentEnv);
		// The incoming label reaches only the superclass; the body always gets label Decl.CONST.
		stmtSeq().genEnv(Decl.CONST, $currentEnv);
	}

}
