package CODEFILE;

import USERERROR.UserError;

/**
 An AlphaCodeFile hides the representation of and access to an
 Alpha AXP program.
*/
public
interface AlphaCodeFile
{
	String name();

	/** base address of the segment */
	long memoryCodeStart()
	throws UserError;

	/** base address of the segment */
	long memoryConstStart()
	throws UserError;

	/** base address of the segment */
	long memoryGlobalTableStart()
	throws UserError;

	/** base address of the segment */
	long memoryInitStart()
	throws UserError;

	/** base address of the segment */
	long memoryUninitStart()
	throws UserError;

	/** base address of the segment */
	long memoryStackBase()
	throws UserError;

	/**
	 * Each size pairs with the memory...Start base of the same segment.
	 */
	long codeSize();

	long constSize();

	long globalTableSize();

	long initSize();

	long uninitSize();

	/** data at the given address */
	long data(long address)
	throws UserError;

	/** PC to begin program execution. */
	long programCounter()
	throws UserError;

	long globalPointer()
	throws UserError;

	/**
	 * Symbols read from the program, searchable by address.
	 */
	SymbolEntryList symbolEntryList();
}
