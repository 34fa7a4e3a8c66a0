/*
 * Encodes operate-format instructions from two- or three-operand statements. Flags hasA, hasB and
 * hasC say which of the three register fields the instruction uses, and the shorter constructor
 * sets all three. Three-operand forms require every field, while two-operand forms either reuse
 * the first register as destination or fix an unused field at 31. Literals go through
 * assembleLiteralOperate in the second field's place.
 */
package ASSEMBLER.ASSEM;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.NODE.OPERAND.LiteralNode;
import ASSEMBLER.NODE.OPERAND.OperandNode;
import ASSEMBLER.NODE.OPERAND.RegisterNode;
import ASSEMBLER.NODE.STMT.JalvotixStmtNode;
import ASSEMBLER.PARSER.AssembleError;

import JALVOTIX.Jalvotix;

public class JalvotixInfoOperate extends JalvotixInfo {

  private int		opCode;
  private int		functionCode;
  /**
   * Only all fields in use, A missing, or B missing can be encoded; any other combination makes
   * every form raise AssembleError.
   */
  private boolean	hasA, hasB, hasC;

  public JalvotixInfoOperate(int opC, int functCode, boolean a, boolean b, boolean c) {
    opCode = opC;
    functionCode = functCode;
    hasA = a;
    hasB = b;
    hasC = c;
  }

  public JalvotixInfoOperate(int opC, int functCode) {
    opCode = opC;
    functionCode = functCode;
    hasA = true;
    hasB = true;
    hasC = true;
  }
  
  public int assemble(JalvotixStmtNode jalvotix)
  throws AssembleError {

    OperandNode op1, op2, op3;
    Object register1, register2, register3, value;

    switch (jalvotix.operands().size()) {
      case 2:

        op1 = jalvotix.operands().elementAt(0);
        op2 = jalvotix.operands().elementAt(1);

        if (op1 instanceof RegisterNode && op2 instanceof RegisterNode) {  // two register instruction: op r1, r2

		  register1 = ((RegisterNode)op1).register();
		  register2 = ((RegisterNode)op2).register();
		  // With all fields in use, r1 fills both the first and third fields, so registers 3 and 4
		  // encode as 3, 4, 3; without A the operands shift to the second and third fields, and
		  // without B to the first and third.
		  if (hasA && hasB && hasC) {
			  return Jalvotix.assembleOperate(opCode,
							functionCode,
							Cast.regValue(register1),
							Cast.regValue(register2),
							Cast.regValue(register1));
		  } else if (!hasA && hasB && hasC) {
		  	  return Jalvotix.assembleOperate(opCode,
							functionCode,
							31,
							Cast.regValue(register1),
							Cast.regValue(register2));
		  } else if (hasA && !hasB && hasC) {
		  	  return Jalvotix.assembleOperate(opCode,
							functionCode,
							Cast.regValue(register1),
							31,
							Cast.regValue(register2));
	      } else {
    	      throw(new AssembleError("Invalid operand type"));
    	  }

        } else if (op1 instanceof RegisterNode && op2 instanceof LiteralNode) { // op r1, #lit with result in r1

		  register1 = ((RegisterNode)op1).register();
		  value = ((LiteralNode)op2).literal();
		  // Accepted only when all three fields are used; r1 is encoded in both the first and
		  // third fields.
		  if (hasA && hasB && hasC) {
			  return Jalvotix.assembleLiteralOperate(opCode,
							   functionCode,
							   Cast.regValue(register1),
							   Cast.literalValue(value),
							   Cast.regValue(register1));
		  } else {
    	      throw(new AssembleError("Invalid operand type"));
    	  }

        } else if (op1 instanceof LiteralNode && op2 instanceof RegisterNode) {

		  value = ((LiteralNode)op1).literal();
		  register2 = ((RegisterNode)op2).register();
		  // A leading literal is accepted only when A is unused, which leaves the first field at
		  // 31.
		  if (!hasA && hasB && hasC) {
			  return Jalvotix.assembleLiteralOperate(opCode,
							   functionCode,
							   31,
							   Cast.literalValue(value),
							   Cast.regValue(register2));
		  } else {
      	      throw(new AssembleError("Invalid operand type"));
      	  }

        } else {

		  throw(new AssembleError("Invalid operand type"));
        }

      // Every branch of the two-operand case returns or throws, so control never falls into this
      // case.
      case 3:

        op1 = jalvotix.operands().elementAt(0);
        op2 = jalvotix.operands().elementAt(1);
        op3 = jalvotix.operands().elementAt(2);

        // Three registers map directly to the three fields in order, e.g. 1, 2, 3 encode as 1, 2,
        // 3.
        if (op1 instanceof RegisterNode && op2 instanceof RegisterNode && op3 instanceof RegisterNode) {

		  register1 = ((RegisterNode)op1).register();
		  register2 = ((RegisterNode)op2).register();
		  register3 = ((RegisterNode)op3).register();
		  if (hasA && hasB && hasC) {
			  return Jalvotix.assembleOperate(opCode,
							functionCode,
							Cast.regValue(register1),
							Cast.regValue(register2),
							Cast.regValue(register3));
		  } else {
      	      throw(new AssembleError("Invalid operand type"));
      	  }

        } else if (op1 instanceof RegisterNode && op2 instanceof LiteralNode && op3 instanceof RegisterNode) {

		  // The register, literal, register form puts the literal in the second position and needs
		  // all three fields in use.
		  register1 = ((RegisterNode)op1).register();
		  value = ((LiteralNode)op2).literal();
		  register2 = ((RegisterNode)op3).register();
		  if (hasA && hasB && hasC) {
			  return Jalvotix.assembleLiteralOperate(opCode,
							functionCode,
							Cast.regValue(register1),
							Cast.literalValue(value),
							Cast.regValue(register2));
		  } else {
    	      throw(new AssembleError("Invalid operand type"));
    	  }

        } else {

		  throw(new AssembleError("Invalid operand type"));
        }

      default:
        throw(new AssembleError("Invalid number of operands"));
    }
  }
}
