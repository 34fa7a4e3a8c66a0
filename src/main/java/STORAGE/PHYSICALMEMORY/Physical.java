/*
 * Keeps simulated physical memory as a static table of 1024 PhysicalPage slots indexed by physical
 * page number, plus a second table of pages to restore on reinit. Allocation hands out the first
 * slot whose usage is 0, with empty slots counting as 0, and initPage records the page in the
 * reinit table when asked. The access methods split a physical address with PhysicalAddress into a
 * high part, page number, longword index and byte position. They reject a nonzero high part, an
 * absent page or, where it applies, a misaligned address, then delegate to the page. Strict
 * methods throw MachineCheck on rejection and the Uninit readers return 0; the Check variants may
 * also throw HaltSimulator from watchpoints.
 */
package STORAGE.PHYSICALMEMORY;

import CODEFILE.SymbolEntryList;

import DISASSEMBLY.PhysicalAddress;

import EXECUTION.ALPHAEXCEPTION.AlphaException;
import EXECUTION.ALPHAEXCEPTION.DataException;
import EXECUTION.ALPHAEXCEPTION.MachineCheck;

import WATCH.HaltSimulator;

/**
 * The physical memory class.
 */
public final class Physical {
	// Array of physical pages
	// The first index gives the page number in physical memory
	// (not the virtual address)
	private static PhysicalPage []physicalPage =
		new PhysicalPage[1024];
	/**
	 * Filled by initPage when reinit is true; it holds the same page objects as physicalPage, and
	 * reinit copies this table back.
	 */
	private static PhysicalPage []reinitPhysicalPage =
		new PhysicalPage[1024];

	/**
	 * pageNr is cast to int without a range test, so values outside 0 to 1023 throw
	 * ArrayIndexOutOfBoundsException; an empty slot gives null.
	 */
	public static PhysicalPage physicalPage(long pageNr) {
		return physicalPage[(int) pageNr];
	}

	/**
	 * An empty slot counts as usage 0, which findUnusedPage and initPage treat as free.
	 */
	public static int usage(long pageNr) {
		if (physicalPage[(int) pageNr] == null)
			return 0;
		else
			return physicalPage[(int) pageNr].usage();
	}

	public static void printPages() {
		for (int nr=0; nr < 1024; nr++)
			if (physicalPage[nr] != null)
				System.out.println("Page " + Long.toHexString(nr) + " exists with usage " + usage(nr));
	}

	/**
	* Clear all pages and their reinitialisation copies.
	*/
	public static void init() {
		for (int nr=0; nr<1024; nr++) {
			physicalPage[nr] = null;
			reinitPhysicalPage[nr] = null;
		}
	}

	/**
	 * Every slot is overwritten from the reinit table, so a page made later, by copy or by
	 * initPage without reinit, is dropped unless its slot has a reinit entry. Each restored page
	 * then has its own reinit called.
	 */
	public static void reinit() {
		for (int nr=0; nr<1024; nr++) {
			physicalPage[nr] = reinitPhysicalPage[nr];
			if (physicalPage(nr) != null)
				physicalPage(nr).reinit();
		}
	}

	/**
	 * A slot with usage above 0 keeps its page, so calling again for a used page only updates the
	 * reinit record. A slot with usage 0 gets a fresh PhysicalPage even if one is already there.
	 * With reinit true the resulting page, new or kept, is also stored in the reinit table.
	 */
	public static void initPage(boolean reinit, long pageNr, long virtualAddress, SymbolEntryList symbolEntryList,  int segment) {
		// If already used keep the existing page
		if (usage(pageNr) == 0)
			physicalPage[(int) pageNr] =
				new PhysicalPage(virtualAddress, symbolEntryList, segment);
		if (reinit)
			reinitPhysicalPage[(int) pageNr] = physicalPage[(int) pageNr];

	}

	/**
	 * Linear scan from slot 0: if slots 0 and 1 have usage 1 and slot 2 is empty, 2 is returned. A
	 * slot whose usage is still 0 is returned again by the next call. With all 1024 slots in use,
	 * a DataException with D_FAULT is thrown.
	 */
	private static int findUnusedPage() throws DataException {
		for (int nr=0; nr < 1024; nr++)
			if (usage(nr) == 0)
				return nr;
		throw
					new DataException(AlphaException.D_FAULT, 6L, -1L);
	}

	/**
	 * Returns the chosen physical page number; this method does not call incrUsage itself.
	 */
	public static long initVirtualPage(boolean reinit, long virtualAddress, SymbolEntryList e, int segment) throws DataException {
		int nr;
		nr = findUnusedPage();
		initPage(reinit, nr, virtualAddress, e, segment);
		return nr;
	}

	/**
	* Initialise a physical page to use for a page table.
	* Its virtual address is set to its page number.
	*/
	public static long initPageTablePage(boolean reinit) throws DataException {
		int nr;
		nr = findUnusedPage();
		// The page has no symbol list and segment 4.
		initPage(reinit, nr, nr, null, 4);
		return nr;
	}

	/**
	* Clear all watch points.
	*/
	public static void clearWatchPoints() {
		for (int pageNr = 0; pageNr < 1024; pageNr++)
			if (physicalPage(pageNr)!=null)
				physicalPage(pageNr).clearWatchPoints();
	}

	/**
	* Duplicate a page. Returns index of new page.
	*/
	public static long copy(long pageNr) throws DataException {
		// The source slot must hold a page, otherwise a NullPointerException follows. The copy is
		// not entered in the reinit table, so reinit discards it.
		long newNr;
		newNr = findUnusedPage();
		physicalPage[(int) newNr] = physicalPage[(int) pageNr].copy();
		return newNr;
	}

	/**
	* Increase usage counter.
	* @throws DataException if pageNr is illegal or the page does not exist.
	*/
	public static void incrUsage(long pageNr) throws DataException {
		// Unlike physicalPage, the range 0 to 1023 is tested first, so a bad number gives a
		// DataException rather than an array exception.
		if (pageNr<0 || pageNr>=1024 || (physicalPage(pageNr)==null))
			throw
						new DataException(AlphaException.D_FAULT, 6L, -1L);
		else
			physicalPage(pageNr).incrUsage();
	}

	/**
	* Decrease usage counter.
	* @throws DataException if pageNr is illegal or the page does not exist.
	*/
	public static void decrUsage(long pageNr) throws DataException {
		if (pageNr<0 || pageNr>=1024 || (physicalPage(pageNr)==null))
			throw
						new DataException(AlphaException.D_FAULT, 6L, -1L);
		else
			physicalPage(pageNr).decrUsage();
	}

	/**
	* Memory mapper for physical address.
	*/
	public static Memory memory(long physAddr) throws MachineCheck {
		// Requires longword alignment: an address ending in 6 has (physAddr&3)==2 and raises
		// MachineCheck. A present page whose longword slot m holds no Memory also raises
		// MachineCheck.
		long high = PhysicalAddress.getHigh(physAddr);
		long p = PhysicalAddress.getPage(physAddr);
		int m = PhysicalAddress.getIndex(physAddr);

		if (high!=0 || physicalPage(p)==null || (physAddr&3)!=0)
			throw
						new MachineCheck();
		if (physicalPage(p).memory(m)!=null)
			return physicalPage(p).memory(m);
		else
			throw
						new MachineCheck();
	}

	/**
	 * More lenient than memory: it returns null instead of throwing and does not test alignment.
	 */
	public static SymbolEntryList symbolEntryList(long physAddr) {
		long high = PhysicalAddress.getHigh(physAddr);
		long p = PhysicalAddress.getPage(physAddr);
		PhysicalAddress.getIndex(physAddr);

		if (high!=0|| physicalPage(p)==null)
			return null;
		else
			return physicalPage(p).symbolEntryList();
	}

	/**
	 * No address checks are made here; the page for physAddr must exist, or a NullPointerException
	 * follows.
	 */
	public static void setReinitMemory(boolean reinit, long physAddr, long val, int size) {
		PhysicalAddress.getHigh(physAddr);
		long p = PhysicalAddress.getPage(physAddr);
		int m = PhysicalAddress.getIndex(physAddr);

		physicalPage(p).setReinitMemory(reinit, m, val, size);
	}

	/*****************************************************
	* BYTE LOCAL INTERMEDIATE ACCESS ROUTINES.
	*****************************************************/

	/**
	* Read a quadword; returns 0 instead of failing.
	*/
	public static long readQuadUninit(long physAddr) {
		// A result of 0 is ambiguous: it comes back for a stored zero and for any rejected
		// address, such as 0x2004, where (physAddr&7)==4.
		long high = PhysicalAddress.getHigh(physAddr);
		long p = PhysicalAddress.getPage(physAddr);
		int m = PhysicalAddress.getIndex(physAddr);
		long result = 0;

		if (high!=0||physicalPage(p)==null || (physAddr&7)!=0)
			return 0;
		else
			return physicalPage(p).readQuadUninit(m);
	}

	/**
	* Read a longword; returns 0 instead of failing.
	*/
	public static int readLongUninit(long physAddr) {
		// Same tests as readQuadUninit but with 4-byte alignment, so 0x2004 is accepted here.
		long high = PhysicalAddress.getHigh(physAddr);
		long p = PhysicalAddress.getPage(physAddr);
		int m = PhysicalAddress.getIndex(physAddr);

		if (high!=0||physicalPage(p)==null || (physAddr&3)!=0)
			return 0;
		else
			return physicalPage(p).readLongUninit(m);
	}

	/**
	 * Same tests as readLongUninit, but a rejected address throws MachineCheck instead of
	 * returning 0.
	 */
	public static int readLong(long physAddr) throws MachineCheck {
		long high = PhysicalAddress.getHigh(physAddr);
		long p = PhysicalAddress.getPage(physAddr);
		int m = PhysicalAddress.getIndex(physAddr);

		if (high!=0||physicalPage(p)==null || (physAddr&3)!=0)
			throw
						new MachineCheck();
		else
			return physicalPage(p).readLong(m);
	}

	/**
	 * Quadwords need 8-byte alignment: 0x2004 passes the longword test but fails here.
	 */
	public static long readQuad(long physAddr) throws MachineCheck {
		long high = PhysicalAddress.getHigh(physAddr);
		long p = PhysicalAddress.getPage(physAddr);
		int m = PhysicalAddress.getIndex(physAddr);
		long result = 0;

		if (high!=0||physicalPage(p)==null || (physAddr&7)!=0)
			throw
						new MachineCheck();
		else
			return physicalPage(p).readQuad(m);
	}

	public static void writeLong(long physAddr, int val)
	throws MachineCheck {
		// A rejected address throws before anything is written, so the page is left unchanged.
		long high = PhysicalAddress.getHigh(physAddr);
		long p = PhysicalAddress.getPage(physAddr);
		int m = PhysicalAddress.getIndex(physAddr);

		if (high!=0||physicalPage(p)==null || (physAddr&3)!=0)
			throw
						new MachineCheck();
		else
			physicalPage(p).writeLong(m,val);
	}

	public static void writeQuad(long physAddr, long val)
	throws MachineCheck {
		long high = PhysicalAddress.getHigh(physAddr);
		long p = PhysicalAddress.getPage(physAddr);
		int m = PhysicalAddress.getIndex(physAddr);

		if (high!=0||physicalPage(p)==null || (physAddr&7)!=0)
			throw
						new MachineCheck();
		else
			physicalPage(p).writeQuad(m,val);
	}

	/*****************************************************
	* BYTE LOCAL ACCESS ROUTINES.
	* These routines may call watchpoints.
	*******************************************************/

	public static byte readByteCheck(long physAddr) throws HaltSimulator, MachineCheck {
		// Bytes need no alignment, so only the high part and the page are tested; b picks the byte
		// within longword m.
		long high = PhysicalAddress.getHigh(physAddr);
		long p = PhysicalAddress.getPage(physAddr);
		int m = PhysicalAddress.getIndex(physAddr);
		int b = PhysicalAddress.getBytePosn(physAddr);

		if (high!=0|| physicalPage(p)==null)
			throw
						new MachineCheck();
		else
			return physicalPage(p).readByteCheck(m,b);
	}

	/**
	 * Words must start at an even address, so 0x2003 raises MachineCheck. w is the byte position
	 * within the longword and is passed on to the page.
	 */
	public static short readWordCheck(long physAddr) throws HaltSimulator, MachineCheck {
		long high = PhysicalAddress.getHigh(physAddr);
		long p = PhysicalAddress.getPage(physAddr);
		int m = PhysicalAddress.getIndex(physAddr);
		int w = PhysicalAddress.getBytePosn(physAddr);

		if (high!=0|| physicalPage(p)==null || (physAddr&1)!=0)
			throw
						new MachineCheck();
		else
			return physicalPage(p).readWordCheck(m,w);
	}

	public static int readLongCheck(long physAddr) throws HaltSimulator, MachineCheck {
		long high = PhysicalAddress.getHigh(physAddr);
		long p = PhysicalAddress.getPage(physAddr);
		int m = PhysicalAddress.getIndex(physAddr);

		if (high!=0|| physicalPage(p)==null || (physAddr&3)!=0)
			throw
						new MachineCheck();
		else
			return physicalPage(p).readLongCheck(m);
	}

	public static int execLongCheck(long physAddr) throws HaltSimulator, MachineCheck {
		long high = PhysicalAddress.getHigh(physAddr);
		long p = PhysicalAddress.getPage(physAddr);
		int m = PhysicalAddress.getIndex(physAddr);

		if (high!=0|| physicalPage(p)==null || (physAddr&3)!=0)
			throw
						new MachineCheck();
		else
			return physicalPage(p).execLongCheck(m);
	}

	/**
	 * Watch handling is left to the page, which may throw HaltSimulator after the address tests
	 * here have passed.
	 */
	public static long readQuadCheck(long physAddr) throws HaltSimulator, MachineCheck {
		long high = PhysicalAddress.getHigh(physAddr);
		long p = PhysicalAddress.getPage(physAddr);
		int m = PhysicalAddress.getIndex(physAddr);
		long result = 0;

		if (high!=0|| physicalPage(p)==null || (physAddr&7)!=0)
			throw
						new MachineCheck();
		else
			return physicalPage(p).readQuadCheck(m);
	}

	/**
	 * As with readByteCheck, any byte address is accepted once the high part is zero and the page
	 * exists.
	 */
	public static void writeByteCheck(long physAddr, byte val)
	throws HaltSimulator, MachineCheck {
		long high = PhysicalAddress.getHigh(physAddr);
		long p = PhysicalAddress.getPage(physAddr);
		int m = PhysicalAddress.getIndex(physAddr);
		int b = PhysicalAddress.getBytePosn(physAddr);

		if (high!=0|| physicalPage(p)==null)
			throw
						new MachineCheck();
		else
			physicalPage(p).writeByteCheck(m,b,val);
	}

	/**
	 * Same even-address rule as readWordCheck; a rejected address throws before any watch check or
	 * write.
	 */
	public static void writeWordCheck(long physAddr, short val)
	throws HaltSimulator, MachineCheck {
		long high = PhysicalAddress.getHigh(physAddr);
		long p = PhysicalAddress.getPage(physAddr);
		int m = PhysicalAddress.getIndex(physAddr);
		int w = PhysicalAddress.getBytePosn(physAddr);

		if (high!=0|| physicalPage(p)==null || (physAddr&1)!=0)
			throw
						new MachineCheck();
		else
			physicalPage(p).writeWordCheck(m,w,val);
	}

	public static void writeLongCheck(long physAddr, int val)
	throws HaltSimulator, MachineCheck {
		long high = PhysicalAddress.getHigh(physAddr);
		long p = PhysicalAddress.getPage(physAddr);
		int m = PhysicalAddress.getIndex(physAddr);

		if (high!=0|| physicalPage(p)==null || (physAddr&3)!=0)
			throw
						new MachineCheck();
		else
			physicalPage(p).writeLongCheck(m,val);
	}

	/**
	 * Needs 8-byte alignment; the page then runs the watch checks before writing both longwords.
	 */
	public static void writeQuadCheck(long physAddr, long val)
	throws HaltSimulator, MachineCheck {
		long high = PhysicalAddress.getHigh(physAddr);
		long p = PhysicalAddress.getPage(physAddr);
		int m = PhysicalAddress.getIndex(physAddr);

		if (high!=0|| physicalPage(p)==null || (physAddr&7)!=0)
			throw
						new MachineCheck();
		else
			physicalPage(p).writeQuadCheck(m,val);
	}
}
