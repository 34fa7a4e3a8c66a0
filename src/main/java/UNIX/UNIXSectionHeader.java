/*
 * Reads one section header record, SIZE bytes long, from a UNIXInputFile into ten fields and turns
 * it into a symbol entry or a readable flag string. The constructor reads every field in record
 * order, and the getters then return those fixed values. sectionSymbolEntry marks the section's
 * start address as a text-class symbol. flagText decodes the flags word with the STYP_ constants
 * declared here.
 */
package UNIX;

import CODEFILE.SymbolEntry;

public final class UNIXSectionHeader
{
	/**
	 * Section names as they appear in the eight-byte name field; INIT names .data and UNINIT names
	 * .bss, while INITIAL and FINAL name .init and .fini.
	 */
	public static final String CODE       = ".text";
	public static final String INITIAL    = ".init";
	public static final String FINAL      = ".fini";
	public static final String RCONST     = ".rconst";
	public static final String RDATA      = ".rdata";
	public static final String INIT       = ".data";
	public static final String LITA       = ".lita";
	public static final String LIT8       = ".lit8";
	public static final String LIT4       = ".lit4";
	public static final String SDATA      = ".sdata";
	public static final String UNINIT     = ".bss";
	public static final String SBSS       = ".sbss";
	public static final String UCODE      = ".ucode";
	public static final String GOT        = ".got";
	public static final String DYNAMIC    = ".dynamic";
	public static final String DYNSYM    = ".dynsym";
	public static final String REL_DYN    = ".rel.dyn";
	public static final String DYNSTR    = ".dynstr";
	public static final String HASH       = ".hash";
	public static final String MSYM       = ".msym";
	public static final String CONFLICT   = ".conflict";
	public static final String REGINFO    = ".reginfo";
	public static final String XDATA      = ".xdata";
	public static final String PDATA      = ".pdata";
	/**
	 * Flag values for the flags word; each is one bit except STYP_REG, which is zero and so can
	 * only be matched by equality, and STYP_RCONST, STYP_XDATA and STYP_PDATA, which set two bits
	 * each.
	 */
	public static final int STYP_REG       = 0x00000000;
	public static final int STYP_DSECT     = 0x00000001;
	public static final int STYP_NOLOAD    = 0x00000002;
	public static final int STYP_GROUP     = 0x00000004;
	public static final int STYP_PAD       = 0x00000008;
	public static final int STYP_COPY      = 0x00000010;
	public static final int STYP_TEXT      = 0x00000020;
	public static final int STYP_DATA      = 0x00000040;
	public static final int STYP_BSS       = 0x00000080;
	public static final int STYP_RDATA     = 0x00000100;
	public static final int STYP_SDATA     = 0x00000200;
	public static final int STYP_SBSS      = 0x00000400;
	public static final int STYP_UCODE     = 0x00000800;
	public static final int STYP_GOT       = 0x00001000;
	public static final int STYP_DYNAMIC   = 0x00002000;
	public static final int STYP_DYNSYM   = 0x00004000;
	public static final int STYP_REL_DYN   = 0x00008000;
	public static final int STYP_DYNSTR   = 0x00010000;
	public static final int STYP_HASH      = 0x00020000;
	public static final int STYP_DSOLIST   = 0x00040000;
	public static final int STYP_MSYM      = 0x00080000;
	public static final int STYP_CONFLICT  = 0x00100000;
	public static final int STYP_REGINFO   = 0x00200000;
	public static final int STYP_PACKAGE   = 0x00400000; 
	public static final int STYP_PACKSYM   = 0x00800000;
	public static final int STYP_FINI      = 0x01000000;
	public static final int STYP_COMMENT   = 0x02000000;
	public static final int STYP_RCONST    = 0x02200000;
	public static final int STYP_XDATA     = 0x02400000;
	public static final int STYP_PDATA     = 0x02800000;
	public static final int STYP_LITA      = 0x04000000;
	public static final int STYP_LIT8      = 0x08000000;
	public static final int STYP_LIT4      = 0x10000000;
	public static final int S_NRELOC_OVFL  = 0x20000000;
	public static final int STYP_LIB       = 0x40000000;
	/**
	 * 0x80000000 is a negative int, so it widens to a long with all upper bits set when it meets
	 * flags; the test still comes down to bit 31 while flags holds a 32-bit value.
	 */
	public static final int STYP_INIT      = 0x80000000;
	/**
	 * Works out to 0x02E00000, the union of the three two-bit section types, so flagText can
	 * isolate them before comparing.
	 */
	public static final int STYP_MASK      = STYP_RCONST | STYP_XDATA | STYP_PDATA;
	/**
	 * 8 name bytes, six long fields, two short counts and the int flags add up to 64 when those
	 * reads take 8, 2 and 4 bytes.
	 */
	public static final int SIZE =	64;
	private String name = "";
	private long physicalAddress;
	private long virtualAddress;
	private long sectionSize;
	private long sectionPointer;
	private long relocationPointer;
	private long lineNumPointer;
	private long numReloc;
	private long numlineNum;
	private long flags;

	public String name()               { return name; }
	public long physicalAddress()      { return physicalAddress; }
	public long virtualAddress()       { return virtualAddress; }
	public long sectionSize()          { return sectionSize; }
	public long sectionPointer()       { return sectionPointer; }
	public long relocationPointer()    { return relocationPointer; }
	public long lineNumPointer()       { return lineNumPointer;}
	public long numReloc()             { return numReloc; }
	public long numlineNum()           { return numlineNum; }
	public long flags()                { return flags; }

	/**
	 * Fields are read in record order from where file currently stands, so the caller must
	 * position file at the header before constructing.
	 */
	public UNIXSectionHeader(UNIXInputFile file)
	{
		int i;

		// The name field is always eight bytes, so the loop runs in full even for a short name to
		// leave the file at the next field; each byte becomes one char.
		for (i=0; i<8; i++)
			name += (char) file.readUnsignedByte();
		// A shorter name is padded with zero bytes, which are not part of it.
		name = name.replace("\0", "");
		physicalAddress= file.readUnsignedLong();
		virtualAddress= file.readUnsignedLong();
		sectionSize= file.readUnsignedLong();
		sectionPointer= file.readUnsignedLong();
		relocationPointer= file.readUnsignedLong();
		lineNumPointer= file.readUnsignedLong();
		// The relocation and line-number counts are short reads, unlike the long pointers before
		// them.
		numReloc= file.readUnsignedShort();
		numlineNum= file.readUnsignedShort();
		flags= file.readUnsignedInt();
	}

	/**
	 * Value is virtualAddress and the name is as read, with symbol type 0 (stNil) and storage
	 * class 1 (scText), so isAddress is true and isLocal is false for it whatever the section
	 * holds.
	 */
	public SymbolEntry sectionSymbolEntry()
	{
		return new UNIXSymbolEntry(virtualAddress, name, 0, 1);
	}

	/**
	 * Appends a '|'-prefixed label for every matching flag and then drops the first separator.
	 * Because the two-bit types share bits with single-bit flags, 0x02400000 also matches PACKAGE
	 * (0x00400000) and COMMENT (0x02000000), giving "PACKAGE|COMMENT|XDATA".
	 */
	public String flagText()
	{
		String text;

		text= "";
		// Only an all-zero flags word yields REG; any set bit suppresses it.
		if (flags == STYP_REG)
			text+= "|REG";
		if ((flags & STYP_DSECT) != 0)
			text+= "|DSECT";
		if ((flags & STYP_NOLOAD) != 0)
			text+= "|NOLOAD";
		if ((flags & STYP_GROUP) != 0)
			text+= "|GROUP";
		if ((flags & STYP_PAD) != 0)
			text+= "|PAD";
		if ((flags & STYP_COPY) != 0)
			text+= "|COPY";
		if ((flags & STYP_TEXT) != 0)
			text+= "|TEXT";
		if ((flags & STYP_DATA) != 0)
			text+= "|DATA";
		if ((flags & STYP_BSS) != 0)
			text+= "|BSS";
		if ((flags & STYP_RDATA) != 0)
			text+= "|RDATA";
		if ((flags & STYP_SDATA) != 0)
			text+= "|SDATA";
		if ((flags & STYP_SBSS) != 0)
			text+= "|SBSS";
		if ((flags & STYP_UCODE) != 0)
			text+= "|UCODE";
		if ((flags & STYP_GOT) != 0)
			text+= "|GOT";
		if ((flags & STYP_DYNAMIC) != 0)
			text+= "|DYNAMIC";
		if ((flags & STYP_DYNSYM) != 0)
			text+= "|DYNSYM";
		if ((flags & STYP_REL_DYN) != 0)
			text+= "|REL_DYN";
		if ((flags & STYP_DYNSTR) != 0)
			text+= "|DYNSTR";
		if ((flags & STYP_HASH) != 0)
			text+= "|HASH";
		if ((flags & STYP_DSOLIST) != 0)
			text+= "|DSOLIST";
		if ((flags & STYP_MSYM) != 0)
			text+= "|MSYM";
		if ((flags & STYP_CONFLICT) != 0)
			text+= "|CONFLICT";
		if ((flags & STYP_REGINFO) != 0)
			text+= "|REGINFO";
		if ((flags & STYP_PACKAGE) != 0)
			text+= "|PACKAGE";
		if ((flags & STYP_PACKSYM) != 0)
			text+= "|PACKSYM";
		if ((flags & STYP_FINI) != 0)
			text+= "|FINI";
		if ((flags & STYP_COMMENT) != 0)
			text+= "|COMMENT";
		// RCONST, XDATA and PDATA are values of several bits, told apart under STYP_MASK.
		if ((flags & STYP_MASK) == STYP_RCONST)
			text+= "|RCONST";
		if ((flags & STYP_MASK) == STYP_XDATA)
			text+= "|XDATA";
		if ((flags & STYP_MASK) == STYP_PDATA)
			text+= "|PDATA";
		if ((flags & STYP_LITA) != 0)
			text+= "|LITA";
		if ((flags & STYP_LIT8) != 0)
			text+= "|LIT8";
		if ((flags & STYP_LIT4) != 0)
			text+= "|LIT4";
		if ((flags & S_NRELOC_OVFL) != 0)
			text+= "||S_NRELOC_OVFL";
		if ((flags & STYP_LIB) != 0)
			text+= "|LIB";
		if ((flags & STYP_INIT) != 0)
			text+= "|INIT";
		// Every bit from 0 to 31 has a check above, so while flags fits in 32 bits, text is never
		// empty here, and substring(1) only strips the leading '|'.
		return text.substring(1);
	}
}
