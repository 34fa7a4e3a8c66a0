package ASSEMBLER.NODE.SECTION;

import ASSEMBLER.ENV.Decl;
import ASSEMBLER.ENV.Env;
import ASSEMBLER.NODE.STMT.StmtSeqNode;
import ASSEMBLER.PARSER.AssembleError;

//
// codeセクションを表します．
//
public class CodeSectionNode extends SectionNode {
    public CodeSectionNode(StmtSeqNode $stmtSeq) {
	super ($stmtSeq);
    }

    public String toString() {
	return "code {%+" + stmtSeq() + "%n}%-";
    }

    // 文列を code セクションのラベル (2) で意味付けます．
    public void genEnv(int $label, Env $currentEnv) throws AssembleError {
	super.genEnv($label, $currentEnv);
	// The body always gets label Decl.CODE whatever $label is, the same label ProgramNode gives the top
	// level.
	stmtSeq().genEnv(Decl.CODE, $currentEnv);
    }
}
