/*
 * Parses the 24-byte file header from the current cursor, reading every field in order before
 * validating any of them. It rejects anything that is not an executable with magic ALPHAMAGIC and
 * an 80-byte optional header.
 */
package UNIX;

import CODEFILE.FileError;

public final class UNIXFileHeader
{
    public static final int ALPHAMAGIC  = 0603;
    public static final int ALPHAUMAGIC = 0617;
    public static final int F_RELFLG    = 0x0001;
    public static final int F_EXEC      = 0x0002;
    
    /**
     * 2+2+4+8+4+2+2 = 24 bytes, the sum of the constructor's reads. UNIXCodeFile uses this value
     * to place the later headers.
     */
    public static final int SIZE = 24;

    private long fileMagic;
    private long numSections, date;
    private long symbolHeaderOffset, symbolHeaderSize;
    private long optionalHeaderSize, flags;

    public long fileMagic() { return fileMagic; }
    public long numSections() { return numSections; }
    public long date() { return date; }
    public long symbolHeaderOffset() { return symbolHeaderOffset; }
    public long symbolHeaderSize() { return symbolHeaderSize; }
    public long optionalHeaderSize() { return optionalHeaderSize; }
    public long flags() { return flags; }

    public UNIXFileHeader(UNIXInputFile file) throws FileError
    {
        fileMagic = file.readUnsignedShort();
        numSections = file.readUnsignedShort();
        date = file.readUnsignedInt();
        symbolHeaderOffset = file.readUnsignedLong();
        symbolHeaderSize = file.readUnsignedInt();
        optionalHeaderSize = file.readUnsignedShort();
        flags = file.readUnsignedShort();
        // ALPHAUMAGIC is not accepted. The optional header size must equal UNIXAOutHeader.SIZE
        // because that class reads exactly 80 bytes.
        if (fileMagic != ALPHAMAGIC)
            throw new FileError("File format error: Invalid file magic number");
        if ((flags & F_EXEC) == 0)
            throw new FileError("File format error: Not executable file");
        if (optionalHeaderSize != UNIXAOutHeader.SIZE)
            throw new FileError("File format error: Optional header of incorrect size");
    }
}
