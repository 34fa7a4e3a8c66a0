/*
 * Loads a 64-bit literal into a register by storing its bits in a global table slot and emitting a
 * memory-format load that addresses the slot relative to register 29. genAddress reserves a 4-byte
 * instruction and an 8-byte, 8-aligned table slot; assemble fills the slot and encodes the
 * displacement.
 */
package ASSEMBLER.ASSEM;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.ENV.RelativeAddress;
import ASSEMBLER.NODE.OPERAND.LiteralNode;
import ASSEMBLER.NODE.OPERAND.OperandNode;
import ASSEMBLER.NODE.OPERAND.RegisterNode;
import ASSEMBLER.NODE.STMT.JalvotixStmtNode;
import ASSEMBLER.PARSER.AssembleError;

import JALVOTIX.Jalvotix;
import JALVOTIX.OpCode;

public class JalvotixInfoLoadImm extends JalvotixInfo {

  private int		opCode;

  public JalvotixInfoLoadImm(int opC) {
    opCode = opC;
  }

  public void genAddress(JalvotixStmtNode jalvotix) {
    jalvotix.allocSpace(4,4); 		// generate MEMORY instructions
    jalvotix.allocGlobalTableSpace(8,8); 	// point to real location
  }
  
  public int assemble(JalvotixStmtNode jalvotix)
  throws AssembleError {

    OperandNode op1, op2;
    Object register1, literal;
    RelativeAddress globalTableAddress;

    switch (jalvotix.operands().size()) {
      case 2:

        op1 = jalvotix.operands().elementAt(0);
        op2 = jalvotix.operands().elementAt(1);
        if (!(op1 instanceof RegisterNode) || !(op2 instanceof LiteralNode)) {
		  throw(new AssembleError("Invalid operand type"));
		}

		register1 = ((RegisterNode)op1).register();  // general jalvotix assignment
		literal = ((LiteralNode)op2).literal();

		globalTableAddress = jalvotix.globalTableAddress();

		// LDT stores the raw IEEE 754 bits of the double, so 1.0 becomes 0x3FF0000000000000; LDQ
		// stores Cast.quadValue of the literal.
		switch(opCode) {
		  case OpCode.LDT:
		    jalvotix.setGlobalTableData(Double.doubleToLongBits(Cast.doubleValue(literal)));
		    break;
		  case OpCode.LDQ:
		    jalvotix.setGlobalTableData(Cast.quadValue(literal));
		    break;
		  default:
		    throw(new AssembleError("Invalid opcode"));
		}

		// The displacement is the slot's offset from the table start, so a slot at start + 16
		// encodes 16.
		return Jalvotix.assembleMemory(opCode, Cast.regValue(register1), 29, (int)(globalTableAddress.value() - jalvotix.env().sectionData().globalTableStart()));

	    // 29 is global table pointer

      default:
        throw(new AssembleError("Invalid number of operands"));
    }
  }
}
