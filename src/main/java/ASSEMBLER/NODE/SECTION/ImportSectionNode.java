/*
 * Holds the statements of an imported file together with the file name, which is used only for
 * printing.
 */
package ASSEMBLER.NODE.SECTION;

import ASSEMBLER.ENV.Env;
import ASSEMBLER.NODE.STMT.StmtSeqNode;
import ASSEMBLER.PARSER.AssembleError;
import ASSEMBLER.TEXT.Convert;

// 他のファイルからのimportセクションを表します．

public class ImportSectionNode extends SectionNode {
    // ファイル名を表します．

    private String includeFileName;

    public ImportSectionNode(String $includeFileName, StmtSeqNode $stmtSeq) {
	super ($stmtSeq);
	includeFileName = $includeFileName;
    }

    public String toString() {
	return "import \"" + Convert.toString(includeFileName) + "\";";
    }

    // 文列を受け取ったラベルのまま意味付けます．
    public void genEnv(int $label, Env $currentEnv) throws AssembleError {
	super.genEnv($label, $currentEnv);
	// Unlike the other section kinds here, the body keeps the caller's label rather than a fixed
	// one.
	stmtSeq().genEnv($label, $currentEnv);
    }
}
