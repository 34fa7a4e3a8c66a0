package STORAGE.MMU;

import ASSIGN.Assign;

import DISASSEMBLY.Disassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

/**
 * This is the TLBTagReg class which holds the tag entry for the
 * current TLB entry.  Normally the TL B is given data which requires
 * a TL B entry, but since some data is done asynchroniously the TLBTagReg
 * holds the current tag entry.
 */
public final class TLBTagReg  extends Register
{	
	//! Constructor for the TLB tag register.
	/**
	 * Forward the virtual/page information to the Register class.
	 */
	public TLBTagReg()
	{
		// Built with the same 0x3FFFFFFF as TBVirtualPageReg.MASK; TLB read hits store the matched
		// page here and TLB.write(long) reads it back as the page to map.
		super(	new CanWatch(),
						new Name(0x24),
						new Disassembly(4,8),
						new Assign(0,0x3FFFFFFF,8));
	}
}
