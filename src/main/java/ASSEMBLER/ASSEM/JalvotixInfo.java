package ASSEMBLER.ASSEM;

import ASSEMBLER.NODE.STMT.JalvotixStmtNode;
import ASSEMBLER.PARSER.AssembleError;

/**
 * Base of the table entries that encode one mnemonic. Each entry reserves the instruction's space
 * when addresses are generated and packs its operands into a 32-bit instruction word.
 */
public abstract class JalvotixInfo {

  /**
   * Reserves one 4-byte instruction at 4-byte alignment.
   */
  public void genAddress(JalvotixStmtNode jalvotix) {
    jalvotix.allocSpace(4,4);
  }

  /**
   * Returns the instruction word for the statement's evaluated operands.
   */
  public abstract int assemble(JalvotixStmtNode jalvotix)
  throws AssembleError;
}
