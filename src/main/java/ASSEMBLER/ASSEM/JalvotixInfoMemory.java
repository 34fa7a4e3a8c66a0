/*
 * Encodes two-operand memory-format instructions whose first operand is always the register for
 * Ra; the second picks Rb and the displacement: (reg) gives that register and 0, offset(reg) gives
 * that register and the offset, and a bare literal gives Rb 31 with the literal as displacement.
 */
package ASSEMBLER.ASSEM;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.NODE.OPERAND.IndirectRegisterNode;
import ASSEMBLER.NODE.OPERAND.LiteralNode;
import ASSEMBLER.NODE.OPERAND.OffsetAddressNode;
import ASSEMBLER.NODE.OPERAND.OperandNode;
import ASSEMBLER.NODE.OPERAND.RegisterNode;
import ASSEMBLER.NODE.STMT.JalvotixStmtNode;
import ASSEMBLER.PARSER.AssembleError;

import JALVOTIX.Jalvotix;

public class JalvotixInfoMemory extends JalvotixInfo {

  private int		opCode;

  public JalvotixInfoMemory(int opC) {
    opCode = opC;
  }

  // MEMORY instrns use 16 bit signed VALUE as displacement

  public int assemble(JalvotixStmtNode jalvotix)
  throws AssembleError {

    OperandNode op1, op2;
    Object register1, register2, value;

    switch (jalvotix.operands().size()) {
      case 2:

        op1 = jalvotix.operands().elementAt(0);
        op2 = jalvotix.operands().elementAt(1);

        // Each branch requires op1 to be a RegisterNode, so a literal or indirect first operand
        // falls through to the final error.
        if (op1 instanceof RegisterNode && op2 instanceof IndirectRegisterNode) {

		  register1 = ((RegisterNode)op1).register();
		  register2 = ((IndirectRegisterNode)op2).register();
		  return Jalvotix.assembleMemory(opCode, Cast.regValue(register1), Cast.regValue(register2), 0);
		  // generate this instruction with displacement of 0

        } else if (op1 instanceof RegisterNode && op2 instanceof OffsetAddressNode) {

		  register1 = ((RegisterNode)op1).register();
		  register2 = ((OffsetAddressNode)op2).register();
		  value = ((OffsetAddressNode)op2).offset();
		  // Both the offset here and the bare literal below go through
		  // Cast.memoryDisplacementValue, so they share one conversion into the displacement
		  // field.
		  return Jalvotix.assembleMemory(opCode, Cast.regValue(register1), Cast.regValue(register2), Cast.memoryDisplacementValue(value));

        } else if (op1 instanceof RegisterNode && op2 instanceof LiteralNode) {  // LDA jalvotix from integer literal

		  register1 = ((RegisterNode)op1).register();
		  value = ((LiteralNode)op2).literal();
		  return Jalvotix.assembleMemory(opCode, Cast.regValue(register1), 31, Cast.memoryDisplacementValue(value));

        } else {

    	  throw(new AssembleError("Invalid operand type"));
    	}

      // Only exactly two operands are accepted.
      default:
        throw(new AssembleError("Invalid number of operands"));
    }
  }
}
