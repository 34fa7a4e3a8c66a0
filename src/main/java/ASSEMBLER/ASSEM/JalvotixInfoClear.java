package ASSEMBLER.ASSEM;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.NODE.OPERAND.OperandNode;
import ASSEMBLER.NODE.OPERAND.RegisterNode;
import ASSEMBLER.NODE.STMT.JalvotixStmtNode;
import ASSEMBLER.PARSER.AssembleError;

import JALVOTIX.Jalvotix;

/**
 * Encodes clearing an integer register as an operate instruction with register 31 in the Ra and
 * Rb fields and the operand in Rc.
 */
public class JalvotixInfoClear extends JalvotixInfo {

  private int		opCode;
  private int		functionCode;

  public JalvotixInfoClear(int opC, int functCode) {
    opCode = opC;
    functionCode = functCode;
  }

  public int assemble(JalvotixStmtNode jalvotix)
  throws AssembleError {

    OperandNode op1;
    Object register1;

    switch (jalvotix.operands().size()) {
      case 1:

        op1 = jalvotix.operands().elementAt(0);
        if (!(op1 instanceof RegisterNode)) {
		  throw(new AssembleError("Invalid operand type"));
		}

		register1 = ((RegisterNode)op1).register();
		return Jalvotix.assembleOperate(opCode, functionCode, 31, 31, Cast.regValue(register1));

      default:
        throw(new AssembleError("Invalid number of operands"));
    }
  }
}
