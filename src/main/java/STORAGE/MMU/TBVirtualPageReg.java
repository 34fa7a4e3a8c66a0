package STORAGE.MMU;

import ASSIGN.Assign;

import DISASSEMBLY.Disassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

/**
 * This holds virtual pages which are also the tags for the
 * Translation Buffer Entry.
 */
public final class TBVirtualPageReg extends Register
{
	/**
	 * Thirty bits, the same value TLBTagReg is built with; TLB compares stored pages with vPgn,
	 * which write(long) takes from TLBTagReg.
	 */
	public static final long MASK = 0x3FFFFFFF;		//!< Virtual Page Mask
	
	//! Constructor for a virtual page register.
	/**
	 * Forward the virtual/page/mask information to the Register class.
	 *
	 */
	public TBVirtualPageReg(int tlbNumber)
	{
		super(	new CanWatch(),
						new Name(0x400,tlbNumber),
						new Disassembly(4,8),
						new Assign(0,MASK,8));
	}
}
