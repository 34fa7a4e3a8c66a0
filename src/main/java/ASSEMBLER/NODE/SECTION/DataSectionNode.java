package ASSEMBLER.NODE.SECTION;

import ASSEMBLER.ENV.Decl;
import ASSEMBLER.ENV.Env;
import ASSEMBLER.NODE.STMT.StmtSeqNode;
import ASSEMBLER.PARSER.AssembleError;

// dataセクションを表します．

public class DataSectionNode extends SectionNode {
    public DataSectionNode(StmtSeqNode $stmtSeq) {
	super ($stmtSeq);
    }

    public String toString() {
	return "data {%+" + stmtSeq() + "%n}%-";
    }

    // 文列を data セクションのラベル (5) で意味付けます．

    public void genEnv(int $label, Env $currentEnv) throws AssembleError {
	super.genEnv($label, $currentEnv);
	// The incoming label reaches only the superclass; the body always gets label Decl.DATA.
	stmtSeq().genEnv(Decl.DATA, $currentEnv);
    }
}
