package ASSEMBLER.ENV;

/**
 * A named entry of one environment, holding its section, its access right and a value that is
 * assigned later.
 */
public class Decl {

// The possible sections

static public final int NONE        = 0;		/* Un-allocated type */
static public final int LOCAL       = 1;		/* In the stack */
static public final int CODE        = 2;		/* In the code section */
static public final int CONST       = 3;		/* In the const section */
static public final int GLOBALTABLE = 4;		/* In the global table section */
static public final int DATA        = 5;		/* In the data section */
static public final int ABS         = 6;		/* Absolute address */
static public final int BLOCK       = 7;		/* Block address */

// The possible access rights

static public final int NOACCESS  = 0;
static public final int PRIVATE   = 1;
static public final int PROTECTED = 2;
static public final int PUBLIC    = 3;

static public String sectionText( int sectionType )
{
	switch( sectionType )	{
		case NONE:  return "none";
		case LOCAL: return "local";
		case CODE:  return "code";
		case CONST: return "const";
		case GLOBALTABLE: return "global table";
		case DATA:  return "data";
		case ABS:   return "abs";
		case BLOCK: return "block";
		// An unknown section number is shown as the number itself, e.g. 9 gives "9".
		default:    return "" + sectionType;
		}
}

static public String accessText( int accessRight )
{
	switch( accessRight )	{
		case NOACCESS:  return "noaccess";
		case PRIVATE:   return "private";
		case PROTECTED: return "protected";
		case PUBLIC:    return "public";
		default:        return "" + accessRight;
		}
}

/** 
 * The declared identifier
 */

private String ident;

/**
 * The environment which contains this declaration
 */

private Env env;

/**
 * The section into which the identifier is to be placed
 */

private int sectionType;

/**
 * The access right
 */

private int accessRight;

/**
 * The associated value
 */

private Object value;

/**
 * Get the identifier
 * @return the  identifier
 */
public String ident()
{
	return ident;
}

/**
 * Get the enclosing environment
 * @return the enclosing environment
 */

public Env env()
{
	return env;
}

/**
 * Get the section type
 * @return the section type
 */

public int sectionType()
{
	return sectionType;
}

/**
 * Get the access right
 * @return the access right
 */

public int accessRight()
{
	return accessRight;
}

/**
 * Get the assigned value
 * @return the assigned value
 */

public Object value()
{
	return value;
}

// The complete qualified name of the declaration

public String pathName()
{ return env.pathName() + "." + ident;
}

/**
 * Construct from identifier information
 * @param ident the identifier
 * @param env the enclosing environment
 * @param sectionType the section type
 * @param accessRight the access right
 */

public Decl( String ident, Env env, int sectionType, int accessRight )
{
	// The value stays null until setValue is called, and an address based on this declaration
	// cannot be resolved before then.
	this.ident = ident;
	this.env = env;
	this.sectionType = sectionType;
	this.accessRight = accessRight;

	}

/**
 * Set a value for the declaration
 * @param value the value
 */

public void setValue( Object value )
{
	this.value = value;
	}

/**
 * Reset the access rights of a declaration
 * @param accessRight the new access rights
 */

public void setAccessRight( int accessRight )
{
	// Only the access right can change after construction; the identifier, environment and section
	// stay fixed.
	this.accessRight = accessRight;
	}

/**
 * Convert into a textual representation
 */

public String toString()
{ return ident;
}
}
