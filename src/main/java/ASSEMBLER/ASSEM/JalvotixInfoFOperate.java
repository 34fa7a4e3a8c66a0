package ASSEMBLER.ASSEM;

import ASSEMBLER.ENV.Cast;
import ASSEMBLER.NODE.OPERAND.OperandNode;
import ASSEMBLER.NODE.OPERAND.RegisterNode;
import ASSEMBLER.NODE.STMT.JalvotixStmtNode;
import ASSEMBLER.PARSER.AssembleError;

import JALVOTIX.Jalvotix;

/**
 * Encodes floating operate instructions with normal rounding (where the form has a rounding
 * field) and no qualifier flags. hasA, hasB and hasC say which of the Fa, Fb and Fc fields the
 * instruction uses, and the short constructor enables all three. Absent fields are filled with
 * register 31. Operands are registers only.
 */
public class JalvotixInfoFOperate extends JalvotixInfo {

  private int		opCode;
  private int		functionCode;
  private boolean	hasA, hasB, hasC;

  public JalvotixInfoFOperate(int opC, int functCode, boolean a, boolean b, boolean c) {
    opCode = opC;
    functionCode = functCode;
    hasA = a;
    hasB = b;
    hasC = c;
  }

  public JalvotixInfoFOperate(int opC, int functCode) {
    this(opC, functCode, true, true, true);
  }

  public int assemble(JalvotixStmtNode jalvotix)
  throws AssembleError {

    int[] regs = new int[jalvotix.operands().size()];
    for (int i = 0; i < regs.length; i++) {
      OperandNode op = jalvotix.operands().elementAt(i);
      if (!(op instanceof RegisterNode)) {
        throw(new AssembleError("Invalid operand type"));
      }
      regs[i] = Cast.regValue(((RegisterNode)op).register());
    }

    switch (regs.length) {
      case 1:
        // Only the single-field forms: the register goes to the one field used.
        if (!hasA && hasB && !hasC) {
          return assemble(31, regs[0], 31);
        } else if (!hasA && !hasB && hasC) {
          return assemble(31, 31, regs[0]);
        }
        throw(new AssembleError("Invalid number of operands"));
      case 2:
        // As for the integer forms: with all fields present r1 is also the destination, and
        // without Fa or Fb the two registers go to the other source and Fc.
        if (hasA && hasB && hasC) {
          return assemble(regs[0], regs[1], regs[0]);
        } else if (!hasA && hasB && hasC) {
          return assemble(31, regs[0], regs[1]);
        } else if (hasA && !hasB && hasC) {
          return assemble(regs[0], 31, regs[1]);
        }
        throw(new AssembleError("Invalid number of operands"));
      case 3:
        if (hasA && hasB && hasC) {
          return assemble(regs[0], regs[1], regs[2]);
        }
        throw(new AssembleError("Invalid number of operands"));
      default:
        throw(new AssembleError("Invalid number of operands"));
    }
  }

  private int assemble(int regA, int regB, int regC) {
    // Normal rounding is 2; opcode 0x17 and the itof forms (0x14 with Fa) leave those bits 0.
    int rounding = (opCode == 23 || (opCode == 20 && hasA)) ? 0 : 2;
    return Jalvotix.assembleFOperate(opCode, functionCode, rounding, 0, 0, 0, regA, regB, regC);
  }
}
