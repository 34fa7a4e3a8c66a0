/*
 * Picks the Ra and Rb register fields of a jump from how many operands the statement has and
 * whether each is a plain or an indirect register, then passes them with the stored opcode and
 * jump function to Jalvotix.assembleJump. Any unmatched shape or function raises AssembleError.
 */
package ASSEMBLER.ASSEM;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.NODE.OPERAND.IndirectRegisterNode;
import ASSEMBLER.NODE.OPERAND.OperandNode;
import ASSEMBLER.NODE.OPERAND.RegisterNode;
import ASSEMBLER.NODE.STMT.JalvotixStmtNode;
import ASSEMBLER.PARSER.AssembleError;

import JALVOTIX.Jalvotix;
import JALVOTIX.Jump;

public class JalvotixInfoJump extends JalvotixInfo {

  protected int		opCode;
  protected int		jumpFunction;

  public JalvotixInfoJump(int opC, int jFun) {

	// jFun specifies the method of jumping and whether the return address is stored

	// 00 jump		don't store return address
	// 01 jsr		store return address in ra register
	// 10 ret		don't store return address
	// 11 jsr_coroutine	store return address and use it


    opCode = opC;
    jumpFunction = jFun;
  }
  
  public int assemble(JalvotixStmtNode jalvotix)
  throws AssembleError {

	OperandNode op1, op2;
	Object register1, register2;

    // Every branch below returns or throws, so no case falls through into the next.
    switch (jalvotix.operands().size()) {
      case 0:
		// With no operands only RET is accepted, using the default fields given beside it.
		switch(jumpFunction) {
		  case Jump.RET:  // Ra = 31, Rb = 26
		    return Jalvotix.assembleJump(opCode, jumpFunction, 31, 26);
		  default:
		    throw(new AssembleError("Invalid number of operands"));
		}
      case 1:
	    op1 = jalvotix.operands().elementAt(0);
	 	// A plain register goes into Ra and is accepted only for RET and JSR_COROUTINE; an
	 	// indirect one goes into Rb, with Ra filled from the function: 31 for JMP and RET, 26 for
	 	// JSR and JSR_COROUTINE.
	 	if (op1 instanceof RegisterNode) {
	      switch (jumpFunction) {
	        case Jump.RET: case Jump.JSR_COROUTINE:  // Ra = reg, Rb = 26
	          register1 = ((RegisterNode)op1).register();
			  return Jalvotix.assembleJump(opCode, jumpFunction, Cast.regValue(register1), 26);
	        default:
	          throw(new AssembleError("Invalid number of operands"));
	      }
	    } else if (op1 instanceof IndirectRegisterNode) {
		  switch(jumpFunction) {
		    case Jump.JMP: case Jump.RET:  // Ra = 31, Rb = (reg)
		      register1 = ((IndirectRegisterNode)op1).register();
		      return Jalvotix.assembleJump(opCode, jumpFunction, 31, Cast.regValue(register1));
		    case Jump.JSR: case Jump.JSR_COROUTINE:  // Ra = 26, Rb = (reg)
		      register1 = ((IndirectRegisterNode)op1).register();
		      return Jalvotix.assembleJump(opCode, jumpFunction, 26, Cast.regValue(register1));
		    default:
		      throw(new AssembleError("Invalid number of operands"));
		  }
	    } else {
		  throw(new AssembleError("Invalid operand type"));
	    }
      // This form checks only the operand shapes, not the jump function, so any stored function is
      // encoded with both fields taken from the operands, e.g. register 1 and (register 2) give Ra
      // 1, Rb 2.
      case 2:
        op1 = jalvotix.operands().elementAt(0);
        op2 = jalvotix.operands().elementAt(1);
        if (!(op1 instanceof RegisterNode) || !(op2 instanceof IndirectRegisterNode)) {
		  throw(new AssembleError("Invalid operand type"));
		}

		register1 = ((RegisterNode)op1).register();  // reg1, (reg2) form
        register2 = ((IndirectRegisterNode)op2).register();
        return Jalvotix.assembleJump(opCode, jumpFunction, Cast.regValue(register1), Cast.regValue(register2));

      default:
        throw(new AssembleError("Invalid number of operands"));
    }
  }
}
