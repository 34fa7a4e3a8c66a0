package STORAGE.MMU;

import ASSIGN.Assign;

import DISASSEMBLY.FixedDisassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

/**
 * This is the MRUReg class which holds the the MRU entry.
 *		It describes the current MRU location in the translation buffer.
 */

public final class MRUReg extends Register
{	
	/**
	 * Covers slot indices 0 to 7, one per TLB.MAXTLB entry; it hides Register.MASK inside this
	 * class.
	 */
	private final static long MASK = 7;		//!< TLB Mask
	
	//! Constructor for the MRU register.
	/**
	 * Forward the virtual/page information to the Register class.
	 *
	 */	
	public MRUReg()
	{
		super(	new CanWatch(),
						new Name(0x300),
						new FixedDisassembly(4,8),
						new Assign(MASK,MASK,8));
	}
}
