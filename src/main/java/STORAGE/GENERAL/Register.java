package STORAGE.GENERAL;

import ASSIGN.Assign;
import ASSIGN.AssignCheck;

import DISASSEMBLY.Disassembly;

import FORMAT.Name;

import WATCH.WatchInfo;

/**
 * This is a untranslated data type which can be accessed directly in the CPU.
 * It cannot generate exceptions.  This is only used for CPU and MMU registers.
 * Memory uses the Memory class.
 */
public class Register extends Storage implements AssignCheck
{
// Fields.
	public static final int	SIZE	= 8;			//!< Register Size in bytes
	/**
	 * -1 as a long has all 64 bits set. The field is static and not final, so assigning it changes
	 * it for every Register; subclass MASK fields hide it rather than override it.
	 */
	public static long MASK			= (long)(-1);	//!< Has bits set for each bit in the register.
	
// Methods.	
	//! Initialize the Register.
	/**
	 * Forward the virtual/disassembly methods to the Storage class.
	 *
	 * @param watch WatchInfo instance for watchpoints.
	 * @param name Name instance which describes this address.
	 * @param disassembly Disassembly instance for this item.
	 * @param data Assign which holds the Registers Data.
	 */
	 public Register(WatchInfo watch,Name name,Disassembly disassembly,Assign data)
		{ super( watch,name,disassembly,data); }
}
