package DISASSEMBLY;

import CODEFILE.SymbolEntry;
import CODEFILE.SymbolEntryList;

import EXECUTION.VIRTUALMEMORY.PageTable;

import FORMAT.Format;

import JALVOTIX.Jalvotix;

import STORAGE.CPU.CPU;
import STORAGE.PHYSICALMEMORY.Physical;

/** ways a longword can be formatted on the screen */
public class Disassembly {
    /** display nothing useful */
    public static final int NULL = 0;

    /** print 64 or less characters */
    public static final int BIN = NULL+1;

    /** print 22 or less characters */
    public static final int OCT = BIN+1;

    /** print 20 or less characters */
    public static final int DEC = OCT+1;

    /** print 16 characters */
    public static final int HEX = DEC+1;

    /** print as characters */
    public static final int CHAR = HEX+1;

    /** print as a symbol with an offset */
    public static final int SYMBOL = CHAR+1;

    /** print as page and offset */
    public static final int ADDRESS = SYMBOL+1;

    /** print as a virtual address */
    public static final int VIRTUALADDRESS = ADDRESS+1;

    /** print a T floating point number */
    public static final int TFLOAT = VIRTUALADDRESS+1;

    /** print a S floating point number */
    public static final int SFLOAT = TFLOAT+1;

    /** print a L floating point number */
    public static final int LFLOAT = SFLOAT+1;

    /** print as an instruction */
    public static final int JALVOTIX = LFLOAT+1;
        
    /** print as a page table entry */
    public static final int PTENTRY = JALVOTIX+1;

    /** print current cpu mode */
    public static final int CURRMODE = PTENTRY+1;

    /** print current palmode */
    public static final int PALMODE = CURRMODE+1;

    /** print current arithmetic trap summary parameter */
    public static final int ARITHSUMMARY = PALMODE+1;

    /** print current interrupt parameter */
    public static final int INTERRUPT =  ARITHSUMMARY+1;

    /** print current datasummary parameter */
    public static final int DATASUMMARY = INTERRUPT+1;

    /** print current iobuffer parameter */
    public static final int IOBUFFER = DATASUMMARY+1;

    /** print floating point control register */
    public static final int FPCNTL = IOBUFFER+1;

    private long virtualAddress;
    private SymbolEntryList symbolEntryList;
    private int style;
    private int size;

    /**
     * style must be one of the constants above, which run consecutively from NULL = 0.
     */
    public Disassembly (long virtualAddress, SymbolEntryList symbolEntryList, int style, int size)
    {
	this.virtualAddress = virtualAddress;
	this.symbolEntryList = symbolEntryList;
	this.style = style;
	this.size = size;
    }
	
    /**
     * No address or symbol list, so SYMBOL style falls back to the lookups in symbolic.
     */
    public Disassembly (int style, int size)
    {
	this(0, null, style, size);
    }

    public String toString(){
	return "Disassembly( "+style+", "+size+" )";
    }

    /**
     * The copy shares the same symbol list.
     */
    public Disassembly copy()
    {
	return new Disassembly(virtualAddress, symbolEntryList, style, size);
    }

    public SymbolEntryList symbolEntryList() {return symbolEntryList;}
    public int style() {return style;}
    public int size() {return size;}
	
    public void setStyle(int Value) {style = Value;}
    public void setSize(int Value) {size = Value;}
	
    /** 
     tries to return a nice string and returns the hex value as a string
     if no match. */
    public static String symbolic(SymbolEntryList list, long value)
    {
	SymbolEntry entry = null;

	// Lookup order: the given list, then the page table for the value, then, only when
	// CPU.getPAL() is 1, the list at the PAL base register.
	if (list == null)
	list = PageTable.symbolEntryList(value);

	if (list == null && CPU.getPAL() == 1)
	list = Physical.symbolEntryList(CPU.special().palBaseReg().read());

	// search only yields symbols at or below value, so the 256-byte window runs forward: 0x10FF
	// past 0x1000 is named, 0x1100 is shown in hex.
	if (list != null)
	entry = list.search(value);

	// only use a symbol within 256 bytes
	if (entry != null && Math.abs(value - entry.value()) < 256)
	return entry.name(value);

	else
	return Hex.disassemble(value);
    }

    public String disassemble(long Value)
    {
	switch (style)
	{ 
	case NULL:
	    return "Null";
	    
	case BIN:
	    return Bin.disassemble(Value);
	    
	case OCT:
	    return Oct.disassemble(Value);
	    
	case DEC:
	    return Dec.disassemble(Value);
	    
	case HEX:
	    return Hex.disassemble(Value);
	    
	case CHAR:
	    return Chr.disassemble(Value);
	    
	case SYMBOL:
	    return symbolic(symbolEntryList, Value);
	    
	case ADDRESS:
	    return Address.disassemble(Value);
	    
	case VIRTUALADDRESS:
	    return VirtualAddress.disassemble(Value);
	    
	case TFLOAT:
	    return Format.tFloat(Value);
	    
	case SFLOAT:
	    return Format.sFloat(Value);
	    
	case LFLOAT:
	    return Format.longFloat(Value);
	    
	case JALVOTIX:
	    // Only the low 32 bits of Value are decoded, via the int cast.
	    return (new Jalvotix((int)Value)).disassemble(virtualAddress, symbolEntryList);
	    
	case PTENTRY:
	    return PTE.disassemble(Value);
	    
	case CURRMODE:
	    return CurrMode.disassemble(Value);
	    
	case PALMODE:
	    return PALMode.disassemble(Value);
	    
	case ARITHSUMMARY:
	    return ArithSummary.disassemble(Value);
	    
	case INTERRUPT:
	    return Interrupt.disassemble(Value);
	    
	case DATASUMMARY:
	    return DataSummary.disassemble(Value);
	    
	case IOBUFFER:
	    return IOBuffer.disassemble(Value);
	    
	case FPCNTL:
	    return FPCR.disassemble(Value);

	// Unknown styles return text rather than throwing.
	default:
	    return "Unimplemented";
	}
    }
}
