package ASSEMBLER.ASSEM;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.NODE.OPERAND.LiteralNode;
import ASSEMBLER.NODE.OPERAND.OperandNode;
import ASSEMBLER.NODE.OPERAND.RegisterNode;
import ASSEMBLER.NODE.STMT.JalvotixStmtNode;
import ASSEMBLER.PARSER.AssembleError;

import JALVOTIX.Jalvotix;

/**
 * Encodes branches from a register and a target address. The displacement counts instructions
 * from the one after the branch. A target alone tests, or stores the return address in, register
 * 31, except for bsr, which stores it in register 26.
 */
public class JalvotixInfoBranch extends JalvotixInfo {

  private int		opCode;

  public JalvotixInfoBranch(int opC) {
    opCode = opC;
  }

  public int assemble(JalvotixStmtNode jalvotix)
  throws AssembleError {

    OperandNode op1, op2;
    Object register1, target;

    switch (jalvotix.operands().size()) {
      case 1:

        op1 = jalvotix.operands().elementAt(0);
        if (!(op1 instanceof LiteralNode)) {
		  throw(new AssembleError("Invalid operand type"));
		}

		register1 = new Long(opCode == 0x34 ? 26 : 31);  // br label, bsr label
		target = ((LiteralNode)op1).literal();
		break;

      case 2:

        op1 = jalvotix.operands().elementAt(0);
        op2 = jalvotix.operands().elementAt(1);
        if (!(op1 instanceof RegisterNode) || !(op2 instanceof LiteralNode)) {
		  throw(new AssembleError("Invalid operand type"));
		}

		register1 = ((RegisterNode)op1).register();  // reg, label form
		target = ((LiteralNode)op2).literal();
		break;

      default:
        throw(new AssembleError("Invalid number of operands"));
    }

    return Jalvotix.assembleBranch(opCode,
				Cast.regValue(register1),
				Cast.branchDisplacementValue(Cast.addressValue(target), Cast.addressValue(jalvotix.address())));
  }
}
