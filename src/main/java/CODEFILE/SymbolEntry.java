package CODEFILE;

import FORMAT.Format;

/** a named value in a symbol table */
public
class SymbolEntry
{
	private long	value;
	private String	name;
	/**
	 * Stays 0 when the two-argument constructor is used. It only breaks ties in less.
	 */
	private int	access;

	public long   value()	{return value;}
	public String name()	{return name;}
	public long   access()	{return access;}

	/** the symbol name along with an offset, i.e. symbol+0x12 */
	public String name(long address)
	{
		// Example: value 0x1000 and address 0x1012 give name, "+", then the hex of 0x12.
		long sub = address - value;

		if (sub == 0)
		return name;

		if (sub > 0)
		return name + "+" + Format.hex(sub);

		return name + "-" + Format.hex(-sub);
	}
	
	/** an entry in the symbol table */
	public SymbolEntry(){}

	public
	SymbolEntry(long value, String name)
	{
		this.value = value;
		this.name = name;
	}

	public
	SymbolEntry(long value, String name, int access)
	{
		this.value = value;
		this.name = name;
		this.access = access;
	}
	
	/** orders by value, then by access */
	public
	boolean less(SymbolEntry entry)
	{
		return value < entry.value || value == entry.value && access < entry.access;
	}

	/** compares value and name */
	public
	boolean equals(SymbolEntry entry)
	{
		// The parameter type is SymbolEntry, so this overloads Object.equals rather than
		// overriding it. access is not compared.
		return value == entry.value && name.equals(entry.name);
	}
}
