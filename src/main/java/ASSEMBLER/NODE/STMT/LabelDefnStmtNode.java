/*
 * Binds a label to an address, either its own position in the section or the statement it
 * prefixes. The label is declared in the current environment with the section type as its kind.
 * The other passes forward to the prefixed statement when there is one.
 */
package ASSEMBLER.NODE.STMT;

import ASSEMBLER.ENV.Decl;
import ASSEMBLER.ENV.Env;
import ASSEMBLER.ENV.RelativeAddress;
import ASSEMBLER.PARSER.AssembleError;

public class LabelDefnStmtNode
  extends StmtNode
{
  private int accessRight;
  private String label;
  private StmtNode subStmt;
  private Decl decl;
  private RelativeAddress globalTableAddress;
  public LabelDefnStmtNode
    (int accessRight,
     String label,
     StmtNode subStmt)
  {
    super();
    
    this.accessRight = accessRight;
    this.label = label;
    this.subStmt = subStmt;
  }
  
  public String toString() {
    if (subStmt == null) {
      return "%-%n" + Decl.accessText(accessRight) + " " + label + ":%+";
    } else {
      return "%-%n" + Decl.accessText(accessRight) + " " + label + ":%+" + subStmt;
    }
  }
  
  public void genEnv
    (int sectionType,
     Env env)
    throws AssembleError
  {
    super.genEnv(sectionType,env);
    
    // The second argument is the section type itself, unlike the fixed values that the identifier
    // and compound statements pass.
    decl = env.declare(label,sectionType,accessRight);
    
    if (subStmt != null) {
      subStmt.genEnv(sectionType,env);
    }
  }
  
  public void lookup()
    throws AssembleError
  {
    if (subStmt != null) {
      subStmt.lookup();
    }
  }
  
  public void genAddress
    ()
    throws AssembleError
  {
    if (subStmt == null) {
      super.genAddress();
    } else {
      // The prefixed statement is placed first. The label then adopts that statement's addresses
      // instead of taking its own copy of the counters.
      subStmt.genAddress();
      setAddress(subStmt.address(),subStmt.globalTableAddress());
    }
    
    // With no prefixed statement, the value is the copy of the section counter taken by the base
    // genAddress.
    decl.setValue(address());
  }
  public void genCode
    ()
    throws AssembleError
  {
    if (subStmt != null) {
      subStmt.genCode();
    }
  }
}
