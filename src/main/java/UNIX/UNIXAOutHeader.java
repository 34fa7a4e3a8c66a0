/*
 * Parses the fixed 80-byte optional header from the file's current read position. It reads every
 * field in one sequential pass and then accepts only the OMAGIC, NMAGIC and ZMAGIC magic values.
 * The constructor must run with the cursor just past the file header, as UNIXCodeFile arranges,
 * and it leaves the cursor at the end of this header.
 */
package UNIX;

import CODEFILE.FileError;

public final class UNIXAOutHeader
{
    public static final int OMAGIC    = 0407;
    public static final int NMAGIC    = 0410;
    public static final int ZMAGIC    = 0413;
    public static final int SMAGIC    = 0411;
    public static final int LIBMAGIC  = 0443;
    /**
     * Byte length of the layout the constructor reads: four 2-byte fields, seven 8-byte fields,
     * two 4-byte masks and an 8-byte gpValue, so 8+56+8+8 = 80. UNIXFileHeader requires its
     * optional header size to equal this.
     */
    public static final int SIZE      = 80;

    private long magic, version, buildRevision, padding;
    private long codeSize, initSize, uninitSize;
    private long entry;
    private long memoryCodeStart;
    private long memoryInitStart, memoryUninitStart;
    private long gprMask, fprMask, gpValue;

    public long magic() { return magic; }
    public long version() { return version; }
    public long buildRevision() { return buildRevision; }
    public long padding() { return padding; }
    public long codeSize() { return codeSize; }
    public long initSize() { return initSize; }
    public long uninitSize() { return uninitSize; }
    public long entry() { return entry; }
    public long memoryCodeStart() { return memoryCodeStart; }
    public long memoryInitStart() { return memoryInitStart; }
    public long memoryUninitStart() { return memoryUninitStart; }
    public long gprMask() { return gprMask; }
    public long fprMask() { return fprMask; }
    public long gpValue() { return gpValue; }

    public UNIXAOutHeader(UNIXInputFile file) throws FileError
    {
        magic = file.readUnsignedShort();
        version = file.readUnsignedShort();
        buildRevision = file.readUnsignedShort();
        padding = file.readUnsignedShort();
        codeSize = file.readUnsignedLong();
        initSize = file.readUnsignedLong();
        uninitSize = file.readUnsignedLong();
        entry = file.readUnsignedLong();
        memoryCodeStart = file.readUnsignedLong();
        memoryInitStart = file.readUnsignedLong();
        memoryUninitStart = file.readUnsignedLong();
        gprMask = file.readUnsignedInt();
        fprMask = file.readUnsignedInt();
        gpValue = file.readUnsignedLong();
        // magic comes from a 2-byte read, so the int cast keeps its value. SMAGIC and LIBMAGIC
        // fall to the default branch and are rejected.
        switch ((int) magic)
        {
        case OMAGIC:
        case NMAGIC:
        case ZMAGIC:
            break;
        default:
            // Illegal magic number
            throw new FileError("File format error: Invalid code file magic number");
        }
    }
}
