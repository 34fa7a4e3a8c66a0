package DISASSEMBLY;

public class TrapFlags {
    /*
	 Arithmetic Trap Register
	 
	 Code  Trap
	 0  Invalid operation(INV)
	 1  Divide by zero (DZE)
	 2  Overflow (FOV)
	 3  Underflow (UNF)
	 4  Inexact result (INE)
	 5  Integer overflow (IOV)
	*/
    
    public static final long INV         = 0x00000001;
    /**
     * Each flag is 1 shifted left by its trap code. For example, INE is code 4, and 1<<4 = 0x10.
     */
    public static final long DZE         = 0x00000002;
    public static final long FOV         = 0x00000004;
    public static final long UNF         = 0x00000008;
    public static final long INE         = 0x00000010;
    public static final long IOV         = 0x00000020;
    
    /**
     * Lists the flags from IOV, the highest bit, down to INV, separated by single spaces.
     */
    public static final String disassemble(long aTrap) {
        
        StringBuffer buffer = new StringBuffer();
        buffer.append("")
	 .append(FORMAT.Format.flag("IOV", aTrap&IOV, 3))
	 .append(" ")
	 .append(FORMAT.Format.flag("INE", aTrap&INE, 3))
	 .append(" ")
	 .append(FORMAT.Format.flag("UNF", aTrap&UNF, 3))
	 .append(" ")
	 .append(FORMAT.Format.flag("FOV", aTrap&FOV, 3))
	 .append(" ")
	 .append(FORMAT.Format.flag("DZE", aTrap&DZE, 3))
	 .append(" ")
	 .append(FORMAT.Format.flag("INV", aTrap&INV, 3));
	
	return buffer.toString();
    }
}
