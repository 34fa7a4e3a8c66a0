package ASSEMBLER.ENV;

import ASSEMBLER.PARSER.AssembleError;

import CODEFILE.SymbolEntry;
import CODEFILE.SymbolEntryList;

import INTERFACE.IfaceTable;

/**
 * A view captures the notion of identifier sharing. Each view
 * contains declared variables and modules.
 */
	
public abstract class Env {

// The addresses in each of the defined sections

protected RelativeAddress codeAddress;
protected RelativeAddress constAddress;
protected RelativeAddress globalTableAddress;
protected RelativeAddress dataAddress;
protected RelativeAddress localAddress;
protected RelativeAddress absAddress;

public RelativeAddress codeAddress()	{ return codeAddress; }
public RelativeAddress constAddress()	{ return constAddress; }
public RelativeAddress globalTableAddress() { return globalTableAddress; }
public RelativeAddress dataAddress()	{ return dataAddress; }
public RelativeAddress localAddress()	{ return localAddress; }
public RelativeAddress absAddress()		{ return absAddress; }

protected SectionData sectionData;

public SectionData sectionData()  { return sectionData; }

/**
 * The identifier assigned to the environment
 */
	
private String ident;

/**
 * Get the identifier of the environment
 * @return the identifier of the environment
 */

public String ident()
{
	return ident;
	}

/**
 * The declarations within the environment
 */

private DeclSeq decls	= new DeclSeq();

/**
 * The enclosing environment
 */

private Env enclosingEnv;

/**
 * Access to the enclosing environment
 * @return the enclosing environment
 */

public Env enclosingEnv()
{
	return this.enclosingEnv;
	}

/**
 * The environments that are "use'd" from within the current environment
 * @see Env
 */

private EnvSeq useEnvSeq;

/**
 * Access to the list of use'd environments
 * @return the use'd environments
 */
 
public EnvSeq useEnvSeq()
{
	return this.useEnvSeq;
	}

/**
 * The full path name of the environment
 * @return the full path name
 */
public String pathName()
{
	// For example, no enclosing env with ident "m" gives "m", enclosed by "m" with ident "b" gives
	// "m.b", and an unnamed env enclosed by "m" gives "m.".
	if ( enclosingEnv == null && ident == null )
		return "";

	if ( enclosingEnv == null )
		return ident;

	if ( ident == null )
		return enclosingEnv.pathName() + ".";
	
	return enclosingEnv.pathName() + "." + ident;
	}

/** 
 * Create a view and connect to an enclosing view
 * @param ident the identifier for the view
 * @param enclosingEnv the enclosing view
 * @param useEnvSeq the use'd environments
 */

public Env( String ident, Env enclosingEnv, EnvSeq useEnvSeq )
{
	this.ident         = ident;
	this.enclosingEnv  = enclosingEnv;
	this.useEnvSeq     = useEnvSeq;
	}

/**
 * Two environments are equal when their identifiers match and their enclosing chains are equal all
 * the way out. EnvSeq relies on this to drop duplicates.
 */
public boolean equals( Object obj )
{
	if ( obj == null )
		return false;

	if ( ! (obj instanceof Env) )
		return false;

	Env env = (Env) obj;

	if ( env == this )
		return true;

	if ( ! java.util.Objects.equals( ident, env.ident() ) )
		return false;

	if ( enclosingEnv == null ) {
		return env.enclosingEnv() == null;
		}
	else	{
		return enclosingEnv.equals( env.enclosingEnv() );
		}
	}

/**
 * Add a locally defined identifier
 * @param ident the identifier to add
 * @param sectionType the section type into which the identifier is placed
 * @param accessRight the initial access rights
 * @return the declared value
 * @exception AssembleError
 */

public Decl declare( String ident, int sectionType, int accessRight ) throws AssembleError
{
	Decl decl;

	// Only this environment's own declarations are checked, so an identifier may shadow one in an
	// enclosing or use'd environment.
	decl = decls.search( ident );
	if ( decl != null )
		throw new AssembleError( "Identifier " + ident + " redeclared" );

	decl = new Decl( ident, this, sectionType, accessRight );
	decls.addElement( decl );

	return decl;
	}

/**
 * Return the appropriate declaration between two possible alternative delarations
 * @param ident the identifier
 * @param decl1 the first alternative declaration
 * @param decl2 the second alternvative declaration
 * @return the non-null declaration, or null if both are null
 * @exception AssembleError if the two declarations differ and neither is null
 */

private Decl alternativeDecl( String ident, Decl decl1, Decl decl2 ) throws AssembleError
{
	// The same Decl reached through several use paths is not ambiguous; only two different
	// declarations are.
	if ( decl1 == decl2 )
		return decl1;
	
	if ( decl1 == null )
		return decl2;
	
	if ( decl2 == null )
		return decl1;
		
   throw new AssembleError( "Ambiguous declaration of " + ident );
	}

/**
 * Search the environment for a declaration
 * @param ident the identifier for the declaration
 * @param accessRight the minimum access rights
 * @return the declaration, if found; otherwise null
 */

public Decl searchLocal( String ident, int accessRight )
{
	Decl decl = decls.search( ident );
	// An entry whose access right is below the minimum is treated as absent, so a PRIVATE entry
	// asked for with PROTECTED gives null.
	return decl == null || decl.accessRight() < accessRight ? null : decl; 
	}
	
/**
 * Search the environment for a declaration
 * @param ident the identifier for the declaration
 * @param accessRight the minimum access rights
 * @return the declaration, if found; otherwise null
 * @exception AssembleError
 */

public Decl searchExtended( String ident, int accessRight ) throws AssembleError
{
	Decl decl = searchLocal( ident, accessRight );
	if ( decl != null )
		return decl;
		
	// A declaration reached through a use needs at least PROTECTED, so PRIVATE entries of use'd
	// environments are never visible.
	int subAccessRight = Math.max( accessRight, Decl.PROTECTED );

	if ( useEnvSeq != null )
		for( int i = 0; i < useEnvSeq.size(); ++i ) {
			Env env = useEnvSeq.elementAt( i );
			// Every use'd environment is searched even after a hit, so that a second, different
			// declaration raises the ambiguity error.
			decl = alternativeDecl( ident, decl, env.searchExtended( ident, subAccessRight ) );		
			}	

	return decl;
	}

/**
 * Search the environment for a declaration
 * @param ident the identifier for the declaration
 * @param accessRight the minimum access rights
 * @return the declaration, if found; otherwise null
 * @exception AssembleError
 */

public Decl searchEnv( String ident, int accessRight ) throws AssembleError
{
	Decl decl = searchLocal( ident, accessRight );
	if ( decl != null )
		return decl;
	
	// A hit in the enclosing chain is not returned at once. It is still compared with the use'd
	// environments below, and a different match there is an error.
	if ( enclosingEnv != null )
		decl = enclosingEnv.searchEnv( ident, accessRight );
	
	int subAccessRight = Math.max( accessRight, Decl.PROTECTED );

	if ( useEnvSeq != null )
		for( int i = 0; i < useEnvSeq.size(); ++i ) {
			Env env = useEnvSeq.elementAt( i );
			decl = alternativeDecl( ident, decl, env.searchExtended( ident, subAccessRight ) );		
			}	

	return decl;
	}

/**
 * Adds a use
 * @param use the environment to be "use'd" in the current environment
 */

public void addUse( EnvSeq use )
{	
	// The first sequence passed is kept as is, not copied, so later uses are appended into that
	// same object.
	if ( useEnvSeq == null )
		useEnvSeq = use;
	else
		useEnvSeq.addSeq( use );
	}

/**
 * Convert to an textual representation
 * @return a textual representation
 */

public String toString()
{ return "Env " + ident;		
}

/**
 * Generate the address for a section identifier
 * @exception AssembleError
 */

public abstract void genBlockAddress( Env globalEnv ) throws AssembleError;

/**
 * Generate the section addresses
 * @exception AssembleError
 */

public void genEnvAddress( Env globalEnv ) throws AssembleError
{
	// Nested blocks get their addresses before this environment's own, and each one receives this
	// environment as its globalEnv argument.
	for ( int i = 0; i < decls.size(); ++i ) {
		Decl decl = decls.elementAt( i );
		if ( decl.sectionType() == Decl.BLOCK ) {
			Cast.envValue( decl.value() ).genEnvAddress( this );
			}
		}	
	
	genBlockAddress( globalEnv );
	}


/**
 * Generate symbol entry information
 * @param symbolEntryList the symbol table to complete
 * @exception AssembleError
 */

public abstract void genSymbolEntry( SymbolEntryList symbolEntryList, int sectionType ) throws AssembleError;

/**
 * Generate symbol exit information
 * @param symbolEntryList the symbol table to complete
 * @exception AssembleError
 */

public abstract void genSymbolExit( SymbolEntryList symbolEntryList, int sectionType ) throws AssembleError;

/**
 * Generate symbol table information
 * @param symbolEntryList the symbol table to complete
 * @exception AssembleError
 */

public void genSymbolTable( SymbolEntryList symbolEntryList, int sectionType ) throws AssembleError
{
	// The output order is the entry marker, then the declarations in declaration order with nested
	// blocks inline, then the exit marker.
	genSymbolEntry( symbolEntryList, sectionType );

	for ( int i = 0; i < decls.size(); ++i ) {
		Decl decl = decls.elementAt( i );

		try	{
			switch ( decl.sectionType() ) {
				case Decl.BLOCK         :
					Cast.envValue( decl.value() ).genSymbolTable( symbolEntryList, sectionType );
					break;

				case Decl.CODE             :
				case Decl.CONST            :
				case Decl.GLOBALTABLE      :
				case Decl.DATA             :
					{
					// Only declarations of the requested section produce entries; ABS, LOCAL and
					// any other section type produce none.
					if ( decl.sectionType() == sectionType ) {
						long address = Cast.addressValue( decl.value() ).value();
						symbolEntryList.addElement( new SymbolEntry( address, decl.pathName(), decl.accessRight() ) );
						}
					break;
					}

				case Decl.ABS :
				case Decl.LOCAL:
					break;
				}
			}
		catch ( AssembleError e ) 	{
			// A declaration whose address cannot be resolved is reported and skipped, and the rest
			// of the table is still generated.
			IfaceTable.println( "Can't generate Symbol table entry " + decl.pathName() );
			}
		}

	genSymbolExit( symbolEntryList, sectionType );
	}
}
