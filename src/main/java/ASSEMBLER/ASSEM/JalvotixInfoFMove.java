package ASSEMBLER.ASSEM;

/**
 * Encodes a floating register move or negation as a floating operate instruction without the Fa
 * field: fmov f1, f2 gives Fa = 31, Fb = f1 and Fc = f2.
 */
public class JalvotixInfoFMove extends JalvotixInfoFOperate {

  public JalvotixInfoFMove(int opC, int functCode) {
    super(opC, functCode, false, true, true);
  }
}
