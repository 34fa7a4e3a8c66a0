/*
 * Names four translation-buffer invalidate codes, 0-3; getTLBControl extracts one from the two low
 * bits of a register value.
 */
package DISASSEMBLY;

import ALU.Bits;

/* Translation buffer invalidate control codes */

public abstract class TLBControl{
    public static final int TLBDELALL=0;
    public static final int TLBDELASM=1;
    public static final int TLBDELNOTASM=2;
    public static final int TLBDELUSER=3;

    public static int getTLBControl(long regtbC){
    return (int) Bits.getUnsigned(regtbC,0,2);
    }

	
}
