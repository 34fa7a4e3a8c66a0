package ASSEMBLER.PARSER;

import ASSEMBLER.NODE.EXPR.AndNode;
import ASSEMBLER.NODE.EXPR.CastNode;
import ASSEMBLER.NODE.EXPR.CharConstNode;
import ASSEMBLER.NODE.EXPR.DivideNode;
import ASSEMBLER.NODE.EXPR.EnclosingNameNode;
import ASSEMBLER.NODE.EXPR.ExprNode;
import ASSEMBLER.NODE.EXPR.FloatConstNode;
import ASSEMBLER.NODE.EXPR.IntConstNode;
import ASSEMBLER.NODE.EXPR.LeftShiftNode;
import ASSEMBLER.NODE.EXPR.MinusNode;
import ASSEMBLER.NODE.EXPR.ModNode;
import ASSEMBLER.NODE.EXPR.NameSeqNode;
import ASSEMBLER.NODE.EXPR.NegateNode;
import ASSEMBLER.NODE.EXPR.NotNode;
import ASSEMBLER.NODE.EXPR.OrNode;
import ASSEMBLER.NODE.EXPR.PlusNode;
import ASSEMBLER.NODE.EXPR.QualifiedNameNode;
import ASSEMBLER.NODE.EXPR.RightShiftNode;
import ASSEMBLER.NODE.EXPR.SimpleNameNode;
import ASSEMBLER.NODE.EXPR.SizeSeqNode;
import ASSEMBLER.NODE.EXPR.StringConstNode;
import ASSEMBLER.NODE.EXPR.TimesNode;
import ASSEMBLER.NODE.EXPR.UnsignedRightShiftNode;
import ASSEMBLER.NODE.EXPR.XOrNode;
import ASSEMBLER.NODE.OPERAND.IndirectRegisterNode;
import ASSEMBLER.NODE.OPERAND.LiteralNode;
import ASSEMBLER.NODE.OPERAND.OffsetAddressNode;
import ASSEMBLER.NODE.OPERAND.OperandNode;
import ASSEMBLER.NODE.OPERAND.OperandSeqNode;
import ASSEMBLER.NODE.OPERAND.RegisterNode;
import ASSEMBLER.NODE.SECTION.AbsSectionNode;
import ASSEMBLER.NODE.SECTION.BlockNode;
import ASSEMBLER.NODE.SECTION.CodeSectionNode;
import ASSEMBLER.NODE.SECTION.ConstSectionNode;
import ASSEMBLER.NODE.SECTION.DataSectionNode;
import ASSEMBLER.NODE.SECTION.ImportSectionNode;
import ASSEMBLER.NODE.SECTION.LocalSectionNode;
import ASSEMBLER.NODE.SECTION.ProgramNode;
import ASSEMBLER.NODE.STMT.AlignStmtNode;
import ASSEMBLER.NODE.STMT.CompoundStmtNode;
import ASSEMBLER.NODE.STMT.ErrorStmtNode;
import ASSEMBLER.NODE.STMT.IdentDefnStmtNode;
import ASSEMBLER.NODE.STMT.InitDataStmtNode;
import ASSEMBLER.NODE.STMT.JalvotixStmtNode;
import ASSEMBLER.NODE.STMT.LabelDefnStmtNode;
import ASSEMBLER.NODE.STMT.NullStmtNode;
import ASSEMBLER.NODE.STMT.SpaceStmtNode;
import ASSEMBLER.NODE.STMT.StmtNode;
import ASSEMBLER.NODE.STMT.StmtSeqNode;
import ASSEMBLER.NODE.STMT.UninitDataStmtNode;
import ASSEMBLER.TEXT.Convert;

import EXECUTION.FILE.FileName;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Stack;

import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

/**
 * Holds the reduction code for one parser instance and keeps a handle to it, which the actions use
 * for parser.inputFile() and parser.line() when they record positions or print errors.
 */
class CUP$parser$actions {

  Hashtable table = new Hashtable();

  //** parser handle

  private final parser parser;

  //** constructor

  CUP$parser$actions(parser p) { parser = p; }

  //** do_action

  public final java_cup.runtime.Symbol CUP$parser$do_action(int CUP$parser$act_num, java_cup.runtime.lr_parser CUP$parser$parser, java.util.Stack CUP$parser$stack, int CUP$parser$top) throws java.lang.Exception {
    /* select the action based on the action number */
    switch (CUP$parser$act_num) {
      // Start production: the whole program sits one slot below the top and the end marker is at
      // top-0. The program becomes the Symbol's value, and done_parsing() stops the parse loop, so
      // that this Symbol is what parse() returns; case 16 depends on this when it reads
      // parser2.parse().value.
      case 0:
        {
          Object RESULT = null;
          int start_valleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int start_valright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          ProgramNode start_val = (ProgramNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          RESULT = start_val;
          // The span runs from the left of the program symbol to the right of the final symbol, so
          // it covers the whole input.
          Symbol CUP$parser$result = new Symbol(0, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          CUP$parser$parser.done_parsing();
          return CUP$parser$result;
        }
      // Two-symbol program production: an entry expression at top-1 followed by the statement
      // sequence at top-0.
      case 1:
        {
          ProgramNode RESULT = null;
          int eleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int eright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          ExprNode e = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          StmtSeqNode s = (StmtSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          // The entry expression can be null here. Case 16 reads it back through entryExpr() and
          // rejects imported files where it is set.
          RESULT = new ProgramNode(e, s);
          // set position of this program
          RESULT.setEntryPosition(parser.inputFile(), parser.line(), eleft, eright);
          // Symbol number 1 spans both children, from the expression's left to the sequence's
          // right.
          Symbol CUP$parser$result = new Symbol(1, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Empty production: nothing is popped, so both the left and the right of the new Symbol are
      // taken from the right edge of the symbol already on top, which gives a zero-width span at
      // that point. The value stays null.
      case 2:
        {
          Object RESULT = null;
          Symbol CUP$parser$result = new Symbol(2, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Three-symbol production that keeps only the middle value: the expression at top-1 becomes
      // the result, and the surrounding tokens at top-2 and top-0 only widen the span.
      case 3:
        {
          ExprNode RESULT = null;
          int eleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int eright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          ExprNode e = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          RESULT = e;
          Symbol CUP$parser$result = new Symbol(2, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Same length and span as case 3, but the value is deliberately null; the three stacked
      // symbols are consumed and nothing is carried forward. This is one of the ways a null can
      // reach later actions that read this symbol.
      case 4:
        {
          ExprNode RESULT = null;
          RESULT = null;
          Symbol CUP$parser$result = new Symbol(2, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Empty production that starts a statement list: a fresh StmtSeqNode gets a zero-width span
      // at the right edge of the current top symbol. Case 6 then appends to this same object, so
      // every statement at this level ends up in the one list created here.
      case 5:
        {
          StmtSeqNode RESULT = null;
          StmtSeqNode n = new StmtSeqNode();
          RESULT = n;
          Symbol CUP$parser$result = new Symbol(5, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Left-recursive append: the list built so far is at top-1 and the new statement at top-0.
      // The list object is reused rather than copied, so the result is the same StmtSeqNode that
      // case 5 created.
      case 6:
        {
          StmtSeqNode RESULT = null;
          int slleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int slright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          StmtSeqNode sl = (StmtSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          StmtNode s = (StmtNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          // Statements are added in source order, because each reduction appends the statement
          // that was matched last.
          sl.addElement(s);
          RESULT = sl;
          // set position of this statement
          s.setPosition(parser.inputFile(), parser.line(), sleft, sright);
          // The list's span widens: its left stays the left of the earliest list symbol and its
          // right moves to the new statement's right.
          Symbol CUP$parser$result = new Symbol(5, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Four-symbol section production: the statement list at top-1 is wrapped as a code section,
      // and the tokens at top-3, top-2 and top-0 only frame it. Cases 7 to 11 share this shape and
      // symbol number 11 and differ only in the section node they build.
      case 7:
        {
          StmtNode RESULT = null;
          int slleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int slright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          StmtSeqNode sl = (StmtSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          // The section keeps a reference to the list, so statements appended to it earlier are
          // the section's contents.
          RESULT = new CodeSectionNode(sl);
          Symbol CUP$parser$result = new Symbol(11, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Same four-symbol shape as case 7, wrapping the list as a ConstSectionNode.
      case 8:
        {
          StmtNode RESULT = null;
          int slleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int slright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          StmtSeqNode sl = (StmtSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          RESULT = new ConstSectionNode(sl);
          Symbol CUP$parser$result = new Symbol(11, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Same four-symbol shape as case 7, wrapping the list as a DataSectionNode.
      case 9:
        {
          StmtNode RESULT = null;
          int slleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int slright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          StmtSeqNode sl = (StmtSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          RESULT = new DataSectionNode(sl);
          Symbol CUP$parser$result = new Symbol(11, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Same four-symbol shape as case 7, wrapping the list as a LocalSectionNode.
      case 10:
        {
          StmtNode RESULT = null;
          int slleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int slright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          StmtSeqNode sl = (StmtSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          RESULT = new LocalSectionNode(sl);
          Symbol CUP$parser$result = new Symbol(11, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Same four-symbol shape as case 7, wrapping the list as an AbsSectionNode.
      case 11:
        {
          StmtNode RESULT = null;
          int slleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int slright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          StmtSeqNode sl = (StmtSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          RESULT = new AbsSectionNode(sl);
          Symbol CUP$parser$result = new Symbol(11, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Seven-symbol block production: a String at top-5, an expression at top-4, a name sequence
      // at top-3 and statements at top-1, with tokens at top-6, top-2 and top-0. Unlike case 13,
      // the value at top-5 is a String, and the first BlockNode argument is fixed.
      case 12:
        {
          StmtNode RESULT = null;
          int flleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 5)).left;
          int flright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 5)).right;
          String fl = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 5)).value;
          int enleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 4)).left;
          int enright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 4)).right;
          ExprNode en = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 4)).value;
          int fleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left;
          int fright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).right;
          NameSeqNode f = (NameSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          StmtSeqNode s = (StmtSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          // Passes the literal 1 where case 13 passes an integer taken from the stack, so these
          // two productions build the same node type with different first arguments.
          RESULT = new BlockNode(1, fl, en, f, s);
          // The span starts at top-6, the first of the seven symbols, and ends at the closing
          // symbol at top-0.
          Symbol CUP$parser$result = new Symbol(11, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 6)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Eight-symbol block production, one longer than case 12: a leading Integer at top-7, then a
      // String at top-5, an expression at top-4, a name sequence at top-3 and statements at top-1.
      // The symbols at top-6, top-2 and top-0 are tokens whose values are not read.
      case 13:
        {
          StmtNode RESULT = null;
          int flleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 7)).left;
          int flright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 7)).right;
          Integer fl = (Integer) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 7)).value;
          int nlleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 5)).left;
          int nlright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 5)).right;
          String nl = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 5)).value;
          int enleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 4)).left;
          int enright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 4)).right;
          ExprNode en = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 4)).value;
          int fleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left;
          int fright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).right;
          NameSeqNode f = (NameSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          StmtSeqNode s = (StmtSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          // fl is unboxed with intValue(), so a null Integer at top-7 would throw here.
          RESULT = new BlockNode(fl.intValue(), nl, en, f, s);
          Symbol CUP$parser$result = new Symbol(11, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 7)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Error-recovery production of two symbols. An ErrorStmtNode is produced so that the
      // surrounding statement list still receives an element and the parse can continue after the
      // error.
      case 14:
        {
          StmtNode RESULT = null;
          RESULT = new ErrorStmtNode();
          Symbol CUP$parser$result = new Symbol(11, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Three-symbol error-recovery production. The Integer at top-2 is read but not used, so the
      // result is the same ErrorStmtNode that case 14 produces; only the span is wider, starting
      // at top-2.
      case 15:
        {
          StmtNode RESULT = null;
          int il0left = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int il0right = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          Integer i0 = (Integer) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          RESULT = new ErrorStmtNode();
          Symbol CUP$parser$result = new Symbol(11, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Import statement of three symbols: the quoted file name is at top-1. Its left and right
      // positions, sleft and sright, are the positions used for every error this case reports.
      case 16:
        {
          StmtNode RESULT = null;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          String s = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          // Every failure inside this block that is an IOException or an AssembleError turns the
          // statement into an ErrorStmtNode instead of ending the parse. A file that cannot be
          // opened falls under IOException. Other exceptions from the nested parse are not caught
          // here and leave do_action.
          try {
            // the fileName
            String fstr;
            // the imported file object
            FileName file;
            // the input stream
            FileInputStream fis;
            // the imported Yylex scanner
            Yylex yylex;
            // the imported parser
            parser parser2;
            // the imported program
            ProgramNode program;
            // converting the filename, removing the quotation marks
            fstr = Convert.parseString(s.substring(1, s.length() - 1));
            // creating the file object
            file = new FileName(parser.inputFile().getParent(), fstr);
            // opening the file input stream
            fis = new FileInputStream(file.file());
            // making the scanner
            yylex = new Yylex(fis);
            // making the parser
            parser2 = new parser(yylex, file);
            // parse the file, closing it however the parse ends
            try {
              // The nested parse runs to its own start production, where case 0 calls
              // done_parsing() and stores the ProgramNode as the value of the Symbol that parse()
              // returns. That is why the cast to ProgramNode holds.
              program = (ProgramNode) parser2.parse().value;
            } finally {
              // The finally block closes the stream whether the nested parse returns or throws. A
              // failure to close counts as an IOException and is handled below.
              fis.close();
            }
            // check if the imported file specifies an entry point
            if (program.entryExpr() != null)
              throw new AssembleError("imported files must not specify an entry point");
            // making the imported node
            RESULT = new ImportSectionNode(fstr, program.stmtSeq());
          } catch (IOException e) {
            // Any IOException is reported with the generic text "IO Exception", located at the
            // position of the import's file-name token in the importing file.
            PrintError.printError("IO Exception", parser.inputFile(), parser.line(), sleft, sright);
            // The failed import still yields a statement, so the enclosing list and later
            // reductions carry on unchanged.
            RESULT = new ErrorStmtNode();
          } catch (AssembleError e) {
            // AssembleError carries its own message. This covers the entry-point check above and
            // any AssembleError thrown by Convert.parseString or by the nested parse, for example
            // one that a nested import's conversion throws and that is not caught there.
            PrintError.printError(e.getMessage(), parser.inputFile(), parser.line(), sleft, sright);
            RESULT = new ErrorStmtNode();
          }
          // The span covers all three symbols of the import statement, from top-2 to top-0.
          Symbol CUP$parser$result = new Symbol(11, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Empty production for symbol 4: a null value with a zero-width span at the right edge of
      // the current top, used when the optional part is absent.
      case 17:
        {
          Object RESULT = null;
          Symbol CUP$parser$result = new Symbol(4, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Two-symbol form of symbol 4: a leading token at top-1 and the expression at top-0, which
      // is passed on as is. Together with case 17 this makes symbol 4 either null or an
      // expression.
      case 18:
        {
          ExprNode RESULT = null;
          int eleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int eright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          ExprNode e = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = e;
          Symbol CUP$parser$result = new Symbol(4, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Empty production for symbol 3: a null value with a zero-width span.
      case 19:
        {
          Object RESULT = null;
          Symbol CUP$parser$result = new Symbol(3, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Two-symbol form of symbol 3: a leading token at top-1 and the NameSeqNode at top-0, which
      // is passed on unchanged. Consumers of this symbol therefore receive either null (case 19)
      // or a name list.
      case 20:
        {
          NameSeqNode RESULT = null;
          int nleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int nright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          NameSeqNode n = (NameSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = n;
          Symbol CUP$parser$result = new Symbol(3, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Single-symbol production that relabels a statement list as symbol 6 without changing it.
      // The span is exactly that of the list.
      case 21:
        {
          Object RESULT = null;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          StmtSeqNode s = (StmtSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = s;
          Symbol CUP$parser$result = new Symbol(6, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Appends the statement at top-0 to the symbol-6 list at top-1 in place. Unlike cases 6, 26,
      // 28 and 30, no position is set on the appended statement here.
      case 22:
        {
          StmtSeqNode RESULT = null;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          StmtSeqNode s = (StmtSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          int s1left = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int s1right = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          StmtNode s1 = (StmtNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          s.addElement(s1);
          RESULT = s;
          Symbol CUP$parser$result = new Symbol(6, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Single-symbol production that relabels a statement list as symbol 7, in the same way as
      // case 21 does for symbol 6.
      case 23:
        {
          Object RESULT = null;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          StmtSeqNode s = (StmtSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = s;
          Symbol CUP$parser$result = new Symbol(7, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Appends the statement at top-0 to the symbol-7 list at top-1 in place. As in case 22, no
      // position is stamped on the statement.
      case 24:
        {
          StmtSeqNode RESULT = null;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          StmtSeqNode s = (StmtSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          int s1left = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int s1right = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          StmtNode s1 = (StmtNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          s.addElement(s1);
          RESULT = s;
          Symbol CUP$parser$result = new Symbol(7, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Empty production that starts a new symbol-8 statement list with a zero-width span. Case 26
      // then appends to it.
      case 25:
        {
          StmtSeqNode RESULT = null;
          StmtSeqNode n = new StmtSeqNode();
          RESULT = n;
          Symbol CUP$parser$result = new Symbol(8, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Appends a statement to the symbol-8 list, following the same pattern as case 6: a shared
      // list object, source order, and a position taken from the statement's own span.
      case 26:
        {
          StmtSeqNode RESULT = null;
          int slleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int slright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          StmtSeqNode sl = (StmtSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          StmtNode s = (StmtNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          sl.addElement(s);
          RESULT = sl;
          // set position of this statement
          s.setPosition(parser.inputFile(), parser.line(), sleft, sright);
          Symbol CUP$parser$result = new Symbol(8, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Empty production that starts a new symbol-9 statement list with a zero-width span.
      case 27:
        {
          StmtSeqNode RESULT = null;
          StmtSeqNode n = new StmtSeqNode();
          RESULT = n;
          Symbol CUP$parser$result = new Symbol(9, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Appends to the symbol-9 list in place and, like case 26, records the statement's own
      // position.
      case 28:
        {
          StmtSeqNode RESULT = null;
          int slleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int slright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          StmtSeqNode sl = (StmtSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          StmtNode s = (StmtNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          sl.addElement(s);
          RESULT = sl;
          // set position of this statement
          s.setPosition(parser.inputFile(), parser.line(), sleft, sright);
          Symbol CUP$parser$result = new Symbol(9, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Empty production that starts a new symbol-10 statement list with a zero-width span.
      case 29:
        {
          StmtSeqNode RESULT = null;
          StmtSeqNode n = new StmtSeqNode();
          RESULT = n;
          Symbol CUP$parser$result = new Symbol(10, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Appends to the symbol-10 list in place and records the statement's position, in the same
      // way as cases 26 and 28.
      case 30:
        {
          StmtSeqNode RESULT = null;
          int slleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int slright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          StmtSeqNode sl = (StmtSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          StmtNode s = (StmtNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          sl.addElement(s);
          RESULT = sl;
          // set position of this statement
          s.setPosition(parser.inputFile(), parser.line(), sleft, sright);
          Symbol CUP$parser$result = new Symbol(10, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Two-symbol label definition for symbol 12: the label name at top-1 and a closing token at
      // top-0. The first argument is fixed at 1 and the attached statement is null, because no
      // statement follows the label in this form.
      case 31:
        {
          StmtNode RESULT = null;
          int idleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int idright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          String id = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          RESULT = new LabelDefnStmtNode(1, id, null);
          Symbol CUP$parser$result = new Symbol(12, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Three-symbol form of case 31 with a leading Integer at top-2. Its unboxed value replaces
      // the fixed 1, so for example an Integer of 2 on the stack gives LabelDefnStmtNode(2, id,
      // null).
      case 32:
        {
          StmtNode RESULT = null;
          int cleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int cright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          Integer c = (Integer) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int idleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int idright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          String id = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          RESULT = new LabelDefnStmtNode(c.intValue(), id, null);
          Symbol CUP$parser$result = new Symbol(12, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Label followed by a statement: the name is at top-2, a separator at top-1 and the
      // statement at top-0. The statement becomes the third constructor argument instead of null,
      // and the first argument is again 1.
      case 33:
        {
          StmtNode RESULT = null;
          int ileft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int iright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          String i = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          StmtNode s = (StmtNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new LabelDefnStmtNode(1, i, s);
          Symbol CUP$parser$result = new Symbol(12, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Four-symbol form of case 33 with a leading Integer at top-3. Its value replaces the 1 and
      // the statement at top-0 is attached to the label.
      case 34:
        {
          StmtNode RESULT = null;
          int cleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left;
          int cright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).right;
          Integer c = (Integer) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).value;
          int ileft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int iright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          String i = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          StmtNode s = (StmtNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new LabelDefnStmtNode(c.intValue(), i, s);
          Symbol CUP$parser$result = new Symbol(12, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Three-symbol instruction production: the mnemonic String at top-2, the operand list at
      // top-1 and a terminating token at top-0. The operand list can be the empty OperandSeqNode
      // from case 84, so instructions without operands still get a list.
      case 35:
        {
          StmtNode RESULT = null;
          int mleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int mright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          String m = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int opleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int opright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          OperandSeqNode op = (OperandSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          // m is passed as the raw token text. Nothing here checks that it names a known
          // instruction.
          RESULT = new JalvotixStmtNode(m, op);
          Symbol CUP$parser$result = new Symbol(13, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Four-symbol initialised-data statement: an Integer at top-3 that is unboxed for the first
      // argument, a size list at top-2, a value expression at top-1 and a terminator at top-0.
      case 36:
        {
          StmtNode RESULT = null;
          int stleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left;
          int stright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).right;
          Integer st = (Integer) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          SizeSeqNode s = (SizeSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int eleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int eright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          ExprNode e = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          // s may be the empty SizeSeqNode from case 122, since that production makes the size
          // list optional.
          RESULT = new InitDataStmtNode(st.intValue(), s, e);
          Symbol CUP$parser$result = new Symbol(13, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // The same label-plus-statement construction as case 33 (name at top-2, statement at top-0,
      // first argument 1), but it reduces to symbol 13 instead of 12.
      case 37:
        {
          StmtNode RESULT = null;
          int ileft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int iright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          String i = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          StmtNode s = (StmtNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new LabelDefnStmtNode(1, i, s);
          Symbol CUP$parser$result = new Symbol(13, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Four-symbol label-plus-statement for symbol 13: the leading Integer at top-3 is unboxed
      // for the first argument and the statement at top-0 is attached.
      case 38:
        {
          StmtNode RESULT = null;
          int stleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left;
          int stright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).right;
          Integer st = (Integer) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).value;
          int ileft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int iright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          String i = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          StmtNode s = (StmtNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new LabelDefnStmtNode(st.intValue(), i, s);
          Symbol CUP$parser$result = new Symbol(13, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Two-symbol align statement with no explicit number: the AlignStmtNode is built with the
      // fixed value 7.
      case 39:
        {
          StmtNode RESULT = null;
          RESULT = new AlignStmtNode(7);
          Symbol CUP$parser$result = new Symbol(13, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Three-symbol align statement: the Integer between the keyword at top-2 and the terminator
      // at top-0 is unboxed and replaces the fixed 7 of case 39.
      case 40:
        {
          StmtNode RESULT = null;
          int ileft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int iright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          Integer i = (Integer) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          RESULT = new AlignStmtNode(i.intValue());
          Symbol CUP$parser$result = new Symbol(13, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Three-symbol uninitialised-data statement: an Integer at top-2 and a size list at top-1.
      // Unlike case 36 there is no value expression.
      case 41:
        {
          StmtNode RESULT = null;
          int stleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int stright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          Integer st = (Integer) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          SizeSeqNode s = (SizeSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          RESULT = new UninitDataStmtNode(st.intValue(), s);
          Symbol CUP$parser$result = new Symbol(13, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Four-symbol space statement: a leading token at top-3, an expression at top-2, a size list
      // at top-1 and a terminator at top-0. The span therefore starts at the leading token, not at
      // the expression.
      case 42:
        {
          StmtNode RESULT = null;
          int eleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int eright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          ExprNode e = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          SizeSeqNode s = (SizeSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          RESULT = new SpaceStmtNode(e, s);
          Symbol CUP$parser$result = new Symbol(13, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Five-symbol named compound statement: an Integer at top-4, the name at top-3, an opening
      // token at top-2, the inner statement list at top-1 and a closing token at top-0.
      case 43:
        {
          StmtNode RESULT = null;
          int flleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 4)).left;
          int flright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 4)).right;
          Integer fl = (Integer) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 4)).value;
          int ileft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left;
          int iright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).right;
          String i = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          StmtSeqNode s = (StmtSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          // The inner list object is shared, so the compound statement holds all statements
          // appended to it by earlier reductions.
          RESULT = new CompoundStmtNode(fl.intValue(), i, s);
          Symbol CUP$parser$result = new Symbol(13, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 4)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Four-symbol named compound statement without the leading Integer. The first argument
      // defaults to 1, as in the label productions.
      case 44:
        {
          StmtNode RESULT = null;
          int ileft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left;
          int iright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).right;
          String i = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          StmtSeqNode s = (StmtSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          RESULT = new CompoundStmtNode(1, i, s);
          Symbol CUP$parser$result = new Symbol(13, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Three-symbol anonymous compound statement: only the bracketed list at top-1 is kept. The
      // name argument is null, which is how it differs from the named forms in cases 43 and 44.
      case 45:
        {
          StmtNode RESULT = null;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          StmtSeqNode s = (StmtSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          RESULT = new CompoundStmtNode(1, null, s);
          Symbol CUP$parser$result = new Symbol(13, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Single-token statement that becomes a NullStmtNode. The span is that one token, so an
      // empty statement still has a position when case 26, 28 or 30 stamps it.
      case 46:
        {
          StmtNode RESULT = null;
          RESULT = new NullStmtNode();
          Symbol CUP$parser$result = new Symbol(13, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Single-symbol pass-through: a statement already built for another symbol is relabelled as
      // symbol 13 without wrapping.
      case 47:
        {
          StmtNode RESULT = null;
          int eleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int eright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          StmtNode e = (StmtNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = e;
          Symbol CUP$parser$result = new Symbol(13, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Two-symbol error recovery for symbol 13. It yields an ErrorStmtNode so that the enclosing
      // list still gets an element.
      case 48:
        {
          StmtNode RESULT = null;
          RESULT = new ErrorStmtNode();
          Symbol CUP$parser$result = new Symbol(13, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // A second two-symbol error-recovery production for symbol 13, with the same result as case
      // 48. The two differ only in the grammar rule that matched.
      case 49:
        {
          StmtNode RESULT = null;
          RESULT = new ErrorStmtNode();
          Symbol CUP$parser$result = new Symbol(13, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Label-plus-statement for symbol 14, the counterpart of case 33: the name is at top-2, the
      // statement at top-0 and the first argument is 1. Cases 50 to 62 repeat the symbol-13
      // constructions for symbol 14.
      case 50:
        {
          StmtNode RESULT = null;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          String s = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int s1left = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int s1right = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          StmtNode s1 = (StmtNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new LabelDefnStmtNode(1, s, s1);
          Symbol CUP$parser$result = new Symbol(14, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Four-symbol label-plus-statement for symbol 14. The leading Integer at top-3 is unboxed
      // for the first argument, for example 3 gives LabelDefnStmtNode(3, s, s1).
      case 51:
        {
          StmtNode RESULT = null;
          int cleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left;
          int cright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).right;
          Integer c = (Integer) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          String s = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int s1left = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int s1right = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          StmtNode s1 = (StmtNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new LabelDefnStmtNode(c.intValue(), s, s1);
          Symbol CUP$parser$result = new Symbol(14, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Two-symbol align for symbol 14 with the same fixed value 7 as case 39.
      case 52:
        {
          StmtNode RESULT = null;
          RESULT = new AlignStmtNode(7);
          Symbol CUP$parser$result = new Symbol(14, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Three-symbol align for symbol 14. The Integer at top-1 replaces the fixed 7.
      case 53:
        {
          StmtNode RESULT = null;
          int ileft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int iright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          Integer i = (Integer) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          RESULT = new AlignStmtNode(i.intValue());
          Symbol CUP$parser$result = new Symbol(14, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Uninitialised data for symbol 14, in the same layout as case 41: an Integer at top-2 and
      // sizes at top-1.
      case 54:
        {
          StmtNode RESULT = null;
          int stleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int stright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          Integer st = (Integer) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          SizeSeqNode s = (SizeSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          RESULT = new UninitDataStmtNode(st.intValue(), s);
          Symbol CUP$parser$result = new Symbol(14, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Space statement for symbol 14, in the same four-symbol layout as case 42, with the span
      // starting at the leading token at top-3.
      case 55:
        {
          StmtNode RESULT = null;
          int eleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int eright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          ExprNode e = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          SizeSeqNode s = (SizeSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          RESULT = new SpaceStmtNode(e, s);
          Symbol CUP$parser$result = new Symbol(14, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Five-symbol named compound statement for symbol 14, in the same layout as case 43.
      case 56:
        {
          StmtNode RESULT = null;
          int flleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 4)).left;
          int flright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 4)).right;
          Integer fl = (Integer) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 4)).value;
          int ileft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left;
          int iright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).right;
          String i = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          StmtSeqNode s = (StmtSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          RESULT = new CompoundStmtNode(fl.intValue(), i, s);
          Symbol CUP$parser$result = new Symbol(14, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 4)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Four-symbol named compound statement for symbol 14, with the first argument defaulting to
      // 1.
      case 57:
        {
          StmtNode RESULT = null;
          int ileft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left;
          int iright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).right;
          String i = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          StmtSeqNode s = (StmtSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          RESULT = new CompoundStmtNode(1, i, s);
          Symbol CUP$parser$result = new Symbol(14, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Anonymous compound statement for symbol 14. The null name marks it as unnamed.
      case 58:
        {
          StmtNode RESULT = null;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          StmtSeqNode s = (StmtSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          RESULT = new CompoundStmtNode(1, null, s);
          Symbol CUP$parser$result = new Symbol(14, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // A single token becomes a NullStmtNode for symbol 14.
      case 59:
        {
          StmtNode RESULT = null;
          RESULT = new NullStmtNode();
          Symbol CUP$parser$result = new Symbol(14, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Pass-through that relabels an existing statement as symbol 14.
      case 60:
        {
          StmtNode RESULT = null;
          int eleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int eright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          StmtNode e = (StmtNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = e;
          Symbol CUP$parser$result = new Symbol(14, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Two-symbol error recovery for symbol 14, producing an ErrorStmtNode.
      case 61:
        {
          StmtNode RESULT = null;
          RESULT = new ErrorStmtNode();
          Symbol CUP$parser$result = new Symbol(14, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // A second two-symbol error-recovery rule for symbol 14, with the same result as case 61.
      case 62:
        {
          StmtNode RESULT = null;
          RESULT = new ErrorStmtNode();
          Symbol CUP$parser$result = new Symbol(14, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Four-symbol identifier definition for symbol 15: the name at top-3, a separator at top-2,
      // the defining expression at top-1 and a terminator at top-0. The first argument is fixed at
      // 1.
      case 63:
        {
          StmtNode RESULT = null;
          int ileft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left;
          int iright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).right;
          String i = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).value;
          int eleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int eright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          ExprNode e = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          RESULT = new IdentDefnStmtNode(1, i, e);
          Symbol CUP$parser$result = new Symbol(15, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Five-symbol identifier definition with a leading Integer at top-4, which replaces the
      // fixed 1 of case 63.
      case 64:
        {
          StmtNode RESULT = null;
          int dleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 4)).left;
          int dright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 4)).right;
          Integer d = (Integer) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 4)).value;
          int ileft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left;
          int iright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).right;
          String i = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).value;
          int eleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int eright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          ExprNode e = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          // d is unboxed here, so the Integer produced by the production at top-4 must be
          // non-null.
          RESULT = new IdentDefnStmtNode(d.intValue(), i, e);
          Symbol CUP$parser$result = new Symbol(15, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 4)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // A single token becomes a NullStmtNode for symbol 15.
      case 65:
        {
          StmtNode RESULT = null;
          RESULT = new NullStmtNode();
          Symbol CUP$parser$result = new Symbol(15, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Pass-through that relabels an existing statement as symbol 15.
      case 66:
        {
          StmtNode RESULT = null;
          int eleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int eright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          StmtNode e = (StmtNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = e;
          Symbol CUP$parser$result = new Symbol(15, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Two-symbol error recovery for symbol 15.
      case 67:
        {
          StmtNode RESULT = null;
          RESULT = new ErrorStmtNode();
          Symbol CUP$parser$result = new Symbol(15, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // A second two-symbol error-recovery rule for symbol 15, with the same result as case 67.
      case 68:
        {
          StmtNode RESULT = null;
          RESULT = new ErrorStmtNode();
          Symbol CUP$parser$result = new Symbol(15, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Single-token production for symbol 16 that yields the fixed Integer 3. Cases 69 to 71 map
      // three different tokens to 3, 1 and 2.
      case 69:
        {
          Integer RESULT = null;
          RESULT = new Integer(3);
          Symbol CUP$parser$result = new Symbol(16, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Symbol 16 alternative yielding 1.
      case 70:
        {
          Integer RESULT = null;
          RESULT = new Integer(1);
          Symbol CUP$parser$result = new Symbol(16, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Symbol 16 alternative yielding 2.
      case 71:
        {
          Integer RESULT = null;
          RESULT = new Integer(2);
          Symbol CUP$parser$result = new Symbol(16, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Single-token production for symbol 17 yielding 11. Cases 72 to 83 give symbol 17 the
      // values 11, 12 and then 1 through 10 in order. The same integer can appear under both
      // symbols 16 and 17 (for example 1 in cases 70 and 74), and the parse table tells them apart
      // by symbol number, not by value.
      case 72:
        {
          Integer RESULT = null;
          RESULT = new Integer(11);
          Symbol CUP$parser$result = new Symbol(17, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Symbol 17 alternative yielding 12.
      case 73:
        {
          Integer RESULT = null;
          RESULT = new Integer(12);
          Symbol CUP$parser$result = new Symbol(17, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Symbol 17 alternative yielding 1.
      case 74:
        {
          Integer RESULT = null;
          RESULT = new Integer(1);
          Symbol CUP$parser$result = new Symbol(17, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Symbol 17 alternative yielding 2.
      case 75:
        {
          Integer RESULT = null;
          RESULT = new Integer(2);
          Symbol CUP$parser$result = new Symbol(17, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Symbol 17 alternative yielding 3.
      case 76:
        {
          Integer RESULT = null;
          RESULT = new Integer(3);
          Symbol CUP$parser$result = new Symbol(17, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Symbol 17 alternative yielding 4.
      case 77:
        {
          Integer RESULT = null;
          RESULT = new Integer(4);
          Symbol CUP$parser$result = new Symbol(17, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Symbol 17 alternative yielding 5.
      case 78:
        {
          Integer RESULT = null;
          RESULT = new Integer(5);
          Symbol CUP$parser$result = new Symbol(17, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Symbol 17 alternative yielding 6.
      case 79:
        {
          Integer RESULT = null;
          RESULT = new Integer(6);
          Symbol CUP$parser$result = new Symbol(17, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Symbol 17 alternative yielding 7.
      case 80:
        {
          Integer RESULT = null;
          RESULT = new Integer(7);
          Symbol CUP$parser$result = new Symbol(17, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Symbol 17 alternative yielding 8.
      case 81:
        {
          Integer RESULT = null;
          RESULT = new Integer(8);
          Symbol CUP$parser$result = new Symbol(17, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Symbol 17 alternative yielding 9.
      case 82:
        {
          Integer RESULT = null;
          RESULT = new Integer(9);
          Symbol CUP$parser$result = new Symbol(17, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Symbol 17 alternative yielding 10.
      case 83:
        {
          Integer RESULT = null;
          RESULT = new Integer(10);
          Symbol CUP$parser$result = new Symbol(17, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Empty operand list for symbol 18, with a zero-width span. An instruction with no operands
      // still passes a non-null OperandSeqNode to case 35.
      case 84:
        {
          OperandSeqNode RESULT = null;
          OperandSeqNode n = new OperandSeqNode();
          RESULT = n;
          Symbol CUP$parser$result = new Symbol(18, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Symbol 18 as a non-empty list: the OperandSeqNode built by cases 86 and 87 is relabelled
      // unchanged.
      case 85:
        {
          OperandSeqNode RESULT = null;
          int oleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int oright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          OperandSeqNode o = (OperandSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = o;
          Symbol CUP$parser$result = new Symbol(18, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // The first operand starts a new list of exactly one element, which case 87 then extends.
      case 86:
        {
          OperandSeqNode RESULT = null;
          int oleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int oright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          OperandNode o = (OperandNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          OperandSeqNode n = new OperandSeqNode();
          n.addElement(o);
          RESULT = n;
          Symbol CUP$parser$result = new Symbol(19, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Three-symbol list extension: the list at top-2, a separator at top-1 and the next operand
      // at top-0. The same list object is appended to, so operands stay in source order; for
      // example a, b, c gives [a, b, c].
      case 87:
        {
          OperandSeqNode RESULT = null;
          int nleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int nright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          OperandSeqNode n = (OperandSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int oleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int oright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          OperandNode o = (OperandNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          n.addElement(o);
          RESULT = n;
          Symbol CUP$parser$result = new Symbol(19, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Two-symbol register operand: a prefix token at top-1 and the register expression at top-0,
      // which is wrapped in a RegisterNode. The span starts at the prefix.
      case 88:
        {
          OperandNode RESULT = null;
          int r1left = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int r1right = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          ExprNode r1 = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new RegisterNode(r1);
          Symbol CUP$parser$result = new Symbol(20, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // A bare expression at top-0 becomes a LiteralNode operand.
      case 89:
        {
          OperandNode RESULT = null;
          int dleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int dright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          ExprNode d = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new LiteralNode(d);
          Symbol CUP$parser$result = new Symbol(20, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Four-symbol indirect operand: the address expression at top-1 sits between tokens at
      // top-3, top-2 and top-0, and only the expression is kept.
      case 90:
        {
          OperandNode RESULT = null;
          int aleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int aright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          ExprNode a = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          RESULT = new IndirectRegisterNode(a);
          Symbol CUP$parser$result = new Symbol(20, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Five-symbol offset operand: the base expression at top-4 and the offset expression at
      // top-1, with tokens at top-3, top-2 and top-0 in between and after.
      case 91:
        {
          OperandNode RESULT = null;
          int bleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 4)).left;
          int bright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 4)).right;
          ExprNode b = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 4)).value;
          int oleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int oright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          ExprNode o = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          RESULT = new OffsetAddressNode(b, o);
          Symbol CUP$parser$result = new Symbol(20, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 4)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Additive level (symbol 21): the left operand at top-2, the operator token at top-1 and the
      // right operand at top-0. The left operand is itself a symbol-21 result, so a chain such as
      // a + b - c nests to the left as MinusNode(PlusNode(a, b), c).
      case 92:
        {
          ExprNode RESULT = null;
          int elleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int elright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          ExprNode e = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int drleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int drright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          ExprNode d = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new PlusNode(e, d);
          Symbol CUP$parser$result = new Symbol(21, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Subtraction at the additive level. The left operand comes first, so e - s keeps that
      // operand order.
      case 93:
        {
          ExprNode RESULT = null;
          int eleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int eright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          ExprNode e = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          ExprNode s = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new MinusNode(e, s);
          Symbol CUP$parser$result = new Symbol(21, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Lets a single lower-level expression stand as a symbol-21 expression without wrapping it.
      case 94:
        {
          ExprNode RESULT = null;
          int eleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int eright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          ExprNode e = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = e;
          Symbol CUP$parser$result = new Symbol(21, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Multiplicative level (symbol 22). Cases 95 to 103 all reduce to symbol 22, so *, /, %, the
      // three shifts, ^, | and & share one level here and group left to right among themselves.
      // They still bind tighter than + and -, so a + b * c builds PlusNode(a, TimesNode(b, c)).
      case 95:
        {
          ExprNode RESULT = null;
          int mleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int mright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          ExprNode m = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int rleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int rright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          ExprNode r = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new TimesNode(m, r);
          Symbol CUP$parser$result = new Symbol(22, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Division at the symbol-22 level, operands in source order.
      case 96:
        {
          ExprNode RESULT = null;
          int mleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int mright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          ExprNode m = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int rleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int rright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          ExprNode r = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new DivideNode(m, r);
          Symbol CUP$parser$result = new Symbol(22, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Remainder at the symbol-22 level, operands in source order.
      case 97:
        {
          ExprNode RESULT = null;
          int mleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int mright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          ExprNode m = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int rleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int rright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          ExprNode r = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new ModNode(m, r);
          Symbol CUP$parser$result = new Symbol(22, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Left shift at the symbol-22 level: the shifted value at top-2 and the shift count at
      // top-0.
      case 98:
        {
          ExprNode RESULT = null;
          int bleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int bright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          ExprNode b = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          ExprNode s = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new LeftShiftNode(b, s);
          Symbol CUP$parser$result = new Symbol(22, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Right shift at the symbol-22 level. It is kept separate from the unsigned form in case 100
      // by node type.
      case 99:
        {
          ExprNode RESULT = null;
          int bleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int bright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          ExprNode b = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          ExprNode s = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new RightShiftNode(b, s);
          Symbol CUP$parser$result = new Symbol(22, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Unsigned right shift at the symbol-22 level.
      case 100:
        {
          ExprNode RESULT = null;
          int bleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int bright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          ExprNode b = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          ExprNode s = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new UnsignedRightShiftNode(b, s);
          Symbol CUP$parser$result = new Symbol(22, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Exclusive or, at the same level as multiplication. a * b ^ c therefore groups as
      // XOrNode(TimesNode(a, b), c).
      case 101:
        {
          ExprNode RESULT = null;
          int bleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int bright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          ExprNode b = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          ExprNode s = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new XOrNode(b, s);
          Symbol CUP$parser$result = new Symbol(22, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Inclusive or at the symbol-22 level.
      case 102:
        {
          ExprNode RESULT = null;
          int bleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int bright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          ExprNode b = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          ExprNode s = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new OrNode(b, s);
          Symbol CUP$parser$result = new Symbol(22, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // And at the symbol-22 level.
      case 103:
        {
          ExprNode RESULT = null;
          int bleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int bright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          ExprNode b = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          ExprNode s = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new AndNode(b, s);
          Symbol CUP$parser$result = new Symbol(22, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Lets a single unary-level expression stand as a symbol-22 expression unchanged.
      case 104:
        {
          ExprNode RESULT = null;
          int rleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int rright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          ExprNode r = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = r;
          Symbol CUP$parser$result = new Symbol(22, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Unary level (symbol 23): a prefix token at top-1 followed by an expression at top-0. The
      // expression is returned unchanged, so this prefix adds no node and only widens the span.
      case 105:
        {
          ExprNode RESULT = null;
          int eleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int eright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          ExprNode e = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = e;
          Symbol CUP$parser$result = new Symbol(23, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // A prefix token at top-1 followed by the operand at top-0 wraps the operand in a
      // NegateNode.
      case 106:
        {
          ExprNode RESULT = null;
          int eleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int eright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          ExprNode e = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new NegateNode(e);
          Symbol CUP$parser$result = new Symbol(23, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // A prefix token at top-1 followed by the operand at top-0 wraps the operand in a NotNode.
      case 107:
        {
          ExprNode RESULT = null;
          int eleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int eright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          ExprNode e = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new NotNode(e);
          Symbol CUP$parser$result = new Symbol(23, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Parenthesised expression: the inner expression at top-1 is returned without a wrapper
      // node, and grouping survives only in the tree's shape.
      case 108:
        {
          ExprNode RESULT = null;
          int eleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int eright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          ExprNode e = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          RESULT = e;
          Symbol CUP$parser$result = new Symbol(23, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Four-symbol cast: an Integer at top-2 between tokens at top-3 and top-1, and the operand
      // at top-0. The boxed Integer itself, not its int value, is passed to CastNode.
      case 109:
        {
          ExprNode RESULT = null;
          int ileft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int iright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          Integer i = (Integer) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int rleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int rright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          ExprNode r = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new CastNode(i, r);
          Symbol CUP$parser$result = new Symbol(23, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Integer literal parsed by Convert.parseLong with radix argument 8. The whole token text is
      // passed, including any leading marker digit, since no substring is taken.
      case 110:
        {
          ExprNode RESULT = null;
          int rleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int rright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          String r = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          try {
            // The parsed value is boxed into a Long before it goes into the node.
            RESULT = new IntConstNode(new Long(Convert.parseLong(r, 8)));
          } catch (AssembleError e) {
            // A bad literal is reported at the token's own left and right positions and does not
            // stop the parse.
            PrintError.printError(e.getMessage(), parser.inputFile(), parser.line(), rleft, rright);
            RESULT = new CharConstNode(new Character(' '));
          }
          Symbol CUP$parser$result = new Symbol(23, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Literal passed to Convert.parseLong with radix argument 10. Errors are handled exactly as
      // in case 110.
      case 111:
        {
          ExprNode RESULT = null;
          int dleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int dright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          String d = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          try {
            RESULT = new IntConstNode(new Long(Convert.parseLong(d, 10)));
          } catch (AssembleError e) {
            PrintError.printError(e.getMessage(), parser.inputFile(), parser.line(), dleft, dright);
            RESULT = new CharConstNode(new Character(' '));
          }
          Symbol CUP$parser$result = new Symbol(23, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Literal passed to Convert.parseLong with radix argument 16 after dropping its first two
      // characters. For example, "0x1F" gives "1F". A token shorter than two characters would make
      // substring throw before the try's catch could help, because that exception is not an
      // AssembleError.
      case 112:
        {
          ExprNode RESULT = null;
          int hleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int hright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          String h = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          try {
            RESULT = new IntConstNode(new Long(Convert.parseLong(h.substring(2), 16)));
          } catch (AssembleError e) {
            PrintError.printError(e.getMessage(), parser.inputFile(), parser.line(), hleft, hright);
            RESULT = new CharConstNode(new Character(' '));
          }
          Symbol CUP$parser$result = new Symbol(23, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Character literal: the first and last characters, the quote marks, are stripped and the
      // rest goes to Convert.parseChar. For example, "'a'" gives "a".
      case 113:
        {
          ExprNode RESULT = null;
          int cleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int cright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          String c = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          try {
            RESULT = new CharConstNode(Convert.parseChar(c.substring(1, c.length() - 1)));
          } catch (AssembleError e) {
            PrintError.printError(e.getMessage(), parser.inputFile(), parser.line(), cleft, cright);
            RESULT = new CharConstNode(new Character(' '));
          }
          Symbol CUP$parser$result = new Symbol(23, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Floating literal converted directly with the Double constructor. Unlike the other literal
      // cases there is no catch here, so an exception from that constructor propagates out of this
      // method.
      case 114:
        {
          ExprNode RESULT = null;
          int fleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int fright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          String f = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new FloatConstNode(new Double(f));
          Symbol CUP$parser$result = new Symbol(23, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // String literal: the surrounding quote marks are removed by taking the characters from
      // index 1 up to length minus 1, and the rest is passed to Convert.parseString.
      case 115:
        {
          ExprNode RESULT = null;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          String s = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          try {
            RESULT = new StringConstNode(Convert.parseString(s.substring(1, s.length() - 1)));
          } catch (AssembleError e) {
            PrintError.printError(e.getMessage(), parser.inputFile(), parser.line(), sleft, sright);
            // On a conversion error the literal becomes an empty string constant, so the statement
            // keeps a StringConstNode of the expected type.
            RESULT = new StringConstNode("");
          }
          Symbol CUP$parser$result = new Symbol(23, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // A name expression at top-0 is relabelled as a symbol-23 operand without change.
      case 116:
        {
          ExprNode RESULT = null;
          int nleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int nright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          ExprNode n = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = n;
          Symbol CUP$parser$result = new Symbol(23, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Starts a symbol-24 name list with a single name.
      case 117:
        {
          NameSeqNode RESULT = null;
          int nleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int nright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          ExprNode n = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          NameSeqNode s = new NameSeqNode();
          s.addElement(n);
          RESULT = s;
          Symbol CUP$parser$result = new Symbol(24, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Three-symbol list extension: the list at top-2, a separator at top-1 and the next name at
      // top-0, appended in place in source order.
      case 118:
        {
          NameSeqNode RESULT = null;
          int nleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int nright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          NameSeqNode n = (NameSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          ExprNode s = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          n.addElement(s);
          RESULT = n;
          Symbol CUP$parser$result = new Symbol(24, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // A single token yields an EnclosingNameNode, which has no constructor arguments, so the
      // token's text is not kept.
      case 119:
        {
          EnclosingNameNode RESULT = null;
          EnclosingNameNode n = new EnclosingNameNode();
          RESULT = n;
          Symbol CUP$parser$result = new Symbol(26, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // An identifier token's text is wrapped as a SimpleNameNode, the base case for qualified
      // names.
      case 120:
        {
          ExprNode RESULT = null;
          int nleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int nright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          String n = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new SimpleNameNode(n);
          Symbol CUP$parser$result = new Symbol(26, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Three-symbol qualified name: the prefix name at top-2, a separator at top-1 and the next
      // identifier at top-0. Because the prefix is itself a name, a.b.c nests to the left as
      // QualifiedNameNode(QualifiedNameNode(a, b), c).
      case 121:
        {
          ExprNode RESULT = null;
          int nleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left;
          int nright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).right;
          ExprNode n = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).value;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right;
          String s = (String) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).value;
          RESULT = new QualifiedNameNode(n, s);
          Symbol CUP$parser$result = new Symbol(26, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 2)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Empty size list with a zero-width span. Data and space statements without sizes still
      // receive a non-null SizeSeqNode.
      case 122:
        {
          SizeSeqNode RESULT = null;
          SizeSeqNode n = new SizeSeqNode();
          RESULT = n;
          Symbol CUP$parser$result = new Symbol(25, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Four-symbol size list extension: the list so far at top-3, an opening token at top-2, a
      // size expression at top-1 and a closing token at top-0. Each bracketed size is appended in
      // place, in source order.
      case 123:
        {
          SizeSeqNode RESULT = null;
          int sleft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left;
          int sright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).right;
          SizeSeqNode s = (SizeSeqNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).value;
          int ileft = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).left;
          int iright = ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).right;
          ExprNode i = (ExprNode) ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 1)).value;
          s.addElement(i);
          RESULT = s;
          Symbol CUP$parser$result = new Symbol(25, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 3)).left, ((Symbol) CUP$parser$stack.elementAt(CUP$parser$top - 0)).right, RESULT);
          return CUP$parser$result;
        }
      // Reached only when the action number has no matching case, which means the parse tables and
      // this switch do not agree.
      default:
        throw new Exception("Invalid action number found in internal parse table");

    }
  }
}
