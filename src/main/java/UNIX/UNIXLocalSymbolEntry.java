package UNIX;

import ALU.Bits;

/**
 * One 16-byte (SYMRSIZE) local symbol record: an 8-byte value, a 4-byte string index, then a word
 * packing symbol type and storage class.
 */
public final class UNIXLocalSymbolEntry
{
    /**
     * Storage-class codes. Some share a value (9, 20 and 23), so a code does not map back to a
     * single name.
     */
    public static final int scNil = 0;
    public static final int scText = 1;
    public static final int scData = 2;
    public static final int scBss = 3;
    public static final int scRegister = 4;
    public static final int scAbs = 5;
    public static final int scUndefined = 6;
    public static final int scCdbLocal = 7; /* stub like */
    public static final int scBits = 8; /* variable bit field */
    public static final int scCdbSystem = 9; /* stub like */
    public static final int scDbx = 9; /* stub like */
    public static final int scRegImage = 10; /* register value saved on stack */
    public static final int scInfo = 11; /* symbol contains debugger information */
    public static final int scUserStruct = 12; /* var param to user-defined struct */
    public static final int scSData = 13; /* load time only small data */
    public static final int scSBss = 14; /* load time only small common */
    public static final int scRData = 15; /* load time only read only data */
    public static final int scVar = 16; /* Var parameter (for VAX) */
    public static final int scCommon = 17; /* common variable */
    public static final int scSCommon = 18; /* small common */
    public static final int scVarRegister = 19; /* Var parameter in a register */
    public static final int scVariant = 20; /* Variant record */
    public static final int scFileDesc = 20; /* file descriptor */
    public static final int scSUndefined = 21; /* Small undefined(external) data */
    public static final int scInit = 22; /* .init section symbol */
    public static final int scBasedVar = 23; /* VAR parameter implemented as a based pointer */
    public static final int scReportDesc = 23; /* report descriptor */
    public static final int scXData = 24; /* uninitialized external data */
    public static final int scPData = 25; /* readonly clean up code */
    public static final int scFini = 26; /* .fini section symbol */
    public static final int scRConst = 27; /* Read Only constant */
    public static final int scMax = 32;

    /**
     * Symbol-type codes. symbolTypeText lists their names in the same order, so the code is the
     * index.
     */
    public static final int stNil = 0; /* Nuthin' special */
    public static final int stGlobal = 1; /* external symbol */
    public static final int stStatic = 2; /* static */
    public static final int stParam = 3; /* procedure argument */
    public static final int stLocal = 4; /* local variable */
    public static final int stLabel = 5; /* label */
    public static final int stProc = 6; /* "Procedure" */
    public static final int stBlock = 7; /* beginnning of block */
    public static final int stEnd = 8; /* end of block */
    public static final int stMember = 9; /* member of struct or union */
    public static final int stTypedef = 10; /* type definition */
    public static final int stFile = 11; /* file name */
    public static final int stRegReloc = 12; /* register relocation */
    public static final int stForward = 13; /* forwarding address */
    public static final int stStaticProc = 14; /* load time only static procs */
    public static final int stConstant = 15; /* const */
    public static final int stStaParam = 16; /* Fortran static parameters */
    public static final int stBase = 17; /* vftable base */
    public static final int stVirtBase = 18; /* vftable virtbase */
    public static final int stTag = 19; /* tag */
    public static final int stInter = 20; /* interface */

    /**
     * getStorageClassText looks names up here by the raw storage-class field; a shared code has
     * its first name.
     */
    public static String[] storageClassText = { "scNil", "scText", "scData",
        "scBss", "scRegister", "scAbs", "scUndefined", "scCdbLocal", "scBits",
        "scCdbSystem", "scRegImage", "scInfo", "scUserStruct", "scSData",
        "scSBss", "scRData", "scVar", "scCommon", "scSCommon", "scVarRegister",
        "scVariant", "scSUndefined", "scInit", "scBasedVar",
        "scXData", "scPData", "scFini", "scRConst", "",
        "", "", "", "scMax" };

    public static String[] symbolTypeText = { "stNil", "stGlobal", "stStatic",
        "stParam", "stLocal", "stLabel", "stProc", "stBlock", "stEnd",
        "stMember", "stTypedef", "stFile", "stRegReloc", "stForward",
        "stStaticProc", "stConstant", "stStaParam", "stBase",
        "stVirtBase", "stTag", "stInter" };

    public static final int SYMRSIZE = 16;
    public static final int EXTRSIZE = 24;

    private UNIXFileDescriptorEntry fileDescriptor;
    private long value;
    private byte symbolType;
    private byte storageClass;
    private String name;
    private long stringIndex;

    public UNIXFileDescriptorEntry fileDescriptor() { return fileDescriptor; }
    public long value() { return value; }
    public byte symbolType() { return symbolType; }
    public byte storageClass() { return storageClass; }
    public String name() { return name; }
    public long stringIndex() { return stringIndex; }

    public UNIXLocalSymbolEntry(UNIXFileDescriptorEntry fileDescriptor,
            long localSymbolEntryIndex)
    {
        this.fileDescriptor = fileDescriptor;
        UNIXSymbolHeader symbolHeader = fileDescriptor.symbolHeader();
        UNIXCodeFile file = symbolHeader.file();
        // The record lies at table start plus 16 per index. The index counts across the whole
        // table, not within one file descriptor.
        long offset = symbolHeader.localOffset() + SYMRSIZE*localSymbolEntryIndex;
        value = file.readUnsignedLong(offset+0);
        stringIndex = file.readUnsignedInt(offset+8);
        // The low 6 bits hold the symbol type and the next 5 the storage class; higher bits are
        // ignored. E.g. 0x46 gives type 6 (stProc) and class 1 (scText).
        long typeAndClass = file.readUnsignedInt(offset+12);
        // Both fit in a byte without a sign change, since type is 0 to 63 and class is 0 to 31.
        symbolType = (byte) Bits.getUnsigned(typeAndClass, 0, 6);
        storageClass = (byte) Bits.getUnsigned(typeAndClass, 6, 5);
        // The name is a zero-terminated string at the descriptor's string offset plus this
        // symbol's index.
        name = fileDescriptor.file().readString(
                fileDescriptor.localStringOffset() + stringIndex);
    }

    /**
     * Indexes the name table with the raw field value; a type past the table has no name.
     */
    public String getSymbolTypeText()
    { return UNIXSymbolEntry.textAt(symbolTypeText, symbolType); }

    public String getStorageClassText()
    { return storageClassText[storageClass];}
}
