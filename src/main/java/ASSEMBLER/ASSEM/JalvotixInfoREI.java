package ASSEMBLER.ASSEM;

import ASSEMBLER.NODE.STMT.JalvotixStmtNode;
import ASSEMBLER.PARSER.AssembleError;

import JALVOTIX.Jalvotix;

/**
 * Encodes an instruction from its opcode alone. The operand field is always 0, and any operand
 * raises AssembleError.
 */
public class JalvotixInfoREI extends JalvotixInfo {

  // This instruction has only opCode and no operands
  // unlike simple, which has opcode and an operand

  private int		opCode;

  public JalvotixInfoREI(int opC) {
    opCode = opC;
  }

  public int assemble(JalvotixStmtNode jalvotix)
  throws AssembleError {

    switch (jalvotix.operands().size()) {
      case 0:
        return Jalvotix.assembleJalvotix(opCode, 0);
      default:
        throw(new AssembleError("Invalid number of operands"));
    }
  }
}
