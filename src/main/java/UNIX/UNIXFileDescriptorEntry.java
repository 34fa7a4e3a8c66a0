/*
 * Reads one 96-byte file-descriptor record from the symbol data using absolute-offset reads,
 * keeping selected fields and resolving the source file name. Each read seeks the shared file
 * cursor, so building an entry moves the position that later sequential reads use.
 */
package UNIX;

public final class UNIXFileDescriptorEntry
{
    private static final int SIZE = 96;
    private UNIXSymbolHeader symbolHeader;
    private long memoryAddress;
    private long sourceFileNameOffset;
    private long localStringOffset;
    private long localSymbolOffset, localSymbolSize;
    private long procDescriptorOffset, procDescriptorSize;
    private String sourceFileName;
    private UNIXCodeFile file;

    public UNIXSymbolHeader symbolHeader() { return symbolHeader; }
    public long memoryAddress() { return memoryAddress; }
    public long sourceFileNameOffset() { return sourceFileNameOffset; }
    public long localStringOffset() { return localStringOffset; }
    public long localSymbolOffset() { return localSymbolOffset; }
    public long localSymbolSize() { return localSymbolSize; }
    public long procDescriptorOffset() { return procDescriptorOffset; }
    public long procDescriptorSize() { return procDescriptorSize; }
    public String sourceFileName() { return sourceFileName; }
    public UNIXCodeFile file() { return file; }

    public UNIXFileDescriptorEntry(UNIXSymbolHeader symbolHeader,
            long fileDescriptorIndex)
    {
        this.symbolHeader = symbolHeader;
        this.file = symbolHeader.file();
        // Records lie end to end from fileDescriptorOffset, so index 2 starts 192 bytes in. Bytes
        // 8-31, 48-63 and 72-95 of the record are not read.
        long offset = symbolHeader.fileDescriptorOffset() + SIZE*fileDescriptorIndex;
        memoryAddress = file.readUnsignedLong(offset+0);
        sourceFileNameOffset = file.readUnsignedInt(offset+32);
        localStringOffset = file.readUnsignedInt(offset+36);
        localSymbolOffset = file.readUnsignedInt(offset+40);
        localSymbolSize = file.readUnsignedInt(offset+44);
        procDescriptorOffset = file.readUnsignedInt(offset+64);
        procDescriptorSize = file.readUnsignedInt(offset+68);
        // The name's position adds three offsets: the symbol header's string base, this entry's
        // localStringOffset, and sourceFileNameOffset within that.
        sourceFileName = file.readString(symbolHeader.localStringOffset() + localStringOffset + sourceFileNameOffset);
    }
}
