/*
 * Represents one machine instruction as opcode text plus operands. lookup finds the opcode's
 * JalvotixInfo and resolves the operands. genAddress copies the counters, then passes this node to
 * that info. genCode evaluates the operands, has the info encode this node, and writes the
 * resulting int at the node's address.
 */
package ASSEMBLER.NODE.STMT;

import ASSEMBLER.ASSEM.JalvotixInfo;
import ASSEMBLER.ASSEM.JalvotixTable;
import ASSEMBLER.ENV.Env;
import ASSEMBLER.NODE.OPERAND.OperandSeqNode;
import ASSEMBLER.PARSER.AssembleError;

public class JalvotixStmtNode
  extends StmtNode
{
  private String opCodeText;
  private OperandSeqNode operands;
  
  private int value;
  private JalvotixInfo jalvotixInfo;
  
  public String opCodeText
    ()
  {
    return opCodeText;
  }
  
  public OperandSeqNode operands
    ()
  {
    return operands;
  }
  
  public JalvotixStmtNode
    (String opCodeText,
     OperandSeqNode operands)
  {
    super();
    
    this.opCodeText = opCodeText;
    this.operands = operands;
  }
  
  public String toString
    ()
  {
    if (operands.size() == 0) {
      return "%n" + opCodeText + ";";
    } else {
      return "%n" + opCodeText + " " + operands + ";";
    }
  }
  
  public void genEnv
    (int sectionType,
     Env env)
    throws AssembleError
  {
    super.genEnv(sectionType,env);
    
    operands.genEnv(env);
  }
  
  public void lookup
    ()
    throws AssembleError
  {
    // An unknown opcode raises AssembleError here. jalvotixInfo is set only in this method, so
    // lookup must precede genAddress and genCode.
    jalvotixInfo = JalvotixTable.search(opCodeText);
    if (jalvotixInfo == null) {
      throw new AssembleError("Invalid opcode \"" + opCodeText + "\"");
    }
    
    operands.lookup();
  }
  
  public void genAddress
    ()
    throws AssembleError
  {
    super.genAddress();
    
    jalvotixInfo.genAddress(this);
  }
  
  public void genCode
    ()
    throws AssembleError
  {
    // Operands are evaluated before assemble receives this node, so it sees their values through
    // operands().
    operands.eval();
    
    value = jalvotixInfo.assemble(this);
    
    // setData writes size bytes at address(). size stays 0 unless allocSpace was called for this
    // node.
    setData(value);
  }
}
