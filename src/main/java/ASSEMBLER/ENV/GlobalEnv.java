/*
 * The root environment of an assembly: it owns a start and an end declaration for the code, const,
 * global table and data sections, and the four section counters that are measured from those start
 * declarations. After all declarations are allocated, genEnvAddress (inherited) walks nested
 * blocks and then calls genBlockAddress here. That call gives each start and end declaration an
 * absolute value for the file type and sizes the shared SectionData buffers. genSymbolTable must
 * run only after that, because the entry and exit markers read those values.
 */
package ASSEMBLER.ENV;

import ASSEMBLER.PARSER.AssembleError;

import CODEFILE.SymbolEntry;
import CODEFILE.SymbolEntryList;

/**
 * The global environment. It contains declarations for the
 * various sections
 * @see Env
 */

public class GlobalEnv extends Env {

/**
 * Worked values: USERCODE is 0x800000, USERDATA 0x1000000, KERNELCODE 0x2000000, KERNELDATA
 * 0x2800000 and PALCODE 0.
 */
public static final long USERCODE	= (((long) 2 << 22));
public static final long USERDATA	= (((long) 2 << 23));
public static final long KERNELCODE	= (((long) 2 << 24));
public static final long KERNELDATA	= (((long) 5 << 23));
public static final long PALCODE	= (((long) 0 << 24));

/**
 * The identifiers for the beginning and ending addresses for each section
 */

private Decl codeStart;
private Decl constStart;
private Decl globalTableStart;
private Decl dataStart;
private Decl codeEnd;
private Decl constEnd;
private Decl globalTableEnd;
private Decl dataEnd;

public Decl codeStart()	    { return codeStart; }
public Decl constStart()	{ return constStart; }
public Decl globalTableStart() { return globalTableStart; }
public Decl dataStart() 	{ return dataStart; }
public Decl codeEnd()	    { return codeEnd; }
public Decl constEnd() 		{ return constEnd; }
public Decl globalTableEnd() { return globalTableEnd; }
public Decl dataEnd() 		{ return dataEnd; }

/**
 * The type of the code file
 */

private int fileType;

/**
 * Construct a global environment
 * @param fileType the type of the code file
 * @exception AssembleError
 */

public GlobalEnv( int fileType ) throws AssembleError
{
	// No enclosing environment and no use'd environments, so searchEnv stops here after a local
	// search.
	super( "", null, null );

	// Only 1 (user), 2 (kernel) and 3 (PAL) select a layout in genBlockAddress.
	this.fileType = fileType;

	// These eight declarations are built directly rather than through declare, so they are not in
	// the declaration list. Searches never find them, and they reach the symbol table only through
	// genSymbolEntry and genSymbolExit.
	codeStart   	= new Decl( "code {",        this, Decl.CODE,        Decl.PRIVATE );
	constStart  	= new Decl( "const {",       this, Decl.CONST,       Decl.PRIVATE );
	globalTableStart = new Decl( "globalTable {", this, Decl.GLOBALTABLE, Decl.PRIVATE );
	dataStart   	= new Decl( "data {",        this, Decl.DATA,        Decl.PRIVATE );
	codeEnd   		= new Decl( "code }",        this, Decl.CODE,        Decl.PRIVATE );
	constEnd  		= new Decl( "const }",       this, Decl.CONST,       Decl.PRIVATE );
	globalTableEnd 	= new Decl( "globalTable }", this, Decl.GLOBALTABLE, Decl.PRIVATE );
	dataEnd   		= new Decl( "data }",        this, Decl.DATA,        Decl.PRIVATE );

	// Each counter starts at offset zero from its start declaration, so an address allocated in a
	// section stays relative until that declaration gets a value. Local and absolute counters have
	// no base, and their value is just the offset.
	codeAddress   = new RelativeAddress( codeStart );
	constAddress  = new RelativeAddress( constStart );
	globalTableAddress = new RelativeAddress( globalTableStart );
	dataAddress   = new RelativeAddress( dataStart );
	localAddress  = new RelativeAddress( null );
	absAddress    = new RelativeAddress( null );

	sectionData   = new SectionData();
	}

/**
 * Generate the address for a section identifier
 */

public void genBlockAddress( Env globalEnv ) throws AssembleError
{
	// Close each segment at quad alignment, as BlockEnv does, so that a segment holds whole
	// quadwords and the global table's quadwords are aligned.
	codeAddress.align( Type.size(Type.QUAD) );
	// Rounds each offset up to a multiple of 8; an offset of 13 becomes ((13+7)/8)*8 = 16.
	constAddress.align( Type.size(Type.QUAD) );
	globalTableAddress.align( Type.size(Type.QUAD) );
	dataAddress.align( Type.size(Type.QUAD) );

	switch ( fileType )	{
		case 2:		// kernel layout
			// The start must be set first: codeAddress.value() on the next line resolves through
			// codeStart and throws AssembleError while it has no value. With a code offset of
			// 0x40, codeEnd is 0x2000040 and const begins there.
			codeStart.setValue( new RelativeAddress( KERNELCODE ) );
			codeEnd.setValue( new RelativeAddress( codeAddress.value() ) );
			constStart.setValue( new RelativeAddress( codeAddress.value() ) );
			constEnd.setValue( new RelativeAddress( constAddress.value() ) );
			globalTableStart.setValue( new RelativeAddress( constAddress.value() ) );
			globalTableEnd.setValue( new RelativeAddress( globalTableAddress.value() ) );
			dataStart.setValue( new RelativeAddress( KERNELDATA ) );
			dataEnd.setValue( new RelativeAddress( dataAddress.value() ) );
			break;

		case 1:		// user program layout
			codeStart.setValue( new RelativeAddress( USERCODE ) );
			codeEnd.setValue( new RelativeAddress( codeAddress.value() ) );
			constStart.setValue( new RelativeAddress( codeAddress.value() ) );
			constEnd.setValue( new RelativeAddress( constAddress.value() ) );
			globalTableStart.setValue( new RelativeAddress( constAddress.value() ) );
			globalTableEnd.setValue( new RelativeAddress( globalTableAddress.value() ) );
			dataStart.setValue( new RelativeAddress( USERDATA ) );
			dataEnd.setValue( new RelativeAddress( dataAddress.value() ) );
			break;

		// Code starts at zero and data directly follows the end of the global table instead of a
		// fixed base.
		case 3:		// PAL code layout, data follows the global table
			codeStart.setValue( new RelativeAddress( PALCODE ) );
			codeEnd.setValue( new RelativeAddress( codeAddress.value() ) );
			constStart.setValue( new RelativeAddress( codeAddress.value() ) );
			constEnd.setValue( new RelativeAddress( constAddress.value() ) );
			globalTableStart.setValue( new RelativeAddress( constAddress.value() ) );
			globalTableEnd.setValue( new RelativeAddress( globalTableAddress.value() ) );
			dataStart.setValue( new RelativeAddress( globalTableAddress.value() ) );
			dataEnd.setValue( new RelativeAddress( dataAddress.value() ) );
			break;

		// Any other file type leaves all eight declarations without values.
		default:
			break;
		}

	// The code range runs from codeStart to globalTableEnd, so one buffer holds code, const and
	// global table, which are laid out end to end in every layout above. With sizes 0x40, 0x10 and
	// 0x8 that buffer is 0x58 bytes.
	sectionData.setRange( codeStart, globalTableEnd, dataStart, dataEnd, globalTableStart );
	}

/*
 * Generate symbol entry information
 * @param symbolEntryList the symbol table to complete
 * @exception AssembleError
 */

public void genSymbolEntry( SymbolEntryList symbolEntryList, int sectionType ) throws AssembleError
{
	// A start marker is emitted only when the section's offset is positive, so an empty section
	// gets no symbol. These entries use the constructor without an access right, unlike declared
	// identifiers.
	switch ( sectionType ) 	{
		case Decl.CODE             :
			if ( codeAddress.offset() > 0 ) 	{
				long address = Cast.addressValue( codeStart.value() ).value();
				symbolEntryList.addElement( new SymbolEntry( address, codeStart.pathName() ) );
				}
			break;

		case Decl.CONST            :
			if ( constAddress.offset() > 0 ) 	{
				long address = Cast.addressValue( constStart.value() ).value();
				symbolEntryList.addElement( new SymbolEntry( address, constStart.pathName() ) );
				}
			break;

		case Decl.GLOBALTABLE      :
			if ( globalTableAddress.offset() > 0 ) 	{
				long address = Cast.addressValue( globalTableStart.value() ).value();
				symbolEntryList.addElement( new SymbolEntry( address, globalTableStart.pathName() ) );
				}
			break;

		case Decl.DATA             :
			if ( dataAddress.offset() > 0 ) 	{
				long address = Cast.addressValue( dataStart.value() ).value();
				symbolEntryList.addElement( new SymbolEntry( address, dataStart.pathName() ) );
				}
			break;

		}
	}

/**
 * Generate symbol exit information
 * @param symbolEntryList the symbol table to complete
 * @exception AssembleError
 */

public void genSymbolExit( SymbolEntryList symbolEntryList, int sectionType ) throws AssembleError
{
	// Mirrors genSymbolEntry; genSymbolTable calls it after the section's own declarations, so a
	// non-empty section's symbols are bracketed by its start and end markers.
	switch ( sectionType ) 	{
		case Decl.CODE             :
			if ( codeAddress.offset() > 0 ) 	{
				long address = Cast.addressValue( codeEnd.value() ).value();
				symbolEntryList.addElement( new SymbolEntry( address, codeEnd.pathName() ) );
				}
			break;

		case Decl.CONST            :
			if ( constAddress.offset() > 0 ) 	{
				long address = Cast.addressValue( constEnd.value() ).value();
				symbolEntryList.addElement( new SymbolEntry( address, constEnd.pathName() ) );
				}
			break;

		case Decl.GLOBALTABLE      :
			if ( globalTableAddress.offset() > 0 ) 	{
				long address = Cast.addressValue( globalTableEnd.value() ).value();
				symbolEntryList.addElement( new SymbolEntry( address, globalTableEnd.pathName() ) );
				}
			break;

		case Decl.DATA             :
			if ( dataAddress.offset() > 0 ) 	{
				long address = Cast.addressValue( dataEnd.value() ).value();
				symbolEntryList.addElement( new SymbolEntry( address, dataEnd.pathName() ) );
				}
			break;

		}
	}
}
