/*
 * Reads one 64-byte procedure-descriptor record from the symbol data by absolute offsets, keeping
 * its address, register and frame fields. It looks up the procedure's name on demand through its
 * file descriptor's local symbols. Each read moves the shared file cursor.
 */
package UNIX;

public final class UNIXProcDescriptorEntry
{
    private static final int SIZE = 64;
    private UNIXFileDescriptorEntry fileDescriptor;
    private long memoryAddress;
    private long localSymbolOffset;
    private long regMask, regOffset;
    private long fregMask, fregOffset;
    private long frameOffset, localOffset;
    private long frameReg, savedPCReg;

    public UNIXFileDescriptorEntry fileDescriptor() { return fileDescriptor; }
    public long memoryAddress() { return memoryAddress; }
    public long localSymbolOffset() { return localSymbolOffset; }
    public long regMask() { return regMask; }
    public long regOffset() { return regOffset; }
    public long fregMask() { return fregMask; }
    public long fregOffset() { return fregOffset; }
    public long frameOffset() { return frameOffset; }
    public long localOffset() { return localOffset; }
    public long frameReg() { return frameReg; } 
    public long savedPCReg() { return savedPCReg; }
    /**
     * The symbol index is relative to the owning file descriptor: a descriptor localSymbolOffset
     * of 100 and a procedure offset of 5 select element 105 of the symbol header's localSymbol
     * list.
     */
    public String name() { return fileDescriptor.symbolHeader().localSymbol().elementAt((int) (fileDescriptor.localSymbolOffset()+localSymbolOffset)).name(); }

    public UNIXProcDescriptorEntry(UNIXFileDescriptorEntry
            fileDescriptor, long procedureDescriptorIndex)
    {
        this.fileDescriptor = fileDescriptor;
        UNIXCodeFile file = fileDescriptor.symbolHeader().file();
        // The index counts 64-byte records from the symbol header's procOffset, so index 3 begins
        // 192 bytes in. Bytes 8-15, 20-23, 32-35 and 48-58 are not read.
        long offset = fileDescriptor.symbolHeader().procOffset() + SIZE*procedureDescriptorIndex;
        memoryAddress = file.readUnsignedLong(offset+0);
        localSymbolOffset = file.readUnsignedInt(offset+16);
        regMask = file.readUnsignedInt(offset+24);
        regOffset = file.readUnsignedInt(offset+28);
        fregMask = file.readUnsignedInt(offset+36);
        fregOffset = file.readUnsignedInt(offset+40);
        frameOffset = file.readUnsignedInt(offset+44);
        // This field is a single byte, after the flag bytes, while frameReg and savedPCReg are
        // 16-bit.
        localOffset = file.readUnsignedByte(offset+59);
        frameReg = file.readUnsignedShort(offset+60);
        savedPCReg = file.readUnsignedShort(offset+62);
    }
}
