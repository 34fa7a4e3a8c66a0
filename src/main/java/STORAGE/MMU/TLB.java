package STORAGE.MMU;

import ASSIGN.AssignCheck;

import WATCH.HaltSimulator;

/**
 * This class is used for the complete TLB Unit.  The individual mappings
 * are done on the TL Bs.  
 */
public final class TLB implements AssignCheck
{
// Fields.
	public static final int MAXTLB	= 8;		//!< Maximum number of TL Bs.
	/**
	 * Supplied by the caller and shared; read hits store the matched page here and write(long)
	 * reads the page to map from it.
	 */
	private TLBTagReg	tlbTagReg;				//!< TL B Tag Register.
	private PTEReg[]	pteReg					//!< TL B Entry Registers.
		= new PTEReg[MAXTLB];
	private TBVirtualPageReg[] virtualPageReg	//!< TL B Virtual Page Regs.
		= new TBVirtualPageReg[MAXTLB];
	private MRUReg		mruReg;					//!< MRU Flag Register.
	private TLBControlReg controlReg;			//!< TL B Control Register.
	
// Internal navigation Methods.	
	//! Return pteReg[index].
	/**
	 * @return Array of pteReg[index].
	 */
	public PTEReg pteReg(int index)
		{ return pteReg[index]; }
		
	//! Return virtualPageReg[index].
	/**
	 * @return Array of virtualPageReg[index].
	 */
	public TBVirtualPageReg virtualPageReg(int index)
		{ return virtualPageReg[index];}
		
	//! Return mruReg.
	/**
	 * @return MRU Register.
	 */
	public MRUReg mruReg()
		{ return mruReg; }
		
	//! Return controlReg.
	/**
	 * @return Control register.
	 */
	public TLBControlReg controlReg()
		{ return controlReg; }
	
// Initialization Methods.
	//! Initilize the TL B Class.
	/**
	 * Initialize entries in the TL B.  The pteReg and virtualPageReg
	 * are arrays of MAXTLB entries.
	 *		
	 * @param source TLBTagReg of CPU this TL B belongs to.
	 */
	public TLB(TLBTagReg source)
	{
		// The slots are built before controlReg, which is handed this TLB.
		tlbTagReg = source;
		
		mruReg	= new MRUReg();	
		for (int i=0; i<MAXTLB; ++i)
		{
			pteReg[i]					= new PTEReg(i);
			virtualPageReg[i]	= new TBVirtualPageReg(i);
		}
		
		controlReg = new TLBControlReg(this);
	}
	
	//! Initialize the TL B.
	/**
	 * Set the registers to their initial state.
	 */
	public void init()
	{
		mruReg.init();	
		for (int i=0; i<MAXTLB; ++i)
		{
			pteReg[i].init();
			virtualPageReg[i].init();
		}
	}
	
	//! Reinitialize the TL B.
	/**
	 * Restore the registers to their reinitialization values.
	 */
	public void reinit()		
	{
		mruReg.reinit();
		for (int i=0; i<MAXTLB; ++i)
		{
			pteReg[i].reinit();
			virtualPageReg[i].reinit();
		}
	}

// Read and write data items.
	//! Return the size.
	/**
	 * @return Zero, indicating the TL B has no data of its own.
	 */
	public int size()
		{ return 0; }

	//! Read from the TL B.
	/**
	 * Read from the virtualPageRegister, search for mapping
	 * and then return the mapping.  The vpreg pointed to by
	 * the mru+1 is what is read.
	 *
	 * @return Translation buffer entry.
	 */
	public long read()
	{
		// Looks up the page held in the slot after the MRU one; with MRU 7 that is slot (7+1)%8 =
		// 0.
		long mruVal = (mruReg.read()+1)%MAXTLB;
		return read(virtualPageReg[(int)mruVal].read());
	}

	//! Read from the TL B.
	/**
	 * Read from the virtualPageReg, search for mapping
	 * and then return the mapping if present.
	 *
	 * @param vPgn Virtual page number to look up.
	 * @return Translation buffer entry, or zero if none matches.
	 */
	public long read(long vPgn)
	{
		long tlbEntry;
		long vPage;

		// First match wins. A slot with a zero PTE never matches, so a zero return means a miss;
		// on a miss MRU and the tag register are left unchanged.
		for (int i=0; i<MAXTLB; ++i)
		{
			// Each scan step goes through Storage.read, so every slot visited is logged as a read.
			tlbEntry					= pteReg[i].read();
			vPage						= virtualPageReg[i].read();
								
			if (	tlbEntry != 0	&&
						vPage == vPgn	)
			{
				mruReg.write(i);
				tlbTagReg.write(vPgn);
				return tlbEntry;
			}
		}

		return 0;
	}
	
	//! Write data to the TL B.
	/**
	 * Write to the TLB by using the tlbTagReg register.
	 *
	 * @param value Data to write to registers.
	 */
	public void write(long value)
	{
		write(tlbTagReg.read(),value);
	}


	//! Write to the TL B.
	/**
	 * Search through the TL B for an old mapping.  Then search
	 * for an empty mapping.  Then replace the entry following the
	 * most recently used one.
	 *
	 * @param vPgn Virtual page number for this entry.
	 * @param physPage Physical Page number of map (plus protection+valid).
	 */
	public void write(long vPgn,long physPage)
	{
		// Bit 0 of physPage chooses between adding a mapping and removing one. MRU is read before
		// any search updates it.
		long mru 	= mruReg.read();

		if ((physPage&1) != 0)
		{
			// Search for a page which already occurs.

			for (int i=0; i<MAXTLB; ++i)
			{
				long tlbEntry 	= pteReg[i].read();
				long vPage		= virtualPageReg[i].read();
				
				if (	tlbEntry != 0 &&
							vPage == vPgn)
				{
					// The page already matches, so only the PTE is rewritten.
					pteReg[i].write(physPage);
					mruReg.write(i);
					return;
				}
			}
	
			// Search for an empty slot.
		
			for (int i=0; i<MAXTLB; ++i)
			{
				// A zero PTE marks a free slot whatever its page register holds.
				if (pteReg[i].read() == 0)
				{
					pteReg[i].write(physPage);
					virtualPageReg[i].write(vPgn);
					mruReg.write(i);
					return;
				}
			}

			// Use the entry after the MRU entry.
		
			long mruVal = (mru+1) % MAXTLB;
			// Replaces the slot after the most recent one: with MRU 3 slot 4 is taken, with MRU 7
			// slot 0.
			mruReg.write(mruVal);
			pteReg[(int)mruVal].write(physPage);
			virtualPageReg[(int)mruVal].write(vPgn);
		}	
		else
		{
			// Invalid mapping, so we clear any value.
		
			for (int i = 0; i<MAXTLB; ++i)
			{
				// Valid writes reuse a matching slot first, so pages added through these methods
				// sit in at most one slot and clearing the first match removes them. With no match
				// nothing changes, MRU included.
				long tlbEntry	= pteReg[i].read();
				long vPage		= virtualPageReg[i].read();
				
				if (	tlbEntry !=0 &&
							vPage == vPgn)
				{
					pteReg[i].write(0);	
					virtualPageReg[i].write(0);	
					mruReg.write(i);
					return;
				}
			}
		}
	}

	//! Do a write with care for re-initialization.
	/**
	 * @param reinit Whether to save location for re-initialization.
	 * @param vPgn Virtual page number for this entry.
	 * @param physPage Physical Page number of map (plus protection+valid).
	 */
	public void setReinit(boolean reinit,long vPgn,long physPage)
	{
		long mru 	= mruReg.read();

		if ((physPage&1) != 0)
		{
			// Search for a page which already occurs.

			for (int i=0; i<MAXTLB; ++i)
			{
				long tlbEntry = pteReg[i].read();
				long vPage		= virtualPageReg[i].read();
				
				if (	tlbEntry != 0 &&
							vPage == vPgn)
				{
					// Mirrors write(long,long), but each register also keeps its new value as the
					// reinit value when reinit is true.
					pteReg[i].setReinit(reinit,physPage);
					mruReg.setReinit(reinit,i);
					return;
				}
			}
	
			// Search for an empty slot.
		
			for (int i=0; i<MAXTLB; ++i)
				if (pteReg[i].read() == 0)
				{
					pteReg[i].setReinit( reinit,physPage);
					virtualPageReg[i].setReinit( reinit,vPgn);
					mruReg.setReinit( reinit, i);
					return;
				}

			// Use the entry after the MRU entry.
		
			long mruVal = (mru+1) % MAXTLB;
			mruReg.setReinit( reinit,mruVal);
			pteReg[(int)mruVal].setReinit( reinit,physPage);
			virtualPageReg[(int)mruVal].setReinit( reinit,vPgn);
		}	
		else
		{
			// Invalid mapping, so we clear any value.
		
			for (int i = 0; i<MAXTLB; ++i)
			{
				long tlbEntry	= pteReg[i].read();
				long vPage		= virtualPageReg[i].read();
				
				if (	tlbEntry !=0 &&
							vPage == vPgn)
				{
					pteReg[i].setReinit( reinit,0);	
					virtualPageReg[i].setReinit( reinit,0);	
					mruReg.setReinit( reinit,i);
					return;
				}
			}
		}
	}

	/**
	 * No effect: the TLB holds no data of its own.
	 */
	public void set(long value)
		{}
		
	public void clear(long value)
		{}

// Trappable data access methods.
	//! Trappable read from the TL B.
	/**
	 * Read the virtual page pointed to by mru+1 and look up its mapping.
	 *
	 * @return Translation buffer entry, or zero if none matches.
	 * @exception HaltSimulator Thrown if the read causes a trap of any kind.
	 */
	public long readCheck() throws HaltSimulator
	{
		long mruVal = (mruReg.read()+1)%MAXTLB;
		return readCheck(virtualPageReg[(int)mruVal].readCheck());
	}

	//! Trappable read from the TL B.
	/**
	 * Search through the TL B for a mapping of the given virtual page.
	 *
	 * @param vPgn Virtual page number to look up.
	 * @return Translation buffer entry, or zero if none matches.
	 * @exception HaltSimulator Thrown if the read causes a trap of any kind.
	 */
	public long readCheck(long vPgn) throws HaltSimulator
	{
		long tlbEntry;
		long vPage;

		for (int i=0; i<MAXTLB; ++i)
		{
			// Watchpoints are checked on every slot scanned; a trap stops the scan with MRU and
			// the tag register unchanged.
			tlbEntry					= pteReg[i].readCheck();
			vPage						= virtualPageReg[i].readCheck();
								
			if (	tlbEntry != 0	&&
						vPage == vPgn	)
			{
				// MRU is written without a watch check and before the tag register, so a trap on
				// the tag write leaves MRU already pointing at this slot.
				mruReg.write(i);
				tlbTagReg.writeCheck(vPgn);
				return tlbEntry;
			}
		}

		return 0;
	}
	
	//! Write data to the TL B.
	/**
	 * Write to the TLB by using the tlbTagReg register.
	 *
	 * @param value Data to write to registers.
	 * @exception HaltSimulator Thrown if the read causes a trap of any kind.
	 */
	public void writeCheck(long value)
			 throws HaltSimulator
	{
		writeCheck(tlbTagReg.readCheck(),value);
	}

	//! Trappable write to the TL B.
	/**
	 * Search through the TL B for an old mapping.  Then search
	 * for an empty mapping.  Then replace the entry following the
	 * most recently used one.
	 *
	 * @param vPgn Virtual page number for this entry.
	 * @param physPage Physical Page number of map (plus protection+valid).
	 * @exception HaltSimulator Thrown if the fetch causes a trap of any kind.
	 */
	public void writeCheck(long vPgn,long physPage) throws HaltSimulator
	{
		long mru 	= mruReg.read();

		if ((physPage&1) != 0)
		{
			// Search for a page which already occurs.

			for (int i=0; i<MAXTLB; ++i)
			{
				long tlbEntry 	= pteReg[i].readCheck();
				long vPage		= virtualPageReg[i].readCheck();
				
				if (	tlbEntry != 0 &&
							vPage == vPgn)
				{
					pteReg[i].writeCheck(physPage);
					mruReg.write(i);
					return;
				}
			}
	
			// Search for an empty slot.
		
			for (int i=0; i<MAXTLB; ++i)
			{
				if (pteReg[i].readCheck() == 0)
				{
					pteReg[i].writeCheck(physPage);
					virtualPageReg[i].writeCheck(vPgn);
					mruReg.write(i);
					return;
				}
			}

			// Use the entry after the MRU entry.
		
			long mruVal = (mru+1) % MAXTLB;
			// MRU advances before the checked writes, so a trap on either leaves MRU moved and the
			// slot not, or only partly, updated.
			mruReg.write(mruVal);
			pteReg[(int)mruVal].writeCheck(physPage);
			virtualPageReg[(int)mruVal].writeCheck(vPgn);
		}	
		else
		{
			// Invalid mapping, so we clear any value.
		
			for (int i = 0; i<MAXTLB; ++i)
			{
				long tlbEntry	= pteReg[i].readCheck();
				long vPage		= virtualPageReg[i].readCheck();
				
				if (	tlbEntry !=0 &&
							vPage == vPgn)
				{
					pteReg[i].writeCheck(0);	
					virtualPageReg[i].writeCheck(0);	
					mruReg.write(i);
					return;
				}
			}
		}
	}
	
	//! Clear all watch points associated with the TL B.
	/**
	 * Clear all watch points associated with the TL B.
	 */
	public void clearWatchPoints()
	{
		// Assigning 0 replaces all flags. The tag and control registers are not included.
		mruReg.assignWatchFlags(0);	
		for (int i=0; i<MAXTLB; ++i)
		{
			pteReg[i].assignWatchFlags(0);	
			virtualPageReg[i].assignWatchFlags(0);	
		}
	}
}
