package STORAGE.MMU;

import ASSIGN.AssignCheck;

import DISASSEMBLY.TLBControl;

import WATCH.HaltSimulator;

/**
 * This class implements the write-only Translation Buffer control register.
 * It is write-only and uses the non-trappable assign access.
 */
public final class TLBControlReg implements AssignCheck
{
// Fields
	private TLB tlb;					//!< Translation Buffer to control.

// Methods.	
	//! Constructor for the TLB Control Register.
	/**
	 * @param tlb Translation Buffer to control.
	 */
	public TLBControlReg(TLB tlb)
		{ this.tlb = tlb; }
	
	//! Return the size.
	/**
	 * @return Zero, indicating the register has no data.
	 */
	public int size()
		{ return 0; }
		
	//! Read from the control register.
	/**
	 * @return Zero, since it is a write only reg.
	 */
	public long read()
		{ return 0; }

	//! Write data to the control register.
	/**
	 * The register does not hold data since it is a write only reg.
	 * This performs different control actions on the TL B.
	 *
	 * @param value Data to write to registers.
	 */
	public void write(long value)
	{
		// Values other than 0 to 3 flush nothing, but the MRU reset below still happens.
		switch (TLBControl.getTLBControl(value))
		{
			case 0:		// flush all entries
				for (int i=0; i<TLB.MAXTLB; ++i)
				{
					// Both registers are zeroed so the slot reads as free to TLB, which treats a
					// zero PTE as empty.
					tlb.pteReg(i).write(0);
					tlb.virtualPageReg(i).write(0);
				}
				break;
				
			case 1:		// flush entries with bit 0x400 set
				for (int i=0; i<TLB.MAXTLB; ++i)
				{
					// The test is on the PTE value, not on the MRU register.
					long mru = tlb.pteReg(i).read();
					if ((mru & 0x400) != 0)
					{
						tlb.pteReg(i).write(0);
						tlb.virtualPageReg(i).write(0);
					}
				}		
				break;
				
			case 2:		// flush entries with bit 0x400 clear
				for (int i=0; i<TLB.MAXTLB; ++i)
				{
					long mru = tlb.pteReg(i).read();
					if ((mru & 0x400)==0)
					{
						tlb.pteReg(i).write(0);
						tlb.virtualPageReg(i).write(0);
					}
				}
				break;
				
			case 3:		// flush entries with any of bits 0x2A0 set
				for (int i=0; i<TLB.MAXTLB; ++i)
				{
					long mru = tlb.pteReg(i).read();
					if (0!=(mru&0x2A0))
					{
						tlb.pteReg(i).write(0);
						tlb.virtualPageReg(i).write(0);
					}
				}
				break;
		}
		
		// MAXTLB-1 is 7, so the next replacement or no-argument read uses slot (7+1)%8 = 0.
		tlb.mruReg().write(TLB.MAXTLB-1);
	}

	//! Set data in a Storage unit.
	/**
	 * Has no effect on this write only reg.
	 *
	 * @param value Bit data to set in the address.
	 */
	public void set(long value)
		{}
		
	//! Clear data in a Storage unit.
	/**
	 * Has no effect on this write only reg.
	 *
	 * @param value Bit mask of bits to clear in this address.
	 */
	public void clear(long value)
		{}

	//! Trappable read from the control register.
	/**
	 * @return Zero, since it is a write only reg.
	 */
	public long readCheck()
		{ return 0; }

	//! Trappable write to the control register.
	/**
	 * The register does not hold data since it is a write only reg.
	 * This performs different control actions on the TL B.
	 *
	 * @param value Data to write to registers.
	 * @exception HaltSimulator Thrown if the write causes a trap of any kind.
	 */
	public void writeCheck(long value)
			 throws HaltSimulator
	{
		// A trap partway through leaves earlier slots flushed and skips the MRU reset.
		switch (TLBControl.getTLBControl(value))
		{
			case 0:		// flush all entries
				for (int i=0; i<TLB.MAXTLB; ++i)
				{
					tlb.pteReg(i).writeCheck(0);
					tlb.virtualPageReg(i).writeCheck(0);
				}
				break;
				
			case 1:		// flush entries with bit 0x400 set
				for (int i=0; i<TLB.MAXTLB; ++i)
				{
					long mru = tlb.pteReg(i).readCheck();
					if ((mru & 0x400) != 0)
					{
						tlb.pteReg(i).writeCheck(0);
						tlb.virtualPageReg(i).writeCheck(0);
					}
				}		
				break;
				
			case 2:		// flush entries with bit 0x400 clear
				for (int i=0; i<TLB.MAXTLB; ++i)
				{
					long mru = tlb.pteReg(i).readCheck();
					if ((mru & 0x400)==0)
					{
						tlb.pteReg(i).writeCheck(0);
						tlb.virtualPageReg(i).writeCheck(0);
					}
				}
				break;
				
			case 3:		// flush entries with any of bits 0x2A0 set
				for (int i=0; i<TLB.MAXTLB; ++i)
				{
					long mru = tlb.pteReg(i).readCheck();
					if (0!=(mru&0x2A0))
					{
						tlb.pteReg(i).writeCheck(0);
						tlb.virtualPageReg(i).writeCheck(0);
					}
				}
				break;
		}
		
		// Same value as MAXTLB-1 while MAXTLB is 8; this MRU write is not watch-checked.
		tlb.mruReg().write(7);
	}
}
