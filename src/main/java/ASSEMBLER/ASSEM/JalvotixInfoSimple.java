/*
 * Encodes an instruction from its opcode and exactly one literal operand, which is converted by
 * Cast.dataOperandValue and passed to Jalvotix.assembleJalvotix; any other count or kind of
 * operand raises AssembleError.
 */
package ASSEMBLER.ASSEM;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.NODE.OPERAND.LiteralNode;
import ASSEMBLER.NODE.OPERAND.OperandNode;
import ASSEMBLER.NODE.STMT.JalvotixStmtNode;
import ASSEMBLER.PARSER.AssembleError;

import JALVOTIX.Jalvotix;

public class JalvotixInfoSimple extends JalvotixInfo {

  // This instruction has only opCode and 1 literal operand

  private int		opCode;

  public JalvotixInfoSimple(int opC) {
    opCode = opC;
  }

  public int assemble(JalvotixStmtNode jalvotix)
  throws AssembleError {

    OperandNode op1;
    Object value;

    switch (jalvotix.operands().size()) {
      case 1:

        op1 = jalvotix.operands().elementAt(0);
        // A register or indirect operand fails here even when the count is right.
        if (!(op1 instanceof LiteralNode)) {
		  throw(new AssembleError("Invalid operand type"));
		}

		value = ((LiteralNode)op1).literal();

		return Jalvotix.assembleJalvotix(opCode, Cast.dataOperandValue(value));

      default:
        throw(new AssembleError("Invalid number of operands"));
    }
  }
}
