package ASSEMBLER.ASSEM;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.NODE.OPERAND.OperandNode;
import ASSEMBLER.NODE.OPERAND.RegisterNode;
import ASSEMBLER.NODE.STMT.JalvotixStmtNode;
import ASSEMBLER.PARSER.AssembleError;

import JALVOTIX.Jalvotix;

/**
 * Encodes a floating register move or negation as a floating operate instruction with floating
 * register 31 in the Fa field and normal rounding.
 */
public class JalvotixInfoFMove extends JalvotixInfo {

  private int		opCode;
  private int		functionCode;

  public JalvotixInfoFMove(int opC, int functCode) {
    opCode = opC;
    functionCode = functCode;
  }

  public int assemble(JalvotixStmtNode jalvotix)
  throws AssembleError {

    OperandNode op1, op2;
    Object register1, register2;

    switch (jalvotix.operands().size()) {
      case 2:

        op1 = jalvotix.operands().elementAt(0);
        op2 = jalvotix.operands().elementAt(1);

        // Source comes first and destination second, so fmov f1, f2 encodes Fb = f1 and Fc = f2.
        if (!(op1 instanceof RegisterNode) || !(op2 instanceof RegisterNode)) {
		  throw(new AssembleError("Invalid operand type"));
		}

		register1 = ((RegisterNode)op1).register();
		register2 = ((RegisterNode)op2).register();
		return Jalvotix.assembleFOperate(opCode, functionCode, 2, 0, 0, 0,
						31,
						Cast.regValue(register1),
						Cast.regValue(register2));

      default:
        throw(new AssembleError("Invalid number of operands"));
    }
  }
}
