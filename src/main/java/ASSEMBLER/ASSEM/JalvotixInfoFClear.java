package ASSEMBLER.ASSEM;

/**
 * Encodes clearing a floating register as a floating operate instruction with the Fc field
 * alone: fclr f gives Fa = Fb = 31 and Fc = f.
 */
public class JalvotixInfoFClear extends JalvotixInfoFOperate {

  public JalvotixInfoFClear(int opC, int functCode) {
    super(opC, functCode, false, false, true);
  }
}
