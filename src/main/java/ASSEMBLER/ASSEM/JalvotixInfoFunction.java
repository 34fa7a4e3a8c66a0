package ASSEMBLER.ASSEM;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.NODE.OPERAND.IndirectRegisterNode;
import ASSEMBLER.NODE.OPERAND.OperandNode;
import ASSEMBLER.NODE.STMT.JalvotixStmtNode;
import ASSEMBLER.PARSER.AssembleError;

import JALVOTIX.Jalvotix;

/**
 * Encodes memory-format instructions whose displacement field holds a function code. Only opcode
 * 0x18 is accepted; every other opcode and code combination raises AssembleError.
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
	Long zeroReg, ra;
	Object register1;

    // Every branch ends in return or throw, so no case falls through into the next.
    switch (jalvotix.operands().size()) {
      case 0:
	    switch (opCode) {
		  case 0x18:
			switch(memoryFunction) {
			  case 0x0000:
			  case 0x4000:  // Ra = Rb = 31, Disp = function code
			    zeroReg = new Long(31);
				ra = new Long(31);
                return Jalvotix.assembleMemory(opCode, Cast.regValue(zeroReg), Cast.regValue(ra), memoryFunction);
			  default:
			    throw(new AssembleError("Invalid operand type"));
		    }
		  default:
		    throw(new AssembleError("Invalid operand type"));
		}
      case 1:

        op1 = jalvotix.operands().elementAt(0);

        switch (opCode) {
		  case 0x18:
			switch(memoryFunction) {
			  // These codes put the register in the Ra field, while 0x8000 and 0xA000 below put it
			  // in Rb, so moving a code between the groups swaps the encoded fields.
			  case 0xE000:
			  case 0xF000:
			  case 0xC000:
			    if (op1 instanceof IndirectRegisterNode) {
			      register1 = ((IndirectRegisterNode)op1).register();   // Ra = (reg), Rb = 31
			      zeroReg = new Long(31);
                  return Jalvotix.assembleMemory(opCode, Cast.regValue(register1), Cast.regValue(zeroReg), memoryFunction);
				} else {
				  throw(new AssembleError("Invalid operand type"));
				}
			  case 0x8000:
			  case 0xA000:
			  	if (op1 instanceof IndirectRegisterNode) {
			      zeroReg = new Long(31);
                  register1 = ((IndirectRegisterNode)op1).register();  // Ra = 31, Rb = (reg)
                  return Jalvotix.assembleMemory(opCode, Cast.regValue(zeroReg), Cast.regValue(register1), memoryFunction);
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
