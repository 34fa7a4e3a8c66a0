package ASSEMBLER.NODE.SECTION;

import ASSEMBLER.ENV.Decl;
import ASSEMBLER.ENV.Env;
import ASSEMBLER.NODE.STMT.StmtSeqNode;
import ASSEMBLER.PARSER.AssembleError;

// absセクションを表します．

public class AbsSectionNode extends SectionNode {
    public AbsSectionNode(StmtSeqNode $stmtSeq) {
	super ($stmtSeq);
    }

    public String toString() {
	return "abs {%+" + stmtSeq() + "%n}%-";
    }

    // 文列を abs セクションのラベル (6) で意味付けます．

    public void genEnv(int $label, Env $currentEnv) throws AssembleError {
	super.genEnv($label, $currentEnv);
	// The incoming label reaches only the superclass; the body always gets label Decl.ABS.
	stmtSeq().genEnv(Decl.ABS, $currentEnv);
    }
}
