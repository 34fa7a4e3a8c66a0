package ASSEMBLER.ASSEM;

import JALVOTIX.Jalvotix;

/**
 * Encodes clearing a floating register as a floating operate instruction with floating register
 * 31 in the Fa and Fb fields, the operand in Fc and normal rounding.
 */
public class JalvotixInfoFClear extends JalvotixInfoClear {

  public JalvotixInfoFClear(int opC, int functCode) {
    super(opC, functCode);
  }

  protected int encode(int register) {
    return Jalvotix.assembleFOperate(opCode, functionCode, 2, 0, 0, 0, 31, 31, register);
  }
}
