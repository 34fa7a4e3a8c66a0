/* The assembler's lexer: turns a source file into the parser's tokens (ids from sym.java).
   The value of IDENT and of every constant is its text; left and right are character offsets
   into the file, right exclusive. A comment runs from // to the end of the line. */

package ASSEMBLER.PARSER;

import java_cup.runtime.Symbol;

%%

%class Yylex
%public
%function yylex
%type java_cup.runtime.Symbol
%char
%line
%unicode

%{
  /** Reads the file byte for byte, so that character offsets are file offsets. */
  public Yylex(java.io.InputStream in) {
    this(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.ISO_8859_1));
  }

  /** Lines of the last two tokens read, counting from 0. */
  private int tokenLine, previousLine;

  /** The line, counting from 1, of the token before the last one read: the parser has read
      one token ahead, so this is the line of the last token that it has taken. */
  public int line() {
    return previousLine + 1;
  }

  private Symbol token(int id) {
    previousLine = tokenLine;
    tokenLine = yyline;
    return new Symbol(id, (int) yychar, (int) yychar + yylength());
  }

  private Symbol text(int id) {
    Symbol symbol = token(id);
    symbol.value = yytext();
    return symbol;
  }
%}

Digit      = [0-9]
Exponent   = [eE] [+-]? {Digit}+
Escape     = \\ [^\r\n]

%%

[ \t\r\n\f]+                { }
"//" [^\r\n]*               { }

"block"                     { return token(sym.BLOCK); }
"extends"                   { return token(sym.EXTENDS); }
"uses"                      { return token(sym.USES); }
"entry"                     { return token(sym.ENTRY); }
"code"                      { return token(sym.CODE); }
"const"                     { return token(sym.CONST); }
"data"                      { return token(sym.DATA); }
"local"                     { return token(sym.LOCAL); }
"abs"                       { return token(sym.ABS); }
"public"                    { return token(sym.PUBLIC); }
"private"                   { return token(sym.PRIVATE); }
"protected"                 { return token(sym.PROTECTED); }
"align"                     { return token(sym.ALIGN); }
"ascii"                     { return token(sym.ASCII); }
"asciiz"                    { return token(sym.ASCIIZ); }
"byte"                      { return token(sym.BYTE); }
"ubyte"                     { return token(sym.UBYTE); }
"word"                      { return token(sym.WORD); }
"uword"                     { return token(sym.UWORD); }
"long"                      { return token(sym.LONG); }
"ulong"                     { return token(sym.ULONG); }
"quad"                      { return token(sym.QUAD); }
"uquad"                     { return token(sym.UQUAD); }
"float"                     { return token(sym.FLOAT); }
"double"                    { return token(sym.DOUBLE); }
"space"                     { return token(sym.SPACE); }
"import"                    { return token(sym.IMPORT); }
"enclosing"                 { return token(sym.ENCLOSING); }

"{"                         { return token(sym.LEFTCURLY); }
"}"                         { return token(sym.RIGHTCURLY); }
";"                         { return token(sym.SEMICOLON); }
":"                         { return token(sym.COLON); }
","                         { return token(sym.COMMA); }
"$"                         { return token(sym.DOLLAR); }
"("                         { return token(sym.LEFT); }
")"                         { return token(sym.RIGHT); }
"["                         { return token(sym.LEFTSQ); }
"]"                         { return token(sym.RIGHTSQ); }
"+"                         { return token(sym.PLUS); }
"-"                         { return token(sym.MINUS); }
"*"                         { return token(sym.TIMES); }
"/"                         { return token(sym.DIVIDE); }
"%"                         { return token(sym.MOD); }
"<<"                        { return token(sym.LEFTSHIFT); }
">>"                        { return token(sym.RIGHTSHIFT); }
">>>"                       { return token(sym.UNSIGNEDRIGHTSHIFT); }
"^"                         { return token(sym.XOR); }
"|"                         { return token(sym.OR); }
"&"                         { return token(sym.AND); }
"~"                         { return token(sym.NOT); }
"="                         { return token(sym.ASSIGN); }
"."                         { return token(sym.DOT); }

0 [0-7]+                    { return text(sym.OCTINTCONST); }
0 | [1-9] {Digit}*          { return text(sym.DECINTCONST); }
0 [xX] [0-9A-Fa-f]+         { return text(sym.HEXINTCONST); }
{Digit}+ "." {Digit}+ {Exponent}? | {Digit}+ {Exponent}
                            { return text(sym.FLOATCONST); }
\' ([^\'\\\r\n] | {Escape})+ \'
                            { return text(sym.CHARCONST); }
\" ([^\"\\\r\n] | {Escape})* \"
                            { return text(sym.STRINGCONST); }
[A-Za-z_] [A-Za-z0-9_]*     { return text(sym.IDENT); }

[^]                         { return token(sym.ERROR); }
<<EOF>>                     { return token(sym.EOF); }
