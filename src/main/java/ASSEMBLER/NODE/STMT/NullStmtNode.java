/*
 * Empty statement: it prints as a lone semicolon and keeps every base pass unchanged.
 */
package ASSEMBLER.NODE.STMT;

public class NullStmtNode
  extends StmtNode
{
  public String toString
    ()
  {
    return "%n;";
  }
}
