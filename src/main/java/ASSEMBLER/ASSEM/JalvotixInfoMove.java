/*
 * Encodes a move as an operate-format instruction with the first register field fixed at 31: a
 * register source is passed in the second field, a literal source goes through
 * assembleLiteralOperate in that same position, and the destination always goes in the third.
 */
package ASSEMBLER.ASSEM;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.NODE.OPERAND.LiteralNode;
import ASSEMBLER.NODE.OPERAND.OperandNode;
import ASSEMBLER.NODE.OPERAND.RegisterNode;
import ASSEMBLER.NODE.STMT.JalvotixStmtNode;
import ASSEMBLER.PARSER.AssembleError;

import JALVOTIX.Jalvotix;

public class JalvotixInfoMove extends JalvotixInfo {

  private int		opCode;
  private int		functionCode;

  public JalvotixInfoMove(int opC, int functCode) {
    opCode = opC;
    functionCode = functCode;
  }
  
  public int assemble(JalvotixStmtNode jalvotix)
  throws AssembleError {

    OperandNode op1, op2;
    Object register1, register2, value;

    switch (jalvotix.operands().size()) {
      case 2:

        op1 = jalvotix.operands().elementAt(0);
        op2 = jalvotix.operands().elementAt(1);

        // Operands are source then destination, so "r1, r2" yields fields 31, r1, r2.
        if (op1 instanceof RegisterNode && op2 instanceof RegisterNode) {  // bis jalvotix to move general register contents

		  register1 = ((RegisterNode)op1).register();
		  register2 = ((RegisterNode)op2).register();
		  return Jalvotix.assembleOperate(opCode,
						functionCode,
						31,
						Cast.regValue(register1),
						Cast.regValue(register2));

        } else if (op1 instanceof LiteralNode && op2 instanceof RegisterNode) {  // bis jalvotix to move value

		  // A literal is allowed only as the source; a register followed by a literal, like any
		  // other shape, raises AssembleError.
		  value = ((LiteralNode)op1).literal();
		  register2 = ((RegisterNode)op2).register();
		  return Jalvotix.assembleLiteralOperate(opCode,
							functionCode,
							31,
							Cast.literalValue(value),
							Cast.regValue(register2));

        } else {

    	  throw(new AssembleError("Invalid operand type"));
    	}

      default:
        throw(new AssembleError("Invalid number of operands"));
    }
  }
}
