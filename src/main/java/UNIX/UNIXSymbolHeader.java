/*
 * Parses the symbol table header at a given file offset, and in the same constructor loads the
 * file descriptors, procedure descriptors, local symbols and external symbols it locates. All
 * header fields are read before any descriptor is built, because each UNIXFileDescriptorEntry is
 * given this object, and the per-file offsets it supplies are added to the header's table offsets.
 * The result is three symbol lists: all locals, all externals, and a combined list that starts
 * from the file's section symbols and adds the locals and externals that pass UNIXSymbolEntry's
 * filters.
 */
package UNIX;

import ALU.Bits;

import CODEFILE.FileError;
import CODEFILE.SymbolEntryList;

public final class UNIXSymbolHeader
{
	/**
	 * Two shorts, eleven ints and twelve longs come to 4 + 44 + 96 bytes when those reads take 2,
	 * 4 and 8 bytes.
	 */
	public final static int SIZE = 144;

	private UNIXCodeFile file;
	private long magic;		//  sym. spec. magic no.		
	private long version;		//  version no.			
	private long lineSize;
	private long denseSize;
	private long procSize;		//  # pd entries			
	private long localSize;		//  # sum of local syms		
	private long optimizationSize;	//  # opt. entries		
	private long auxillarySize;	//  # aux. entries
	private long localStringSize;	//  size of local strings	
	private long externalStringSize;//  size for external strings	
	private long fileDescriptorSize;//  size for file descsr		
	private long relFileDescrSize;
	private long externalSize;	//  # external syms		
	private long lineBytes;
	private long lineOffset;
	private long denseOffset;
	private long procOffset;
	private long localOffset;
	private long optimizationOffset;
	private long auxillaryOffset;
	private long localStringOffset;
	private long externalStringOffset;
	private long fileDescriptorOffset;
	private long relFileDescrOffset;
	private long externalOffset;

	/**
	 * Sized from fileDescriptorSize and procSize; a procedure slot that no file descriptor covers
	 * stays null.
	 */
	private UNIXFileDescriptorEntry[] fileDescriptor;
	private UNIXProcDescriptorEntry[] procDescriptor;
	private SymbolEntryList localSymbol;
	private SymbolEntryList externalSymbol;
	private SymbolEntryList symbolEntryList;

 	public UNIXCodeFile file()                      { return file; }
 	public long magic()                             { return magic; }
 	public long version()                           { return version; }
 	public long lineSize()                          { return lineSize; }
 	public long denseSize()                         { return denseSize; }
 	public long procSize()                          { return procSize; }
 	public long localSize()                         { return localSize; }
 	public long optimizationSize()                  { return optimizationSize; }
 	public long auxillarySize()                     { return auxillarySize; }
 	public long localStringSize()                   { return localStringSize; }
 	public long externalStringSize()                { return externalStringSize; }
 	public long fileDescriptorSize()                { return fileDescriptorSize; }
 	public long relFileDescrSize()                  { return relFileDescrSize; }
 	public long externalSize()                      { return externalSize; }
 	public long lineBytes()                         { return lineBytes; }
 	public long lineOffset()                        { return lineOffset; }
 	public long denseOffset()                       { return denseOffset; }
 	public long procOffset()                        { return procOffset; }
 	public long localOffset()                       { return localOffset; }
 	public long optimizationOffset()                { return optimizationOffset; }
 	public long auxillaryOffset()                   { return auxillaryOffset; }
 	public long localStringOffset()                 { return localStringOffset; }
 	public long externalStringOffset()              { return externalStringOffset; }
 	public long fileDescriptorOffset()              { return fileDescriptorOffset; }
 	public long relFileDescrOffset()                { return relFileDescrOffset; }
 	public long externalOffset()                    { return externalOffset; }
	/**
	 * The long index is cast to int with no range check here, so an index outside the array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public UNIXFileDescriptorEntry fileDescriptor(long fileIndex)
												{ return fileDescriptor[(int) fileIndex]; }
	public UNIXProcDescriptorEntry procDescriptor(long procIndex)
		                                                        { return procDescriptor[(int) procIndex]; }
	public SymbolEntryList localSymbol()		{ return localSymbol; }
	public SymbolEntryList externalSymbol()	{ return externalSymbol; }
	public SymbolEntryList symbolEntryList()	{ return symbolEntryList; }
	public final int SMAGIC = 0x1992;

	public UNIXSymbolHeader(UNIXCodeFile file, long offset)
	 throws FileError
	{
		int i, j;
		UNIXFileDescriptorEntry f;
		String s;
		long symAddr;
		long strOffset;
		long strIndex;
		long value;
		int symbolType;
		int storageClass;
		long Info;

		this.file= file;
		// All header fields are read before the magic check runs.
		file.seek(offset);
		magic= file.readUnsignedShort();
		version= file.readUnsignedShort();
		lineSize= file.readUnsignedInt();
		denseSize= file.readUnsignedInt();
		procSize= file.readUnsignedInt();
		localSize= file.readUnsignedInt();
		optimizationSize= file.readUnsignedInt();
		auxillarySize= file.readUnsignedInt();
		localStringSize= file.readUnsignedInt();
		externalStringSize= file.readUnsignedInt();
		fileDescriptorSize= file.readUnsignedInt();
		relFileDescrSize= file.readUnsignedInt();
		externalSize= file.readUnsignedInt();
		lineBytes= file.readUnsignedLong();
		lineOffset= file.readUnsignedLong();
		denseOffset= file.readUnsignedLong();
		procOffset= file.readUnsignedLong();
		localOffset= file.readUnsignedLong();
		optimizationOffset= file.readUnsignedLong();
		auxillaryOffset= file.readUnsignedLong();
		localStringOffset= file.readUnsignedLong();
		externalStringOffset= file.readUnsignedLong();
		fileDescriptorOffset= file.readUnsignedLong();
		relFileDescrOffset= file.readUnsignedLong();
		externalOffset= file.readUnsignedLong();
		if (magic != SMAGIC) throw new FileError("File format error: Invalid symbol header");
		// Both counts size arrays, so values above Integer.MAX_VALUE are rejected before the int
		// casts below could wrap them.
		if (fileDescriptorSize > Integer.MAX_VALUE || procSize > Integer.MAX_VALUE)
			throw new FileError("File format error: Invalid symbol header");
		fileDescriptor= new UNIXFileDescriptorEntry[(int) fileDescriptorSize];
		procDescriptor= new UNIXProcDescriptorEntry[(int) procSize];
		localSymbol= new SymbolEntryList();
		externalSymbol= new SymbolEntryList();

		for (i= 0; i < fileDescriptorSize; i++)
		{
			// Each file descriptor is built with this header, whose fields are all set by this
			// point.
			f= new UNIXFileDescriptorEntry(this, i);
			fileDescriptor[i]= f;

			for (j= 0; j < f.procDescriptorSize(); j++)
			{
				// A file's procedures occupy the slots from procDescriptorOffset up to
				// procDescriptorOffset + procDescriptorSize - 1 of the shared array, and an index
				// outside the array aborts parsing with FileError.
				long procIndex= (long) f.procDescriptorOffset() + j;

				if (procIndex < 0 || procIndex >= procDescriptor.length)
					throw new FileError("File format error: Invalid procedure descriptor index");
				procDescriptor[(int) procIndex]= new UNIXProcDescriptorEntry(fileDescriptor[i], f.procDescriptorOffset() + j);
			}

			// Read local symbols
			for (j= 0; j < f.localSymbolSize(); j++)
			{
				// Local records are indexed by the file's first local plus j; for example,
				// localOffset 0x1000, file offset 3 and j 1 give 0x1000 + 4*16 = 0x1040. Names
				// come from this file's part of the local string table.
				symAddr= localOffset + (f.localSymbolOffset() + j) * (long) UNIXSymbolEntry.SYMRSIZE;
				strOffset= localStringOffset + f.localStringOffset();
				// The value is at +0 and the string index at +8, and the info word at +12 packs
				// the symbol type (6 bits from bit 0) and the storage class (5 bits from bit 6).
				value= file.readUnsignedLong(symAddr + 0);
				strIndex= file.readUnsignedInt(symAddr + 8);
				Info= file.readUnsignedInt(symAddr + 12);
				symbolType= (int) Bits.getUnsigned(Info, 0, 6);
				storageClass= (int) Bits.getUnsigned(Info, 6, 5);
				s= file.readString(strOffset + strIndex);
				localSymbol.addElement(new UNIXSymbolEntry(value, s, symbolType, storageClass));
			}
		}

		// External symbols are read straight from the external table without file descriptors, and
		// each name is indexed from the start of the external string table.
		for (i= 0; i < externalSize(); i++)
		{
		   // The stride is EXTRSIZE (24), but only the first 16 bytes are read, laid out as in a
		   // local record.
		   symAddr= externalOffset + i*UNIXSymbolEntry.EXTRSIZE;
		   value= file.readUnsignedLong(symAddr + 0);
		   strIndex= file.readUnsignedInt(symAddr + 8);
		   Info= file.readUnsignedInt(symAddr + 12);
		   symbolType= (int) Bits.getUnsigned(Info, 0, 6);
		   storageClass= (int) Bits.getUnsigned(Info, 6, 5);
		   s= file.readString(externalStringOffset + strIndex);
		   externalSymbol.addElement(new UNIXSymbolEntry(value, s, symbolType, storageClass));
		}

		// The combined list starts with the file's section symbols, then adds the qualifying
		// locals and then the qualifying externals, each in table order.
		symbolEntryList= file.sectionSymbols().copy();

		for (i=0; i<localSymbol.size(); i++)
		{
			UNIXSymbolEntry e= (UNIXSymbolEntry) localSymbol.elementAt(i);

			// A local must pass both filters, while an external below needs only isAddress,
			// whatever its symbol type.
			if (e.isAddress() && e.isLocal())
				symbolEntryList.addElement(e);
		}

		for (i=0; i<externalSymbol.size(); i++)
		{
			UNIXSymbolEntry   e= (UNIXSymbolEntry) externalSymbol.elementAt(i);

			if (e.isAddress())
				symbolEntryList.addElement(e);
		}

        }
}
