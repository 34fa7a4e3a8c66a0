/*
 * Loads an executable for an Alpha program into memory. The inherited reader holds the whole file.
 * The file and optional headers are parsed in sequence, their sizes are checked against the file
 * length, and then the section headers, the code words, the initialized-data words and finally the
 * symbol header are read. The getters pass through the optional header's addresses and sizes, and
 * data() serves 64-bit words by memory address. All reads share one inherited cursor, so the
 * construction order decides which bytes each header sees.
 */
package UNIX;

import CODEFILE.AlphaCodeFile;
import CODEFILE.FileError;
import CODEFILE.SymbolEntryList;

import java.io.File;

public final class UNIXCodeFile extends UNIXInputFile implements AlphaCodeFile
{
    private UNIXFileHeader fileHeader;
    private UNIXAOutHeader aoutHeader;
    private UNIXSectionHeader[] sectionHeader;
    private long[] codeData, initData;
    private UNIXSymbolHeader symbolHeader;

    public UNIXFileHeader fileHeader() { return fileHeader; }
    public UNIXAOutHeader aoutHeader() { return aoutHeader; }
    public UNIXSectionHeader[] sectionHeader() { return sectionHeader; }
    public UNIXSymbolHeader symbolHeader() { return symbolHeader; }

    public long memoryCodeStart() { return aoutHeader.memoryCodeStart(); }
    public long memoryConstStart() { return aoutHeader.memoryInitStart(); }
    public long memoryGlobalTableStart() { return aoutHeader.memoryInitStart(); }
    public long memoryInitStart() { return aoutHeader.memoryInitStart(); }
    public long memoryUninitStart() { return aoutHeader.memoryUninitStart(); }
    /**
     * The stack base sits 16 MiB above the start of initialized data (16*0x100000 = 16,777,216
     * bytes).
     */
    public long memoryStackBase() { return memoryInitStart() + 16*0x100000; }
    public long codeSize() { return aoutHeader.codeSize(); }
    /**
     * There are no separate constant or global-table segments: their starts alias memoryInitStart
     * and their sizes are 0.
     */
    public long constSize() { return 0; }
    public long globalTableSize() { return 0; }
    public long initSize() { return aoutHeader.initSize(); }
    public long uninitSize() { return aoutHeader.uninitSize(); }
    public long programCounter() { return aoutHeader.entry(); }
    public long globalPointer() { return aoutHeader.gpValue(); }
    public SymbolEntryList symbolEntryList() { return symbolHeader.symbolEntryList(); }

    public long data(long address)
    {
        long memoryCodeStart = memoryCodeStart();
        long codeSize = codeSize();
        long memoryInitStart = memoryInitStart();
        long initSize = initSize();
        // An address maps to the word that contains it, so with code at 0x1000, address 0x100D
        // gives index 0xD/8 = 1. The code range is tested first and wins where the ranges overlap.
        // Anything outside both loaded ranges reads as 0.
        if (address >= memoryCodeStart && address - memoryCodeStart < codeSize
                && (address - memoryCodeStart)/8 < codeData.length)
            return codeData[(int)((address-memoryCodeStart)/8)];
        else if (address >= memoryInitStart && address - memoryInitStart < initSize
                && (address - memoryInitStart)/8 < initData.length)
            return initData[(int)((address - memoryInitStart)/8)]; 
        else
            return 0;
    }

    /**
     * Rounds x up to a multiple of y, which must be positive: roundUp(296, 16) = (311/16)*16 =
     * 304.
     */
    public static long roundUp(long x, long y)
    {
        return ((x+y-1)/y)*y;
    }

    /**
     * For ZMAGIC, code words are read from file offset 0. Otherwise they start after 24 + 80 + 64
     * bytes per section, so 3 sections give 296, which rounds to 304.
     */
    public long codeStart()
    {
        if (aoutHeader.magic() == UNIXAOutHeader.ZMAGIC)
            return 0;
        else
            // file header, a.out header and 64 bytes per section header
            return roundUp(UNIXFileHeader.SIZE+UNIXAOutHeader.SIZE+64*fileHeader.numSections(), 16);
    }

    public SymbolEntryList sectionSymbols()
    {
        SymbolEntryList sl = new SymbolEntryList();
        for (int i = 0; i < fileHeader.numSections(); i++)
            sl.addElement(sectionHeader[i].sectionSymbolEntry());
        return sl;
    }

    public UNIXCodeFile(File file) throws FileError
    {
        super(file);
        fileHeader = new UNIXFileHeader(this);
        aoutHeader = new UNIXAOutHeader(this);
        if (UNIXFileHeader.SIZE + UNIXAOutHeader.SIZE + 64*fileHeader.numSections() > length())
            throw new FileError("File format error: Section headers exceed file size");
        // Sizes are truncated to whole 8-byte words, so a codeSize of 20 loads 16 bytes. The
        // checks below keep each word count within int array limits and keep the code and then the
        // init data inside the file. Subtracting from length() avoids adding large sizes together.
        long codeBytes = (aoutHeader.codeSize()/8)*8;
        long initBytes = (aoutHeader.initSize()/8)*8;
        long start = codeStart();
        if (codeBytes < 0 || initBytes < 0
                || codeBytes/8 > Integer.MAX_VALUE || initBytes/8 > Integer.MAX_VALUE
                || start < 0 || start > length()
                || codeBytes > length() - start
                || initBytes > length() - start - codeBytes)
            throw new FileError("File format error: Section sizes exceed file size");
        sectionHeader = new UNIXSectionHeader[(int) fileHeader.numSections()];
        // No seek comes before these reads, so the section headers are read from where the
        // optional header left the cursor.
        for (int i = 0; i < fileHeader.numSections(); i++)
            sectionHeader[i] = new UNIXSectionHeader(this);
        codeData = new long[(int)(aoutHeader.codeSize()/8)];
        initData = new long[(int)(aoutHeader.initSize()/8)];
        seek(codeStart());
        for (long i = 0; i < aoutHeader.codeSize()/8; i++)
            codeData[(int) i] = readUnsignedLong();
        for (long i = 0; i < aoutHeader.initSize()/8; i++)
            initData[(int) i] = readUnsignedLong();
        symbolHeader = new UNIXSymbolHeader(this, fileHeader.symbolHeaderOffset());
    }
}
