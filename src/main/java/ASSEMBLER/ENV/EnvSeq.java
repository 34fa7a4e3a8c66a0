package ASSEMBLER.ENV;

import java.util.Vector;

/**
 * Represents a sequence of environments
 */

public class EnvSeq {

/**
 * The elements of the sequence
 */

private Vector list = new Vector();

/**
 * Add a new environment. It will not be added if it was already present
 * @param env the environment to add
 */

public void addElement( Env env )
{
	// Duplicates are found with Env.equals, so an environment with the same identifier and
	// enclosing chain as one already present is skipped.
	if ( ! list.contains( env ) )
		list.addElement( env ); 
	}

/**
 * Add a sequence of new environments
 * @param seq the sequence to add
 * @see Env
 */

public void addSeq( EnvSeq seq )
{
	if ( seq == null )
		return;

	// The order of the added sequence is kept, and a null sequence adds nothing.
	for ( int i = 0; i < seq.size(); ++i )
		addElement( seq.elementAt( i ) );
	}

/**
 * Return the size of the sequence
 * @return the size of the sequence
 */

public int size()
{ return list.size();
}

/**
 * Return the environment of the given position in the sequence
 * @param i the position
 * @return the environment at the given position
 */

public Env elementAt( int i )
{ return (Env) list.elementAt(i);
}

/**
 * Convert into a textual representation
 * @return a textual representation
 */

public String toString()
{ 	String s = "";
	for ( int i = 0; i < size(); ++i ) {
		if ( i > 0 )
			s += ", ";
		Env env = elementAt(i);
		s += env;
		}
	return s;
	}
}
