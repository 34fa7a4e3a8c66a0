/*
 * Base for sections, holding the body statement sequence. lookup, genAddress and genCode forward
 * to that body, and the section subclasses choose the label the body is given in genEnv, calling
 * the inherited genEnv first.
 */
package ASSEMBLER.NODE.SECTION;

import ASSEMBLER.NODE.STMT.StmtNode;
import ASSEMBLER.NODE.STMT.StmtSeqNode;
import ASSEMBLER.PARSER.AssembleError;

// セクションを表します．

public abstract class SectionNode extends StmtNode {
    // セクション本体を表します．

    private StmtSeqNode stmtSeq;

    // セクション本体を表します．
    // 継承する子クラスで見通せるようにアクセサを提供します．

    public StmtSeqNode stmtSeq() { return stmtSeq; }

    public SectionNode(StmtSeqNode $stmtSeq) {
	stmtSeq = $stmtSeq;
    }

    // セクション本体の文列に対して局所名を解決します．

    public void lookup() throws AssembleError {
        stmtSeq.lookup();
    }

    // セクション本体の文列に対してアドレスを設定します．

    public void genAddress() throws AssembleError {
        // The inherited address step runs before the body's.
        super.genAddress();
        // stmtSeq
        stmtSeq.genAddress();
    }

    // セクション本体の文列に対してコードを生成します．

    public void genCode() throws AssembleError {
        // stmtSeq
        stmtSeq.genCode();
    }
}
