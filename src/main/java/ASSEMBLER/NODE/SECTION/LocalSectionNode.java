package ASSEMBLER.NODE.SECTION;

import ASSEMBLER.ENV.Decl;
import ASSEMBLER.ENV.Env;
import ASSEMBLER.NODE.STMT.StmtSeqNode;
import ASSEMBLER.PARSER.AssembleError;

// localセクションを表します．

public class LocalSectionNode extends SectionNode {
    public LocalSectionNode(StmtSeqNode $stmtSeq) {
	super ($stmtSeq);
    }

    public String toString() {
	return "local {%+" + stmtSeq() + "%n}%-";
    }

    // 文列を local セクションのラベル (1) で意味付けます．

    public void genEnv(int $label, Env $currentEnv) throws AssembleError {
	super.genEnv($label, $currentEnv);
	// The incoming label reaches only the superclass; the body always gets label Decl.LOCAL.
	stmtSeq().genEnv(Decl.LOCAL, $currentEnv);
    }
}
