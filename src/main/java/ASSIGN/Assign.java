package ASSIGN;

import ALU.Bits;

import FORMAT.Format;

/**
 * A value of size bytes in which only the bits in mask can be changed by writeStorage. set, clear
 * and writeForce bypass the mask.
 */
public class Assign
{
	private long value;

	private	long mask; // bits that writeStorage may change

	private	int size; // size in bytes

	// mask indicates which bits have storage associated with it
	public 
	Assign(long value, long mask, int size)
	{
		this.value = value;
		this.mask = mask;
		this.size = size;
	}
	
	// returns a copy
	public
	Assign copy()
	{
		return new Assign(value , mask , size);
	}

	public 
	String hexValue()
	{
		// Two hex digits per byte.
		return Format.hex(value,2*size);
	}
	
	public 
	String charValue()
	{
		return Format.chr(value,size);
	}
	
	public 
	int size()
	{
		return size;
	}
	
	public			
	long read()
	{
		return value;
	}
	
	// index = 0 for least significant byte
	public
	byte readByte(int index)
	{
		// The byte is sign-extended from bits 8*index upward.
		return (byte)Bits.getSigned(value,8*index,8);
	}
	
	// index is a byte offset, 0 for least significant word
	public
	short readWord(int index)
	{
		return (short)Bits.getSigned(value,8*index,16);
	}
	
	public		
	void write(long value)
	{
		writeStorage(value);
	}

	// index = 0 means least significant long
	public final
	void writeLong(int index, int value)
	{
		// index counts 32-bit units here, while writeWord and writeByte take byte offsets.
		writeStorage(Bits.setField(this.value,32*index,32,value));
	}
	
	// index = 0 means least significant word
	public final
	void writeWord(int index, short value)
	{
		writeStorage(Bits.setField(this.value,8*index,16,value));
	}
	
	// index = 0 means least significant byte
	public final
	void writeByte(int index, byte value)
	{
		writeStorage(Bits.setField(this.value,8*index,8,value));
	}
	
	// index = 0 means least significant nibble
	public final
	void writeNibble(int index, byte value)
	{
		writeStorage(Bits.setField(this.value,4*index,4,value));
	}
	
	// turn on the bits
	public final
	void set(long bits)
	{
		// Goes through writeForce, so bits outside the mask can also be turned on.
		writeForce(value | bits);
	}

	// clear the selected bits
	public final
	void clear(long bits)
	{
		writeForce(value & ~bits);
	}

	// handle non-masked bits
	public final
	void writeStorage(long value)
	{
		// Example: value 0xFF00, mask 0x00FF, write 0x1234 gives 0xFF34.
		writeForce( (this.value & ~this.mask) | (value & this.mask) );
	}
	
	public
	void writeForce(long value)
	{
		this.value = value;
	}
}
