/*
 * Holds an entire file in a byte array and reads 1-, 2-, 4- and 8-byte integers, signed or
 * unsigned, plus zero-terminated strings from it. A single offset acts as the cursor. The
 * no-argument readers consume bytes from it and advance it. The overloads that take an offset seek
 * there first, which repositions the cursor for any later sequential read.
 */
package UNIX;

import ALU.Bits;

import CODEFILE.FileError;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class UNIXInputFile
{
    private File file;
    private long offset;
    private byte[] data;
    private long fileLength;

    public File file() { return file; }
    public long offset() { return offset; }
    public byte[] data() { return data; }
    public String name() { return file.getName(); }

    public UNIXInputFile(File file) throws FileError
    {
        FileInputStream fis = null;
        try
        {
            this.file = file;
            if (!file.exists()) throw new FileError("Can't find file");
            if (!file.canRead()) throw new FileError("Can't read file");
            fileLength = file.length();
            // The whole file is copied into memory, and the array is sized by the length read
            // above.
            data = new byte[(int) fileLength];
            fis = new FileInputStream(file);
            // The constructor requests garbage collection and finalization and then sleeps one
            // second before reading, so each construction takes at least a second. An interrupt
            // only ends the sleep early.
            System.gc();
            System.runFinalization();
            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException e) {}
            // read may return fewer bytes than requested, so the loop advances i by each count
            // until fileLength bytes are in.
            for (long i = 0; i < fileLength; )
                i += fis.read(data, (int) i, (int) (fileLength-i));
        }
        catch (IOException ioe)
        {
            // I/O failures reach callers as a FileError that carries the original message.
            throw new FileError(ioe.getMessage());
        }
        finally
        {
            if (fis != null)
            {
                try
                {
                    fis.close();
                }
                catch (IOException ioe)
                {
                    throw new FileError("Unable to close code file");
                }
            }
        }
    }

    public void seek(long offset)
    {
        this.offset = offset;
    }

    public long length()
    {
        return fileLength;
    }

    public void skip(long distance)
    {
        offset += distance;
    }

    public long readUnsignedByte()
    {
        return Bits.setField(0, 0, 8, data[(int) offset++]);
    }

    public long readUnsignedShort()
    {
        // Bytes are combined least significant first: Bits.setField places the first byte at bit 0
        // and the second at bit 8, so the bytes 0x34, 0x12 give 0x1234. The wider readers continue
        // at bits 16, 24 and so on up to 56.
        return Bits.setField(Bits.setField(0, 0, 8, data[(int) offset++]),
                             8, 8, data[(int) offset++]);
    }

    public long readUnsignedInt()
    {
        return Bits.setField(Bits.setField(Bits.setField(Bits.setField(0,
                        0, 8, data[(int) offset++]),
                    8, 8, data[(int) offset++]),
                16, 8, data[(int) offset++]),
            24, 8, data[(int) offset++]);
    }

    public long readUnsignedLong()
    {
        return Bits.setField(Bits.setField(Bits.setField(Bits.setField(Bits.setField(Bits.setField(Bits.setField(Bits.setField(0, 0, 8, data[(int) offset++]), 8, 8, data[(int) offset++]), 16, 8, data[(int) offset++]), 24, 8, data[(int) offset++]), 32, 8, data[(int) offset++]), 40, 8, data[(int) offset++]), 48, 8, data[(int) offset++]), 56, 8, data[(int) offset++]);
    }

    public long readSignedByte()
    {
        return Bits.getSigned(readUnsignedByte(), 0, 8);
    }

    public long readSignedShort()
    {
        return Bits.getSigned(readUnsignedShort(), 0, 16);
    }

    public long readSignedInt()
    {
        return Bits.getSigned(readUnsignedInt(), 0, 32);
    }

    public long readSignedLong()
    {
        // All 64 bits already fill a Java long, so no sign adjustment is needed.
        return readUnsignedLong();
    }

    public String readString()
    {
        StringBuffer sb = new StringBuffer(20);
        for ( ; ; )
        {
            // Each byte becomes one char with a value from 0 to 255. A zero byte ends the string
            // without being appended, and the cursor ends just past it.
            char c = (char) (int) readUnsignedByte();
            if (c == 0) break;
            sb.append(c);
        }
        return new String(sb);
    }

    public long readUnsignedByte(long offset)
    {
        seek(offset);
        return readUnsignedByte();
    }

    public long readUnsignedShort(long offset)
    {
        seek(offset);
        return readUnsignedShort();
    }

    public long readUnsignedInt(long offset)
    {
        seek(offset);
        return readUnsignedInt();
    }

    public long readUnsignedLong(long offset)
    {
        seek(offset);
        return readUnsignedLong();
    }

    public long readSignedByte(long offset)
    {
        seek(offset);
        return readSignedByte();
    }

    public long readSignedShort(long offset)
    {
        seek(offset);
        return readSignedShort();
    }

    public long readSignedInt(long offset)
    {
        seek(offset);
        return readSignedInt();
    }

    public long readSignedLong(long offset)
    {
        seek(offset);
        return readSignedLong();
    }

    public String readString(long offset)
    {
        seek(offset);
        return readString();
    }
}
