/*
 * Holds one symbol read from the symbol table, adding the raw symbol type and storage class codes
 * to the base SymbolEntry's value and name. UNIXSymbolHeader filters on these codes to build its
 * combined list: isAddress accepts storage classes tied to a text or data section, and isLocal
 * accepts static and label symbols. The two text tables turn codes into names for display, and
 * less gives an ordering test between two entries.
 */
package UNIX;

import CODEFILE.SymbolEntry;

public final class UNIXSymbolEntry
 extends SymbolEntry
{
	/**
	 * Some codes have two names (9, 20 and 23), and the text table below lists only the first name
	 * of each.
	 */
	public static final int scNil         =  0;
	public static final int scText        =  1;
	public static final int scData        =  2;
	public static final int scBss         =  3;
	public static final int scRegister    =  4;
	public static final int scAbs         =  5;
	public static final int scUndefined   =  6;
	public static final int scCdbLocal    =  7;
	public static final int scBits        =  8;
	public static final int scCdbSystem   =  9;
	public static final int scDbx         =  9;
	public static final int scRegImage    = 10;
	public static final int scInfo        = 11;
	public static final int scUserStruct  = 12;
	public static final int scSData       = 13;
	public static final int scSBss        = 14;
	public static final int scRData       = 15;
	public static final int scVar         = 16;
	public static final int scCommon      = 17;
	public static final int scSCommon     = 18;
	public static final int scVarRegister = 19;
	public static final int scVariant     = 20;
	public static final int scFileDesc    = 20;
	public static final int scSUndefined  = 21;
	public static final int scInit        = 22;
	public static final int scBasedVar    = 23;
	public static final int scReportDesc  = 23;
	public static final int scXData       = 24;
	public static final int scPData       = 25;
	public static final int scFini        = 26;
	public static final int scRConst      = 27;

	public static final int scMax         = 32;

	public static final int stNil       =  0;
	public static final int stGlobal    =  1;
	public static final int stStatic    =  2;
	public static final int stParam     =  3;
	public static final int stLocal     =  4;
	public static final int stLabel     =  5;
	public static final int stProc      =  6;
	public static final int stBlock     =  7;
	public static final int stEnd       =  8;
	public static final int stMember    =  9;
	public static final int stTypedef   = 10;
	public static final int stFile      = 11;
	public static final int stRegReloc  = 12;
	public static final int stForward   = 13;
	public static final int stStaticProc= 14;
	public static final int stConstant  = 15;
	public static final int stStaParam  = 16;
	public static final int stBase      = 17;
	public static final int stVirtBase  = 18;
	public static final int stTag       = 19;
	public static final int stInter     = 20;
        /**
         * Indexed by storage class code, so entries must stay in code order; slots 28 to 31 print
         * as empty, and slot 32 holds scMax, making 33 entries.
         */
        private static final String[] storageClassText=
        {
           "scNil",
           "scText",
           "scData",
           "scBss",
           "scRegister",
           "scAbs",
           "scUndefined",
           "scCdbLocal",
           "scBits",
           "scCdbSystem",
           "scRegImage",
           "scInfo",
           "scUserStruct",
           "scSData",
           "scSBss",
           "scRData",
           "scVar",
           "scCommon",
           "scSCommon",
           "scVarRegister",
           "scVariant",
           "scSUndefined",
           "scInit",
           "scBasedVar",
           "scXData",
           "scPData",
           "scFini",
           "scRConst",
           "",
           "",
           "",
           "",
           "scMax",
        };
       /**
        * Indexed by symbol type code 0 to 20; a type taken from six bits can reach 63, and textAt
        * turns anything past the table into an empty string.
        */
       private static final String[] symbolTypeText=
        {
           "stNil",
           "stGlobal",
           "stStatic",
           "stParam",
           "stLocal",
           "stLabel",
           "stProc",
           "stBlock",
           "stEnd",
           "stMember",
           "stTypedef",
           "stFile",
           "stRegReloc",
           "stForward",
           "stStaticProc",
           "stConstant",
           "stStaParam",
           "stBase",
           "stVirtBase",
           "stTag",
           "stInter",
        };
	/**
	 * Byte strides of one local and one external symbol record, as UNIXSymbolHeader uses them to
	 * step through the two tables.
	 */
	public final static int SYMRSIZE	= 16;
	public final static int EXTRSIZE	= 24;

	private int symbolType;
	private int storageClass;

 	public int symbolType()         { return symbolType; }
 	public int storageClass()       { return storageClass; }

	public UNIXSymbolEntry(long value, String name, int symbolType, int storageClass)
	{
		super(value, name);
		this.symbolType= symbolType;
		this.storageClass= storageClass;
	}

        public String getSymbolTypeText() { return textAt(symbolTypeText, symbolType); }
        public String getStorageClassText() { return textAt(storageClassText, storageClass); }

        /**
         * Shared by both text getters: a negative or too-large code yields an empty string instead
         * of an exception.
         */
        static String textAt(String[] table, int index)
        {
           return (index >= 0 && index < table.length) ? table[index] : "";
        }

	/**
	 * True in three cases: this is stNil and its value is below e's, whatever e's type; this is
	 * stFile and e is neither stNil nor stFile; or this is stGlobal and e is none of stNil, stFile
	 * or stGlobal. Values count only in the first case, so a stFile at 0x100 is less than a stProc
	 * at 0x10.
	 */
	public boolean less(UNIXSymbolEntry e)
	{
		return (value() < e.value() &&
			symbolType == UNIXSymbolEntry.stNil) ||
			(symbolType == UNIXSymbolEntry.stFile &&
			 e.symbolType != UNIXSymbolEntry.stNil &&
			 e.symbolType != UNIXSymbolEntry.stFile) ||
			(symbolType == UNIXSymbolEntry.stGlobal &&
			 e.symbolType != UNIXSymbolEntry.stNil &&
			 e.symbolType != UNIXSymbolEntry.stFile &&
			 e.symbolType != UNIXSymbolEntry.stGlobal);
	}

	/**
	 * Only stStatic and stLabel count as local; UNIXSymbolHeader keeps a local-table symbol only
	 * when both this and isAddress hold.
	 */
	public boolean isLocal()
	{
		switch (symbolType)
		{
		case stStatic:
		case stLabel:
			return true;

		default:
			return false;
		}
	}

	/**
	 * Accepts storage classes that place a symbol in a text or data section; scAbs, scUndefined
	 * and the common classes return false, which keeps such symbols out of the combined list.
	 */
	public boolean isAddress()
	{
		switch (storageClass)
		{
		case scText:
		case scData:
		case scBss:
		case scSData:
		case scSBss:
		case scRData:
		case scXData:
		case scPData:
			return true;

		default:
			return false;
		}
	}
}
