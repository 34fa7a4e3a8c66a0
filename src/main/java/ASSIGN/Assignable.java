/*
 * Declares a minimal read and write contract over a long value.
 */
package ASSIGN;

public
interface Assignable
{
	long read();
	
	void write(long value);
}
