/*
 * Holds an ordered statement list and runs each pass over every element in order. When an
 * element's pass throws, the error is printed with that element's file and position, and the
 * element is replaced by an ErrorStmtNode. Later passes then do nothing for it, and the rest of
 * the list still runs. genEnv, lookup and genCode catch any Throwable, while genAddress catches
 * only AssembleError.
 */
package ASSEMBLER.NODE.STMT;

import ASSEMBLER.ENV.Env;
import ASSEMBLER.PARSER.AssembleError;
import ASSEMBLER.PARSER.PrintError;
import ASSEMBLER.TEXT.Print;

import java.util.Vector;

public class StmtSeqNode
  extends StmtNode
{
  /**
   * Raw Vector whose elements are all StmtNode, as added by addElement and cast back in elementAt.
   */
  private Vector list;
  
  public StmtSeqNode
    ()
  {
    super();
    
    list = new Vector();
  }
  
  public void addElement
    (StmtNode elem)
  {
    list.addElement(elem);
  }
  
  private void setElementAt
    (StmtNode elem,
     int pos)
  {
    list.setElementAt(elem,pos);
  }
  
  public int length
    ()
  {
    return list.size();
  }
  
  private StmtNode elementAt
    (int pos)
  {
    return (StmtNode)list.elementAt(pos);
  }
  
  public String toString
    ()
  {
    String text = "";
    for (int i = 0;i < length();i++) {
      StmtNode stmt = elementAt(i);
      text = text + stmt;
    }
    
    return text;
  }
  
  public void genEnv
    (int sectionType,
     Env env) throws AssembleError
  {
    super.genEnv(sectionType,env);
    
    for (int i = 0;i < length();i++) {
      StmtNode stmt = elementAt(i);
      
      try {
        stmt.genEnv(sectionType,env);
      } catch (Throwable e) {
        // The position comes from the original statement, captured before the replacement.
        setElementAt(new ErrorStmtNode(),i);
        PrintError.printError(Print.layout(e.getMessage()),
          stmt.inputFile(),
          stmt.line(),
          stmt.left(),
          stmt.right());
      }
    }
  }
  
  public void lookup()
  {
    for (int i = 0;i < length();i++) {
      StmtNode stmt = elementAt(i);
      
      try {
        stmt.lookup();
      } catch (Throwable e) {
        setElementAt(new ErrorStmtNode(),i);
        PrintError.printError(Print.layout(e.getMessage()),
          stmt.inputFile(),
          stmt.line(),
          stmt.left(),
          stmt.right());
      }
    }
  }
  
  public void genAddress()
    throws AssembleError
  {
    // An empty sequence still takes copies of the counters, so that CompoundStmtNode gets a
    // non-null address to record as its start.
    if (length() == 0) {
      super.genAddress();
    } else {
      for (int i = 0;i < length();i++) {
        StmtNode stmt = elementAt(i);
        
        try {
          // Only AssembleError is caught here, so an Error from computeAddress for an invalid
          // section propagates out of this method.
          stmt.genAddress();
        } catch (AssembleError e) {
          setElementAt(new ErrorStmtNode(),i);
          PrintError.printError(Print.layout(e.getMessage()),
            stmt.inputFile(),
            stmt.line(),
            stmt.left(),
            stmt.right());
        }
      }
      
      // The sequence starts where its first element was placed, and that address is read after all
      // elements are placed.
      StmtNode firstStmt = elementAt(0);
      setAddress(firstStmt.address(),firstStmt.globalTableAddress());
    }
  }
  
  public void genCode()
    throws AssembleError
  {
    super.genCode();
    
    for (int i = 0;i < length();i++) {
      StmtNode stmt = elementAt(i);
      
      try {
        stmt.genCode();
      } catch (Throwable e) {
        setElementAt(new ErrorStmtNode(),i);
        PrintError.printError(Print.layout(e.getMessage()),
          stmt.inputFile(),
          stmt.line(),
          stmt.left(),
          stmt.right());
      }
    }
  }
}
