/*
 * Holds the integer codes of the assembler grammar's symbols and turns codes back into readable
 * text. The public constants number the 62 terminals from 0 to 61 with no gaps. The
 * package-private constants number the 27 non-terminals from 0 to 26. The two ranges overlap, so a
 * code only has meaning once it is known which kind it is: 23 is LONG as a terminal but Factor as
 * a non-terminal. Each of the three lookup methods is a pure switch on its own numbering, and each
 * falls back to an "unknown" string.
 */
package ASSEMBLER.PARSER;

/**
  * Symbol constants and name lookups for the terminals, non terminals
  * and rules of the assembler parser.
 **/


public class sym {
  /**
   * Terminal codes appear here in no particular order, but each value from 0 to 61 is used exactly
   * once. terminal_name matches on these same numbers written as literals, so changing a value
   * here means changing its case as well.
   */
  public final static int SPACE = 29;
  public final static int DIVIDE = 44;
  public final static int ABS = 12;
  public final static int ASCIIZ = 18;
  public final static int CONST = 9;
  public final static int WORD = 21;
  public final static int XOR = 49;
  public final static int DOUBLE = 28;
  public final static int PRIVATE = 14;
  public final static int UQUAD = 26;
  public final static int MINUS = 42;
  public final static int STRINGCONST = 56;
  public final static int DATA = 10;
  public final static int NOT = 52;
  public final static int AND = 51;
  public final static int SEMICOLON = 32;
  public final static int UNSIGNEDRIGHTSHIFT = 48;
  public final static int RIGHTSQ = 39;
  public final static int BLOCK = 6;
  public final static int OR = 50;
  public final static int COMMA = 34;
  public final static int UBYTE = 20;
  public final static int LEFTSQ = 38;
  public final static int PLUS = 41;
  public final static int ASSIGN = 53;
  public final static int CODE = 8;
  public final static int DOT = 54;
  public final static int LEFT = 36;
  public final static int QUAD = 25;
  public final static int EOF = 0;
  public final static int RIGHTCURLY = 3;
  /**
   * The lowercase error terminal, code 1, is the one the recovery rules use (rules 4, 14, 15, 48,
   * 49, 61, 62, 67 and 68). It is a different code from ERROR, which is 40.
   */
  public final static int error = 1;
  public final static int OCTINTCONST = 57;
  public final static int MOD = 45;
  public final static int ULONG = 24;
  public final static int IDENT = 61;
  public final static int HEXINTCONST = 59;
  public final static int ERROR = 40;
  public final static int LEFTCURLY = 2;
  public final static int BYTE = 19;
  public final static int IMPORT = 30;
  public final static int TIMES = 43;
  public final static int ENCLOSING = 31;
  public final static int FLOATCONST = 60;
  public final static int COLON = 33;
  public final static int ENTRY = 7;
  public final static int PROTECTED = 15;
  public final static int CHARCONST = 55;
  public final static int DOLLAR = 35;
  public final static int FLOAT = 27;
  public final static int PUBLIC = 13;
  public final static int EXTENDS = 4;
  public final static int UWORD = 22;
  public final static int LONG = 23;
  public final static int LOCAL = 11;
  public final static int RIGHTSHIFT = 47;
  public final static int USES = 5;
  public final static int RIGHT = 37;
  public final static int DECINTCONST = 58;
  public final static int ASCII = 17;
  public final static int ALIGN = 16;
  public final static int LEFTSHIFT = 46;
  /**
   * Non-terminal codes have no access modifier, so only classes in ASSEMBLER.PARSER can see them.
   * They run from 0 to 26 with no gaps, and $START is 0. The field named Type is only an int code
   * and is not the ENV Type class.
   */
  static final int Factor = 23;
  static final int SectionSeq = 5;
  static final int Expr = 21;
  static final int $START = 0;
  static final int Type = 17;
  static final int OperandSeqOpt = 18;
  static final int ExtendsOpt = 4;
  static final int Access = 16;
  static final int OperandSeq = 19;
  static final int EntryOpt = 2;
  static final int Term = 22;
  static final int Section = 11;
  static final int Program = 1;
  static final int UsesOpt = 3;
  static final int NameSeq = 24;
  static final int Operand = 20;
  static final int Name = 26;
  static final int AbsStmtSeq = 10;
  static final int LabelledUninitStmtSeq = 7;
  static final int LabelledInitStmtSeq = 6;
  static final int InitStmtSeq = 8;
  static final int UninitStmtSeq = 9;
  static final int SizeSeq = 25;
  static final int InitStmt = 13;
  static final int UninitStmt = 14;
  static final int AbsStmt = 15;
  static final int EndLabelStmt = 12;

  /**
       Maps between terminal identifiers and their text string representation
    */

  public static String terminal_name(int id) {
    // Each case returns the constant's own name for the matching code, so terminal_name(61) gives
    // "IDENT". The result is for messages only and is never parsed back into a code.
    switch (id) {
      case 0:
        return "EOF";
      case 1:
        return "error";
      case 2:
        return "LEFTCURLY";
      case 3:
        return "RIGHTCURLY";
      case 4:
        return "EXTENDS";
      case 5:
        return "USES";
      case 6:
        return "BLOCK";
      case 7:
        return "ENTRY";
      case 8:
        return "CODE";
      case 9:
        return "CONST";
      case 10:
        return "DATA";
      case 11:
        return "LOCAL";
      case 12:
        return "ABS";
      case 13:
        return "PUBLIC";
      case 14:
        return "PRIVATE";
      case 15:
        return "PROTECTED";
      case 16:
        return "ALIGN";
      case 17:
        return "ASCII";
      case 18:
        return "ASCIIZ";
      case 19:
        return "BYTE";
      case 20:
        return "UBYTE";

      case 21:
        return "WORD";
      case 22:
        return "UWORD";
      case 23:
        return "LONG";
      case 24:
        return "ULONG";
      case 25:
        return "QUAD";
      case 26:
        return "UQUAD";
      case 27:
        return "FLOAT";
      case 28:
        return "DOUBLE";
      case 29:
        return "SPACE";

      case 30:
        return "IMPORT";
      case 31:
        return "ENCLOSING";
      case 32:
        return "SEMICOLON";
      case 33:
        return "COLON";
      case 34:
        return "COMMA";
      case 35:
        return "DOLLAR";
      case 36:
        return "LEFT";
      case 37:
        return "RIGHT";
      case 38:
        return "LEFTSQ";
      case 39:
        return "RIGHTSQ";
      case 40:
        return "ERROR";
      case 41:
        return "PLUS";
      case 42:
        return "MINUS";
      case 43:
        return "TIMES";
      case 44:
        return "DIVIDE";
      case 45:
        return "MOD";
      case 46:
        return "LEFTSHIFT";
      case 47:
        return "RIGHTSHIFT";
      case 48:
        return "UNSIGNEDRIGHTSHIFT";
      case 49:
        return "XOR";
      case 50:
        return "OR";
      case 51:
        return "AND";
      case 52:
        return "NOT";
      case 53:
        return "ASSIGN";
      case 54:
        return "DOT";
      case 55:
        return "CHARCONST";
      case 56:
        return "STRINGCONST";
      case 57:
        return "OCTINTCONST";
      case 58:
        return "DECINTCONST";
      case 59:
        return "HEXINTCONST";
      case 60:
        return "FLOATCONST";
      case 61:
        return "IDENT";


        // No space is put before the number, so an out-of-range id such as 70 gives "unknown
        // terminal70". The method does not throw on bad input.
        default: return "unknown terminal" + id;
    }
  }
      /**
       Maps between non terminal identifiers and their text string representation
    */

  public static String non_terminal_name(int id) {
  // Follows the non-terminal numbering above, so non_terminal_name(5) gives "SectionSeq" even
  // though terminal code 5 is USES.
  switch (id) {
    case 0:
      return "$START";
    case 1:
      return "Program";
    case 2:
      return "EntryOpt";
    case 3:
      return "UsesOpt";
    case 4:
      return "ExtendsOpt";
    case 5:
      return "SectionSeq";
    case 6:
      return "LabelledInitStmtSeq";
    case 7:
      return "LabelledUninitStmtSeq";
    case 8:
      return "InitStmtSeq";
    case 9:
      return "UninitStmtSeq";
    case 10:
      return "AbsStmtSeq";
    case 11:
      return "Section";
    case 12:
      return "EndLabelStmt";
    case 13:
      return "InitStmt";
    case 14:
      return "UninitStmt";
    case 15:
      return "AbsStmt";
    case 16:
      return "Access";
    case 17:
      return "Type";
    case 18:
      return "OperandSeqOpt";
    case 19:
      return "OperandSeq";
    case 20:
      return "Operand";
    case 21:
      return "Expr";
    case 22:
      return "Term";
    case 23:
      return "Factor";
    case 24:
      return "NameSeq";
    case 25:
      return "SizeSeq";
    case 26:
      return "Name";

    // Any id outside 0 to 26 falls through to here, for example -1 gives "unknown non_terminal-1".
    default: return "unknown non_terminal" + id;
  }
}

 /**
      Maps between rule identifiers and their text string representation
   */


  public static String rule_name(int id) {

    // Each of the 124 rules, numbered 0 to 123, maps to its production text with every symbol
    // followed by a space. A right side with nothing after "::= " marks an empty production.
    switch (id) {
      case 0:
        // The start rule only accepts a Program when it is followed directly by EOF, so trailing
        // tokens cause a parse error.
        return "$START ::= Program EOF ";
      case 1:
        // A program is an optional ENTRY expression followed by statements, not by SectionSeq.
        // Top-level sections are reached through "InitStmt ::= Section" (rule 47), so code, const,
        // data, local, abs and block sections can all appear at the outer level.
        return "Program ::= EntryOpt InitStmtSeq ";
      case 2:
        return "EntryOpt ::= ";
      case 3:
        return "EntryOpt ::= ENTRY Expr SEMICOLON ";
      case 4:
        return "EntryOpt ::= ENTRY error SEMICOLON ";
      case 5:
        return "SectionSeq ::= ";
      case 6:
        return "SectionSeq ::= SectionSeq Section ";
      case 7:
        // CODE, CONST and DATA sections all take the same initialised statement form. Only LOCAL
        // uses the uninitialised form and only ABS uses the assignment form.
        return "Section ::= CODE LEFTCURLY LabelledInitStmtSeq RIGHTCURLY ";
      case 8:
        return "Section ::= CONST LEFTCURLY LabelledInitStmtSeq RIGHTCURLY ";
      case 9:
        return "Section ::= DATA LEFTCURLY LabelledInitStmtSeq RIGHTCURLY ";
      case 10:
        return "Section ::= LOCAL LEFTCURLY LabelledUninitStmtSeq RIGHTCURLY ";
      case 11:
        return "Section ::= ABS LEFTCURLY AbsStmtSeq RIGHTCURLY ";
      case 12:
        // A block needs an identifier and can then have an EXTENDS expression and a USES list of
        // names before its nested SectionSeq. Rules 14 and 15 skip input with error when something
        // other than an identifier follows BLOCK.
        return "Section ::= BLOCK IDENT ExtendsOpt UsesOpt LEFTCURLY SectionSeq RIGHTCURLY ";
      case 13:
        return "Section ::= Access BLOCK IDENT ExtendsOpt UsesOpt LEFTCURLY SectionSeq RIGHTCURLY ";
      case 14:
        return "Section ::= BLOCK error ";
      case 15:
        return "Section ::= Access BLOCK error ";
      case 16:
        return "Section ::= IMPORT STRINGCONST SEMICOLON ";
      case 17:
        return "ExtendsOpt ::= ";
      case 18:
        return "ExtendsOpt ::= EXTENDS Expr ";
      case 19:
        return "UsesOpt ::= ";
      case 20:
        return "UsesOpt ::= USES NameSeq ";
      case 21:
        // Both labelled sequences allow an EndLabelStmt after the last statement, so a label can
        // come at the very end of a section, where no statement follows for it to attach to.
        return "LabelledInitStmtSeq ::= InitStmtSeq ";
      case 22:
        return "LabelledInitStmtSeq ::= InitStmtSeq EndLabelStmt ";
      case 23:
        return "LabelledUninitStmtSeq ::= UninitStmtSeq ";
      case 24:
        return "LabelledUninitStmtSeq ::= UninitStmtSeq EndLabelStmt ";
      case 25:
        return "InitStmtSeq ::= ";
      case 26:
        return "InitStmtSeq ::= InitStmtSeq InitStmt ";
      case 27:
        return "UninitStmtSeq ::= ";
      case 28:
        return "UninitStmtSeq ::= UninitStmtSeq UninitStmt ";
      case 29:
        return "AbsStmtSeq ::= ";
      case 30:
        return "AbsStmtSeq ::= AbsStmtSeq AbsStmt ";
      case 31:
        // Rules 33 and 34 are recursive, so several labels, each with an optional Access, can
        // stack at the end of a sequence.
        return "EndLabelStmt ::= IDENT COLON ";
      case 32:
        return "EndLabelStmt ::= Access IDENT COLON ";
      case 33:
        return "EndLabelStmt ::= IDENT COLON EndLabelStmt ";
      case 34:
        return "EndLabelStmt ::= Access IDENT COLON EndLabelStmt ";
      case 35:
        // Rule 35 is an identifier with optional operands. Rules 36, 41 and 42 reserve typed or
        // sized storage. Rules 37 and 38 put a label in front of any statement, which means one
        // statement can carry several labels.
        return "InitStmt ::= IDENT OperandSeqOpt SEMICOLON ";
      case 36:
        return "InitStmt ::= Type SizeSeq Expr SEMICOLON ";
      case 37:
        return "InitStmt ::= IDENT COLON InitStmt ";
      case 38:
        return "InitStmt ::= Access IDENT COLON InitStmt ";
      case 39:
        return "InitStmt ::= ALIGN SEMICOLON ";
      case 40:
        return "InitStmt ::= ALIGN Type SEMICOLON ";
      case 41:
        return "InitStmt ::= Type SizeSeq SEMICOLON ";
      case 42:
        return "InitStmt ::= SPACE Expr SizeSeq SEMICOLON ";
      case 43:
        return "InitStmt ::= Access IDENT LEFTCURLY LabelledInitStmtSeq RIGHTCURLY ";
      case 44:
        return "InitStmt ::= IDENT LEFTCURLY LabelledInitStmtSeq RIGHTCURLY ";
      case 45:
        return "InitStmt ::= LEFTCURLY LabelledInitStmtSeq RIGHTCURLY ";
      case 46:
        return "InitStmt ::= SEMICOLON ";
      case 47:
        return "InitStmt ::= Section ";
      case 48:
        // Recovery discards input up to the next SEMICOLON or RIGHTCURLY, so parsing carries on
        // after a bad statement instead of stopping.
        return "InitStmt ::= error SEMICOLON ";
      case 49:
        return "InitStmt ::= error RIGHTCURLY ";
      case 50:
        return "UninitStmt ::= IDENT COLON UninitStmt ";
      case 51:
        return "UninitStmt ::= Access IDENT COLON UninitStmt ";
      case 52:
        return "UninitStmt ::= ALIGN SEMICOLON ";
      case 53:
        return "UninitStmt ::= ALIGN Type SEMICOLON ";
      case 54:
        // Uninitialised statements match the initialised ones except that there is no
        // identifier-with-operands form and no form with a trailing Expr value: a Type can only be
        // followed by sizes and a SEMICOLON.
        return "UninitStmt ::= Type SizeSeq SEMICOLON ";
      case 55:
        return "UninitStmt ::= SPACE Expr SizeSeq SEMICOLON ";
      case 56:
        return "UninitStmt ::= Access IDENT LEFTCURLY LabelledUninitStmtSeq RIGHTCURLY ";
      case 57:
        return "UninitStmt ::= IDENT LEFTCURLY LabelledUninitStmtSeq RIGHTCURLY ";
      case 58:
        return "UninitStmt ::= LEFTCURLY LabelledUninitStmtSeq RIGHTCURLY ";
      case 59:
        return "UninitStmt ::= SEMICOLON ";
      case 60:
        return "UninitStmt ::= Section ";
      case 61:
        return "UninitStmt ::= error SEMICOLON ";
      case 62:
        return "UninitStmt ::= error RIGHTCURLY ";
      case 63:
        // ABS statements only assign an expression to an identifier, which can have an Access.
        // They can also nest further sections.
        return "AbsStmt ::= IDENT ASSIGN Expr SEMICOLON ";
      case 64:
        return "AbsStmt ::= Access IDENT ASSIGN Expr SEMICOLON ";
      case 65:
        return "AbsStmt ::= SEMICOLON ";
      case 66:
        return "AbsStmt ::= Section ";
      case 67:
        return "AbsStmt ::= error SEMICOLON ";
      case 68:
        return "AbsStmt ::= error RIGHTCURLY ";
      case 69:
        return "Access ::= PUBLIC ";
      case 70:
        return "Access ::= PRIVATE ";
      case 71:
        return "Access ::= PROTECTED ";
      case 72:
        return "Type ::= ASCII ";
      case 73:
        return "Type ::= ASCIIZ ";
      case 74:
        return "Type ::= BYTE ";
      case 75:
        return "Type ::= UBYTE ";
      case 76:
        return "Type ::= WORD ";
      case 77:
        return "Type ::= UWORD ";
      case 78:
        return "Type ::= LONG ";
      case 79:
        return "Type ::= ULONG ";
      case 80:
        return "Type ::= QUAD ";
      case 81:
        return "Type ::= UQUAD ";
      case 82:
        return "Type ::= FLOAT ";
      case 83:
        return "Type ::= DOUBLE ";
      case 84:
        return "OperandSeqOpt ::= ";
      case 85:
        return "OperandSeqOpt ::= OperandSeq ";
      case 86:
        return "OperandSeq ::= Operand ";
      case 87:
        return "OperandSeq ::= OperandSeq COMMA Operand ";
      case 88:
        // The four operand forms are a plain Expr, a DOLLAR Expr, a DOLLAR Expr in LEFT and RIGHT,
        // and an Expr in front of that bracketed DOLLAR Expr.
        return "Operand ::= DOLLAR Expr ";
      case 89:
        return "Operand ::= Expr ";
      case 90:
        return "Operand ::= LEFT DOLLAR Expr RIGHT ";
      case 91:
        return "Operand ::= Expr LEFT DOLLAR Expr RIGHT ";
      case 92:
        // Only PLUS and MINUS are at Expr level, while TIMES, DIVIDE, MOD, the shifts, XOR, OR and
        // AND all sit at the tighter Term level. So 1 PLUS 2 OR 4 groups as 1 + (2 | 4), which is
        // 1 + 6 = 7, not (1 + 2) | 4 = 7 by chance; 1 PLUS 2 AND 4 gives 1 + 0 = 1 rather than 3 &
        // 4 = 0.
        return "Expr ::= Expr PLUS Term ";
      case 93:
        return "Expr ::= Expr MINUS Term ";
      case 94:
        return "Expr ::= Term ";
      case 95:
        return "Term ::= Term TIMES Factor ";
      case 96:
        return "Term ::= Term DIVIDE Factor ";
      case 97:
        return "Term ::= Term MOD Factor ";
      case 98:
        return "Term ::= Term LEFTSHIFT Factor ";
      case 99:
        return "Term ::= Term RIGHTSHIFT Factor ";
      case 100:
        return "Term ::= Term UNSIGNEDRIGHTSHIFT Factor ";
      case 101:
        return "Term ::= Term XOR Factor ";
      case 102:
        return "Term ::= Term OR Factor ";
      case 103:
        return "Term ::= Term AND Factor ";
      case 104:
        return "Term ::= Factor ";
      case 105:
        return "Factor ::= PLUS Factor ";
      case 106:
        return "Factor ::= MINUS Factor ";
      case 107:
        return "Factor ::= NOT Factor ";
      case 108:
        return "Factor ::= LEFT Expr RIGHT ";
      case 109:
        // A parenthesised Type in front of a Factor is told apart from a parenthesised Expr by the
        // token after LEFT, because Type only starts with type keywords.
        return "Factor ::= LEFT Type RIGHT Factor ";
      case 110:
        return "Factor ::= OCTINTCONST ";
      case 111:
        return "Factor ::= DECINTCONST ";
      case 112:
        return "Factor ::= HEXINTCONST ";
      case 113:
        return "Factor ::= CHARCONST ";
      case 114:
        return "Factor ::= FLOATCONST ";
      case 115:
        return "Factor ::= STRINGCONST ";
      case 116:
        return "Factor ::= Name ";
      case 117:
        return "NameSeq ::= Name ";
      case 118:
        return "NameSeq ::= NameSeq COMMA Name ";
      case 119:
        // A name begins with ENCLOSING or an IDENT and can then be lengthened with any number of
        // DOT IDENT parts.
        return "Name ::= ENCLOSING ";
      case 120:
        return "Name ::= IDENT ";
      case 121:
        return "Name ::= Name DOT IDENT ";
      case 122:
        // SizeSeq is zero or more bracketed expressions, so Type SEMICOLON alone is also matched
        // by rules 41 and 54.
        return "SizeSeq ::= ";
      case 123:
        return "SizeSeq ::= SizeSeq LEFTSQ Expr RIGHTSQ ";


      // Any id outside 0 to 123 returns "unknown rule" followed directly by the number.
      default: return "unknown rule" + id;
    }
  }
}
