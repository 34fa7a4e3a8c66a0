package ASSEMBLER.ASSEM;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.NODE.OPERAND.IndirectRegisterNode;
import ASSEMBLER.NODE.OPERAND.OperandNode;
import ASSEMBLER.NODE.STMT.JalvotixStmtNode;
import ASSEMBLER.PARSER.AssembleError;

import JALVOTIX.Jalvotix;
import JALVOTIX.Misc;
import JALVOTIX.OpCode;

/**
 * Encodes memory-format instructions whose displacement field holds a function code. Only opcode
 * MISC is accepted; every other opcode and code combination raises AssembleError.
 */
public class JalvotixInfoFunction extends JalvotixInfo {

  private int		opCode;
  private int		memoryFunction;

  public JalvotixInfoFunction(int opC, int mFun) {
    opCode = opC;
    memoryFunction = mFun;
  }
  
  public int assemble(JalvotixStmtNode jalvotix)
  throws AssembleError {

	OperandNode op1;
	Object register1;

    // Every branch ends in return or throw, so no case falls through into the next.
    switch (jalvotix.operands().size()) {
      case 0:
	    switch (opCode) {
		  case OpCode.MISC:
			switch(memoryFunction) {
			  case Misc.TRAPB:
			  case Misc.MB:  // Ra = Rb = 31, Disp = function code
                return Jalvotix.assembleMemory(opCode, 31, 31, memoryFunction);
			  default:
			    throw(new AssembleError("Invalid operand type"));
		    }
		  default:
		    throw(new AssembleError("Invalid operand type"));
		}
      case 1:

        op1 = jalvotix.operands().elementAt(0);

        switch (opCode) {
		  case OpCode.MISC:
			switch(memoryFunction) {
			  // These codes put the register in the Ra field, while FETCH and FETCH_M below put it
			  // in Rb, so moving a code between the groups swaps the encoded fields.
			  case Misc.RC:
			  case Misc.RS:
			  case Misc.RPCC:
			    if (op1 instanceof IndirectRegisterNode) {
			      register1 = ((IndirectRegisterNode)op1).register();   // Ra = (reg), Rb = 31
                  return Jalvotix.assembleMemory(opCode, Cast.regValue(register1), 31, memoryFunction);
				} else {
				  throw(new AssembleError("Invalid operand type"));
				}
			  case Misc.FETCH:
			  case Misc.FETCH_M:
			  	if (op1 instanceof IndirectRegisterNode) {
                  register1 = ((IndirectRegisterNode)op1).register();  // Ra = 31, Rb = (reg)
                  return Jalvotix.assembleMemory(opCode, 31, Cast.regValue(register1), memoryFunction);
				} else {
				  throw(new AssembleError("Invalid operand type"));
				}
			  default:
				throw(new AssembleError("Invalid operand type"));
			}
          default:
            throw(new AssembleError("Invalid operand type"));
        }
      default:
        throw(new AssembleError("Invalid number of operands"));
    }
  }
}
