package ASSEMBLER.ENV;

/**
 * The type of an object indicates both the size and alignment
 */

public class Type {

/**
 * Codes start at 1, and signed and unsigned variants share a size.
 */
public static final int BYTE   = 1;
public static final int UBYTE  = 2;
public static final int WORD   = 3;
public static final int UWORD  = 4;
public static final int LONG   = 5;
public static final int ULONG  = 6;
public static final int QUAD   = 7;
public static final int UQUAD  = 8;
public static final int FLOAT  = 9;
public static final int DOUBLE = 10;
public static final int ASCII  = 11;
public static final int ASCIIZ = 12;

/**
 * The size of an object
 * @param type the type of the object
 * @return the size of the object in bytes
 */

public static long size( int type )
{
	// ASCII and ASCIIZ have no fixed size here and fall through to the error.
	switch ( type ) {
		case BYTE : case UBYTE : return 1;
		case WORD : case UWORD : return 2;
		case LONG : case ULONG : return 4;
		case QUAD : case UQUAD : return 8;
		case FLOAT             : return 4;
		case DOUBLE            : return 8;
		}

	// An unknown type fails inside typeText first, so the error names Type.typeText rather than
	// Type.size.
	throw new Error( "Invalid type for Type.size( " + typeText( type ) + " )" );
	}

/**
 * The type text
 * @param type the type of the object
 * @return the text corresponding to the type
 */

public static String typeText( int type )
{
	switch ( type ) {
		case BYTE   : return "byte";
		case UBYTE  : return "ubyte";
		case WORD   : return "word";
		case UWORD  : return "uword";
		case LONG   : return "long";
		case ULONG  : return "ulong";
		case QUAD   : return "quad";
		case UQUAD  : return "uquad";
		case FLOAT  : return "float";
		case DOUBLE : return "double";
		case ASCII  : return "ascii";
		case ASCIIZ : return "asciiz";
		}

	throw new Error( "Invalid type for Type.typeText( " + type + " )" );
	}
}
