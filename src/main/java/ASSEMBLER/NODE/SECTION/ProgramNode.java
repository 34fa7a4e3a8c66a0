/*
 * Root of the syntax tree: it holds an optional entry expression and the top-level statements, and
 * drives the phases genEnv, lookup, genAddress and genCode over them. Errors in the entry
 * expression are printed at the position given to setEntryPosition instead of being thrown, and
 * the expression is then dropped. genCode computes the entry address from the expression resolved
 * earlier, so genEnv and lookup must run before it.
 */
package ASSEMBLER.NODE.SECTION;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.ENV.Decl;
import ASSEMBLER.ENV.GlobalEnv;
import ASSEMBLER.NODE.EXPR.ExprNode;
import ASSEMBLER.NODE.Node;
import ASSEMBLER.NODE.STMT.StmtSeqNode;
import ASSEMBLER.PARSER.AssembleError;
import ASSEMBLER.PARSER.PrintError;
import ASSEMBLER.TEXT.Print;

import EXECUTION.FILE.FileName;

// プログラムのメタな構文木表現を表します．

public class ProgramNode extends Node {
    // 先頭名式のソースファイル，行番号，位置を表します．
    
    private FileName inputFile;
    /**
     * line, left and right serve only to place error messages about the entry expression.
     */
    private int line;
    private int left;
    private int right;

    public void setEntryPosition(FileName $inputFile, int $line,
						  int $left, int $right) {
	inputFile = $inputFile;
	line = $line;
	left = $left;
	right = $right;
    }
    
    // プログラムの先頭名式を表します．
    
    private ExprNode entryExpr;
    public ExprNode entryExpr() { return entryExpr; }
    
    // プログラムの文列を表します．
   
    private StmtSeqNode stmtSeq;
    public StmtSeqNode stmtSeq() { return stmtSeq; }
    
    // 大域環境を表します．
    
    private GlobalEnv env;

    // program start address
    private long entry;
    /**
     * Zero until genCode sets it.
     */
    public long entry() { return entry; }
    
    public ProgramNode(ExprNode $entryExpr, StmtSeqNode $stmtSeq) {
        entryExpr = $entryExpr;
        stmtSeq = $stmtSeq;
    }
    
    public String toString() {
        if (entryExpr != null) {
            return "entry " + entryExpr + ";%n" + stmtSeq;
        } else {
            return "" + stmtSeq;
        }
    }
    
    /**
     * The top-level statements get label Decl.CODE, the same as a code section.
     */
    public void genEnv(GlobalEnv $env) throws AssembleError {
        // entry
        if (entryExpr != null) {
            entryExpr.genEnv($env);
        }
        // section body
        stmtSeq.genEnv(Decl.CODE, $env);
    }
    
    // 局所名を解決します．
    //   
    // 先頭名式の局所名解決に失敗した場合はエラーを表示し，
    // 先頭名式を捨てます．
    
    public void lookup() {
        if (entryExpr != null) {
            try {
                entryExpr.lookup();
            } catch (AssembleError e) {
                // With the expression dropped, genCode falls back to the declaration's value for
                // the entry address.
                entryExpr = null;
                PrintError.printError(Print.layout(e.getMessage()), 
                				inputFile, line, left, right);
            }
        }
        // Runs even after an entry error, so the statements are still resolved.
        stmtSeq.lookup();
    }
    
    // アドレスを設定します．
    
    public void genAddress() throws AssembleError {
        // stmtSeq
        stmtSeq.genAddress();
    }
    
    // 先頭アドレスを求め，コードを生成します．
    // 先頭名式がなければ，与えられた宣言の値を先頭アドレスとします．

    public void genCode(Decl $sectionGlobalDecl) throws AssembleError {
        try {
            if (entryExpr != null) {
        	entry = Cast.addressValue(entryExpr.eval()).value();
            } else {
        	entry = Cast.quadValue($sectionGlobalDecl.value());
            }
	} catch (AssembleError e) {
	    // If either evaluation fails, entry keeps its earlier value, which is 0 if it was never
	    // set, and code generation for the statements still goes ahead.
	    entryExpr = null;
	    PrintError.printError(Print.layout(e.getMessage()), 
				  inputFile, line, left, right);
	}
        // stmtSeq
        stmtSeq.genCode();
    }
}
