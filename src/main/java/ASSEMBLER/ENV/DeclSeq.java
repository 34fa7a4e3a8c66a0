package ASSEMBLER.ENV;

import java.util.Vector;

/**
 * Represents a sequence of variable declarations
 * @see Decl
 */

public class DeclSeq {

/**
 * The elements of the declaration sequence
 */

private Vector list = new Vector();

/**
 * Add a declaration
 * @param decl the declaration to add
 */

public void addElement( Decl decl )
{ 
	list.addElement( decl );
	}

/**
 * Search for a declaration with a given identifier
 * @param ident the identifier
 * @return the corresponding declaration, if it has been found; otherwise null
 * @see Decl
 */

public Decl search( String ident )
{
	// Null and empty identifiers never match, even if such a declaration was added.
	if ( ident == null || ident.length() == 0 )
		return null;

	// This is a linear scan in insertion order, so if an identifier occurs twice the first one
	// added wins.
	for ( int i = 0; i < size(); ++i ) {
		Decl decl = elementAt( i );
		if ( ident.equals( decl.ident() ) )
			return decl;
		}

	return null;
	}

/**
 * Adds a new sequence of declarations
 * @param seq the sequence to add
 */

public void addSeq( DeclSeq seq )
{
	if ( seq == null )
		return;

	// The declarations are appended in order with no duplicate check, and a null sequence adds
	// nothing.
	for ( int i = 0; i < seq.size(); ++i )
		addElement( seq.elementAt( i ) );
	}

/**
 * Returns the size of the list of declarations
 * @return the size of the list
 */

public int size()
{ return list.size();
}

/**
 * Returns the (i+1)'th declaration
 * @return the (i+1)'th element
 */

public Decl elementAt( int i )
{ return (Decl) list.elementAt(i);
}

/**
 * Convert into a textual representation
 */

public String toString()
{ String s = "";
  for ( int i = 0; i < size(); ++i ) {
		Decl decl = elementAt(i);
		s = s + "\t" + decl + "\n";
		}
  return s;
}
}
