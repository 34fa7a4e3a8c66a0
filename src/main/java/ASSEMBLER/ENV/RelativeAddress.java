package ASSEMBLER.ENV;

import ASSEMBLER.PARSER.AssembleError;

/**
 * The relative address is represented as a base which is itself relative, and an offset
 */

public class RelativeAddress {

/**
 * The base of the address
 */

private Decl base;

public Decl base()
{ return base; }

/**
 * The offset of the address
 */

private long offset;

public long offset()
{ return offset; }

public void setOffset( long offset )
{ this.offset = offset; }

/**
 * Construct a relative address with a base and an offset
 * @param base the address
 * @param offset the address
 */

public RelativeAddress( Decl base, long offset )
{
	this.base = base;
	this.offset = offset;
	}

/**
 * Construct a relative address with a base and a zero offset
 * @param base the address
 */

public RelativeAddress( Decl base )
{
	this.base = base;
	offset = 0;
	}

/**
 * Construct a pure offset address
 * @param offset the address
 */

public RelativeAddress( long offset )
{
	base = null;
	this.offset = offset;
	}

/**
 * Construct a null address
 */

public RelativeAddress()
{
	base = null;
	offset = 0;
	}

/**
 * Copy the address
 * @return a copy of the address
 */ 

public RelativeAddress copy()
{
	// The copy shares the same base Decl, so a value later given to that declaration affects both
	// addresses.
	return new RelativeAddress( base, offset );
	}

/**
 * Removes one level of indirection from the address
 * @return the evaluated address
 * @exception AssembleError
 */

public RelativeAddress eval() throws AssembleError
{
	if ( base == null ) {
		return new RelativeAddress( null, offset );
		}
	else	{
		Object value = base.value();
		if ( value instanceof Long ) {
			long quad = ((Long) value).longValue();
			return new RelativeAddress( null, quad + offset );
			}
		else if ( value instanceof RelativeAddress ) {
			RelativeAddress address = ((RelativeAddress) value).eval();	// Always a RelativeAddress
			return new RelativeAddress( address.base(), address.offset() + offset );
			}
		else	{
			throw new AssembleError( "Unable to evaluate \"" + this + "\"" );
			}
		}
	}

/**
 * Removes all indirection form the address
 * @return the evaluated address
 * @exception AssembleError
 */

public long value() throws AssembleError
{
	// This resolves the whole chain of bases. A base whose value is RelativeAddress(null,
	// 0x800000), with offset 0x10, gives 0x800010. A base whose value is still null throws.
	if ( base == null ) {
		return offset;
		}
	else	{
		Object value = base.value();

		if ( value instanceof Long ) {
			return ((Long) value).longValue() + offset;
			}
		else if ( value instanceof RelativeAddress ) {
			return ((RelativeAddress) value).value() + offset;
			}
		else	{
			throw new AssembleError( "Relative address \"" + this + "\" not yet defined" );
			}
		}
	}

/**
 * Allocate a block of memory and update the address
 * @param length the length of memory to allocate
 * @param alignment the alignment to be applied to the current address
 * @return the original address
 */

public RelativeAddress allocSpace( long length, long alignment )
{
	// The offset is rounded up to a multiple of alignment, which must be positive. Offset 5 with
	// alignment 4 becomes 8; length 8 then leaves the offset at 16, and the address returned is at
	// 8.
	offset = ( ( offset + alignment - 1 ) / alignment ) * alignment;
	RelativeAddress address = copy();
	offset += length;
	return address;
	}

/**
 * Apply an alignment to the address
 * @param alignment the alignment to apply
 * @return the aligned address
 */

public RelativeAddress align( long alignment )
{
	// Unlike allocSpace, nothing is reserved; the offset only moves up to the boundary.
	offset = ( ( offset + alignment - 1 ) / alignment ) * alignment;
	return copy();
	}

/**
 * Convert the address into a string
 * @return the address as a string
 */
 
public String toString()
{
	return "( " + base + ", " + Long.toHexString( offset ) + " )";
	}
}
