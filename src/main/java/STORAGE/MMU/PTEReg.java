package STORAGE.MMU;

import ASSIGN.Assign;

import DISASSEMBLY.FixedDisassembly;

import FORMAT.Name;

import STORAGE.GENERAL.Register;

import WATCH.CanWatch;

/**
 * This stores a Tranlation Buffer Entry.  This is only used as
 *		a register and cannot generate exceptions.
 */
public final class PTEReg  extends Register
{
	//! Constructor for a Translation Buffer Entry register.
	/**
	 *	Forward the virtual/page information to the Register class.
	 */
	public PTEReg(int tlbNumber)
	{
		// tlbNumber tells the eight slots apart in their names; TLB treats a stored value of zero
		// as a free slot.
		super(	new CanWatch(),
						new Name(0x500,tlbNumber),
						new FixedDisassembly(13,8),
						new Assign(0,0x3FFFFFFFFFFL,8));
	}
}
