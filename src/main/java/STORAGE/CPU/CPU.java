/*
 * Static holder of the simulated processor's register banks: general, special, device and MMU
 * banks, plus one AddrSpaceRegBank for each ASN from 0 to MAXASN-1. startup must run first to
 * create the banks, because the accessors, init and clearWatchPoints all dereference them. init
 * then resets the banks and marks the current ASN in use, while reinit restores the values the
 * banks keep for reinitialisation. getProcessorReg maps processor register numbers to individual
 * registers.
 */
package STORAGE.CPU;

import ASSIGN.AssignCheck;

import EXECUTION.ALPHAEXCEPTION.AlphaException;
import EXECUTION.ALPHAEXCEPTION.DataException;

public final class CPU
{
	/**
	 * Number of address spaces; ASNs 0 to 7 index addrSpace, and getProcessorReg's per-ASN cases
	 * cover exactly eight.
	 */
	public static final int MAXASN = 8;
	private static ModeRegBank general;
	private static SpecialRegBank special;
	private static DeviceRegBank device;
	private static MMURegBank mmu;
	private static AddrSpaceRegBank[] addrSpace;
	/**
	 * Free-form text shared through getString and setString; startup, init and reinit reset it to
	 * empty.
	 */
	private static String string;
	    
	public static ModeRegBank general() { return general; }
	public static SpecialRegBank special() { return special; }
	public static DeviceRegBank device() { return device; }
	public static MMURegBank mmu() { return mmu; }
	public static AddrSpaceRegBank[] addrSpace() { return addrSpace; }
	public static String getString() { return string; }
	public static void setString(String str) { string = str; }
	
	public static void startup()
	{
		general = new ModeRegBank();
		special = new SpecialRegBank();
		device = new DeviceRegBank();
		mmu = new MMURegBank();
		addrSpace = new AddrSpaceRegBank[MAXASN];
		for(int i = 0; i < MAXASN; i++)
			addrSpace[i] = new AddrSpaceRegBank(i);
		string = "";
	}
	public static void init()
	{
		general.init();
		special.init();
		device.init();
		mmu.init();
		for(int i = 0; i < MAXASN; i++)
			addrSpace[i].init();
		// This must come after special.init and the address-space loop. The current ASN is read
		// from the freshly reset ASN register, and its count becomes 1 after every bank was
		// zeroed, so obtainASN will not hand it out.
		currAddrSpace().initUsage(1);
		string = "";
	}
	public static void reinit()
	{
		general.reinit();
		special.reinit();
		device.reinit();
		mmu.reinit();
		// The null check skips only empty slots; the addrSpace array itself must already exist
		// from startup.
		for(int i = 0; i < MAXASN; i++)
			if(addrSpace(i) != null)
				addrSpace(i).reinit();
		string = "";
	}
	/**
	 * Claims the lowest-numbered ASN with usage 0 and marks it in use. When all MAXASN are in use,
	 * throws DataException(D_FAULT, 6, -1).
	 */
	public static int obtainASN()
		throws DataException
	{
		for(int i = 0; i < MAXASN; i++)
		{
			if(addrSpace(i).usage() == 0)
			{
				addrSpace[i].incrUsage();
				return i;
			}
		}
		throw new DataException(AlphaException.D_FAULT, 6L, -1L);
	}
	/**
	 * Claims a free ASN and copies the current ASN's state into it. For example, with ASN 0
	 * current and ASNs 0 and 1 in use, it returns 2 with usage 1. If no ASN is free, the
	 * DataException is thrown before any copying.
	 */
	public static int copyASN()
		throws DataException
	{
		int index = obtainASN();
		addrSpace[getASN()].copy(addrSpace[index]);
		return index;
	}
	/**
	 * Releases one use of the current ASN; when its count reaches zero, its page tables are
	 * deleted.
	 */
	public static void decrUsageASN() 
		throws DataException
	{ addrSpace[getASN()].decrUsage(); }
	/**
	 * Returns false when the ASN is out of range, startup has not run, the slot is null, or the
	 * bank's usage is zero.
	 */
	public static boolean addrSpaceExists(int asn)
	{
		if(asn < 0 || asn >= MAXASN ||
		   addrSpace == null || addrSpace(asn) == null ||
		   addrSpace(asn).usage() == 0)
			return false;
		else 
			return true;
	}
	public static AddrSpaceRegBank addrSpace(int asn)
	  { return addrSpace[asn]; }
	public static AddrSpaceRegBank currAddrSpace()
	  { return addrSpace(getASN()); }
	public static int  getPAL()
	{return (int) special.palReg().read();}
	/**
	 * The ASN register's long value is narrowed to int, and currAddrSpace indexes addrSpace with
	 * it, so it must stay within 0 to MAXASN-1.
	 */
	public static int  getASN()
	{ return (int) special.asnReg().read(); }
	public static int getCurrMode() { return (int) special.currModeReg().read(); }
	public static long getPrevPCReg() { return special.prevPCReg().read(); }
	public static long  getPrevPALReg()
	{return special.prevPALReg().read();}
	public static long getPageTableBaseReg() { return special.pageTableBaseReg().read(); }
	public static long  getPageTableBaseReg(int asn)
	{return addrSpace(asn).pageTableBaseReg().read();}
	public static void  setPageTableBaseReg(boolean reinit, int asn, long val)
	  { addrSpace(asn).pageTableBaseReg().setReinit(reinit,val);}
	 public static long getInterruptEnableReg() { return device.interruptEnableReg().read(); }
	/**
	 * Maps a processor register number to its register object, or null for unmapped numbers such
	 * as 14 or 288. The blocks are: 1–13 special registers, 32–36 MMU, 48–52 devices, 256–287 temp
	 * registers (number minus 256), and 512–517 entry registers. Per-ASN registers sit at base
	 * plus ASN, so 1541 gives addrSpace[5]'s page-table base.
	 */
	public static AssignCheck  getProcessorReg(int index)
	{
		switch(index)
		  {
		   case 1:   return special.currModeReg();
		   case 2:   return special.asnReg();
		   case 3:   return special.palBaseReg();
		   case 4:   return special.prevPCReg();
		   case 5:   return special.prevPALReg();
		   case 6:   return special.pageTableBaseReg();
		   case 7:   return special.kernelGlobalPointerReg();
		   case 8:   return special.kernelStackPointerReg();
		   case 9:   return special.userStackPointerReg();
		   case 10:  return special.virtualAddrReg();
		   case 11:  return special.arithSummaryReg();
		   case 12:  return special.maskReg();
		   case 13:  return special.dataSummaryReg(); 
		   case 32:  return mmu.itb();
		   case 33:  return mmu.dtb();
		   case 34:  return mmu.itb().controlReg();
		   case 35:  return mmu.dtb().controlReg();
		   case 36:  return mmu.tlbTagReg();
		   case 48:  return device.interruptRequestReg();
		   case 49:  return device.interruptEnableReg();
		   case 50:  return device.receiveReg();
		   case 51:  return device.transmitReg();
		   case 52:  return device.clockReg();
		   case 256: return special.tempReg(0);
		   case 257: return special.tempReg(1);
		   case 258: return special.tempReg(2);
		   case 259: return special.tempReg(3);
		   case 260: return special.tempReg(4);
		   case 261: return special.tempReg(5);
		   case 262: return special.tempReg(6);
		   case 263: return special.tempReg(7);
		   case 264: return special.tempReg(8);
		   case 265: return special.tempReg(9);
		   case 266: return special.tempReg(10);
		   case 267: return special.tempReg(11);
		   case 268: return special.tempReg(12);
		   case 269: return special.tempReg(13);
		   case 270: return special.tempReg(14);
		   case 271: return special.tempReg(15);
		   case 272: return special.tempReg(16);
		   case 273: return special.tempReg(17);
		   case 274: return special.tempReg(18);
		   case 275: return special.tempReg(19);
		   case 276: return special.tempReg(20);
		   case 277: return special.tempReg(21);
		   case 278: return special.tempReg(22);
		   case 279: return special.tempReg(23);
		   case 280: return special.tempReg(24);
		   case 281: return special.tempReg(25);
		   case 282: return special.tempReg(26);
		   case 283: return special.tempReg(27);
		   case 284: return special.tempReg(28);
		   case 285: return special.tempReg(29);
		   case 286: return special.tempReg(30);
		   case 287: return special.tempReg(31);
		   case 512: return special.entIntReg();
		   case 513: return special.entArithReg();
		   case 514: return special.entMMReg();
		   case 515: return special.entIFReg();
		   case 516: return special.entUnaReg();
		   case 517: return special.entSysReg();
		   case 1536: return addrSpace[0].pageTableBaseReg();
		   case 1537: return addrSpace[1].pageTableBaseReg();
		   case 1538: return addrSpace[2].pageTableBaseReg();
		   case 1539: return addrSpace[3].pageTableBaseReg();
		   case 1540: return addrSpace[4].pageTableBaseReg();
		   case 1541: return addrSpace[5].pageTableBaseReg();
		   case 1542: return addrSpace[6].pageTableBaseReg();
		   case 1543: return addrSpace[7].pageTableBaseReg();
		   case 1792: return addrSpace[0].kernelStackPointerReg();
		   case 1793: return addrSpace[1].kernelStackPointerReg();
		   case 1794: return addrSpace[2].kernelStackPointerReg();
		   case 1795: return addrSpace[3].kernelStackPointerReg();
		   case 1796: return addrSpace[4].kernelStackPointerReg();
		   case 1797: return addrSpace[5].kernelStackPointerReg();
		   case 1798: return addrSpace[6].kernelStackPointerReg();
		   case 1799: return addrSpace[7].kernelStackPointerReg();
		   case 2048: return addrSpace[0].userStackPointerReg();
		   case 2049: return addrSpace[1].userStackPointerReg();
		   case 2050: return addrSpace[2].userStackPointerReg();
		   case 2051: return addrSpace[3].userStackPointerReg();
		   case 2052: return addrSpace[4].userStackPointerReg();
		   case 2053: return addrSpace[5].userStackPointerReg();
		   case 2054: return addrSpace[6].userStackPointerReg();
		   case 2055: return addrSpace[7].userStackPointerReg();
		   default:                  return null;
		  }
	}
	/**
	 * Zeroes watch flags in every bank, including all eight address-space banks, whether in use or
	 * not.
	 */
	public static void clearWatchPoints()
	{
		general.clearWatchPoints();
		special.clearWatchPoints();
		device.clearWatchPoints();
		mmu.clearWatchPoints();
		for(int i = 0; i < MAXASN; i++)
			addrSpace(i).clearWatchPoints();
	}
}
