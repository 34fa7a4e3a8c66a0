package ASSEMBLER.ENV;

import ALU.Bits;

import ASSEMBLER.PARSER.AssembleError;

/**
 * Contains a representation of the kernel and user programs after linking
 */

public class SectionData {

/**
 * Important detail of the layout
 */

private long codeStart;
private long codeEnd;
private long dataStart;
private long dataEnd;

private long globalTableStart;

public long globalTableStart() { return globalTableStart; }

/**
 * The internal representation of the code and data sections
 */

private byte[] codeSection;
private byte[] dataSection;

/**
 * The memory layout information
 * @param codeStartDecl the start address of the code
 * @param codeEndDecl the end address of the code
 * @param dataStartDecl the start address of the data
 * @param dataEndDecl the end address of the data
 * @param globalTableStartDecl the start address of the global table
 */

public void setRange( Decl codeStartDecl, Decl codeEndDecl, Decl dataStartDecl, Decl dataEndDecl, Decl globalTableStartDecl )
 		throws AssembleError
 {
	codeStart      = Cast.quadValue( codeStartDecl.value() );
	codeEnd        = Cast.quadValue( codeEndDecl.value() );
	dataStart      = Cast.quadValue( dataStartDecl.value() );
	dataEnd        = Cast.quadValue( dataEndDecl.value() );
	globalTableStart = Cast.quadValue( globalTableStartDecl.value() );

	// Both arrays are sized end minus start, so all four bounds must already be resolved. For
	// example, code from 0x800000 to 0x800100 gives 256 bytes.
	codeSection = new byte[ (int) (codeEnd - codeStart) ];
	dataSection = new byte[ (int) (dataEnd - dataStart) ];
	}

/**
 * Based on a given address range, set the associated value
 * @param address the address
 * @param length the number of bytes to set (1, 2, 4 or 8)
 * @param val the associated value
 */

public void set( long address, long length, long val )
{
	// The access must fit wholly inside one section. Code is checked first, and a range crossing a
	// boundary is rejected.
	if ( codeStart <= address && address + length <= codeEnd ) {
		for ( int i = 0; i < length; ++i ) {
			// The value is stored little-endian: byte i takes bits 8i to 8i+7, so 0x1234 with
			// length 2 stores 0x34 then 0x12.
			codeSection[ (int) ( address - codeStart + i ) ] = (byte) ( Bits.getUnsigned( val, 8 * i, 8 ) );
			}
		}
	else if ( dataStart <= address && address + length <= dataEnd ) {
		for ( int i = 0; i < length; ++i )
			dataSection[ (int) ( address - dataStart + i ) ] = (byte) ( Bits.getUnsigned( val, 8 * i, 8 ) );
		}
	else	{
		// This is an unchecked Error, not an AssembleError, so callers that catch AssembleError do
		// not catch it.
		throw new Error( "Invalid invocation of SectionData.set( " + Long.toHexString( address ) + ", " +
			Long.toHexString( length ) + ", " + Long.toHexString( val ) + " )" );
		}
	}

/**
 * Based on a given address range, return the associated value
 * @param address the address
 * @param length the number of bytes to access (1, 2, 4 or 8)
 * @return the accessed value
 */

public long get( long address, long length )
{
	long val = 0;

	if ( codeStart <= address && address + length <= codeEnd ) {
		// The bytes are put back together in the same little-endian order that set writes them.
		for ( int i = 0; i < length; ++i )
			val = Bits.setField( val, 8 * i, 8, codeSection[ (int) ( address - codeStart + i ) ] );
		}
	else if ( dataStart <= address && address + length <= dataEnd ) {
		for ( int i = 0; i < length; ++i )
			val = Bits.setField( val, 8 * i, 8, dataSection[ (int) ( address - dataStart + i ) ] );
		}
	else	{
		throw new Error( "Invalid invocation of SectionData.get( " + Long.toHexString( address ) + ", " + Long.toHexString( length ) + " )" );
		}

	return val;
	}
}
