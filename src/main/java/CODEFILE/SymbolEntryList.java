package CODEFILE;

import java.util.Vector;

public class SymbolEntryList
{
	/**
	 * Raw Vector; every element is cast to SymbolEntry.
	 */
	Vector list = new Vector();

	public int size()
	{
		return list.size();
	}
	
	public SymbolEntry elementAt(int Index)
	{
		return (SymbolEntry)list.elementAt(Index);
	}

	public void addElement(SymbolEntry Item)
	{
		list.addElement(Item);
	}
	
	// returns entries: list[from],...,list[to-1]
	public SymbolEntryList sublist(int from, int to)
	{
		SymbolEntryList NewList = new SymbolEntryList();
		
		// from and to are not range-checked; out-of-range indexes throw from Vector.
		for (int Index = from; Index < to; Index++)
		NewList.list.addElement(elementAt(Index));
		
		return NewList;
	}
	
	// shallow copy, the entries are shared
	public SymbolEntryList copy()
	{
		return sublist(0, size());
	}
	
	// linear search for the closest symbol at or before address
	public SymbolEntry search(long address)
	{
		SymbolEntry result = null;

		for (int i = 0; i < size(); i++)
		{
			SymbolEntry entry = elementAt(i);
			if (entry.value() <= address)
			{
				// Keeps the greatest value at or below address, with ties going to higher access.
				// Returns null when none qualifies.
				if (result == null || result.less(entry))
				result = entry;
			}
		}

		return result;
	}
}
