/*
 * A Disassembly whose style and size cannot change: the setters do nothing and copy returns the
 * same object.
 */
package DISASSEMBLY;

import CODEFILE.SymbolEntryList;

/**Disassembly with no selection parameters*/
public final class FixedDisassembly extends Disassembly{
    public FixedDisassembly (long virtualAddress, SymbolEntryList symbolEntryList, int style, int size)
    {
	super(virtualAddress, symbolEntryList, style, size);
    }
    
    public FixedDisassembly (int style, int size)
    {
	this(0, null, style, size);
    }
    
    /**
     * Sharing this object is possible because its setters do nothing.
     */
    public Disassembly copy(){return this;}
    public void setStyle(int style){}
    public void setSize(int size){}
}
