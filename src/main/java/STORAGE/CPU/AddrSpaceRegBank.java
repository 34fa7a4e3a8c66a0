/*
 * Holds one address space's saved page-table base, its kernel and user stack registers, and a
 * usage count. A count of zero lets CPU.obtainASN claim the bank, and decrUsage deletes the page
 * tables when the count falls to zero. reinitUsage stores the count that reinit restores.
 */
package STORAGE.CPU;

import EXECUTION.ALPHAEXCEPTION.DataException;
import EXECUTION.VIRTUALMEMORY.PageTable;

import STORAGE.ADDRSPACE.SavPageTableBaseReg;
import STORAGE.ADDRSPACE.SavStackReg;

public final class AddrSpaceRegBank
{
	private int  reinitUsage, usage, asn;
	private SavPageTableBaseReg pageTableBaseReg;
	private SavStackReg kernelStackPointerReg, userStackPointerReg;
	
	public int usage() { return usage; }
	public int asn() { return asn; }
	public SavPageTableBaseReg pageTableBaseReg() { return pageTableBaseReg; }
	public SavStackReg kernelStackPointerReg() { return kernelStackPointerReg; }
	public SavStackReg userStackPointerReg() { return userStackPointerReg; }

	public AddrSpaceRegBank(int asn)
	{
		this.asn = asn;
		usage = reinitUsage = 0;
		pageTableBaseReg = new SavPageTableBaseReg(asn);
		kernelStackPointerReg = new SavStackReg(1792, asn);
		userStackPointerReg = new SavStackReg(2048, asn);
	}
	/**
	 * Sets both the live count and the restored count; for example, CPU.init sets 1 on the current
	 * ASN.
	 */
	public void initUsage(int initUsage) { usage = reinitUsage = initUsage; }
	public void reinit()
	{
		usage = reinitUsage;
		pageTableBaseReg.reinit();
		kernelStackPointerReg.reinit();
		userStackPointerReg.reinit();
	}

	public void init()
	{
		reinitUsage = 0;
		usage = 0;
		pageTableBaseReg.init();
		kernelStackPointerReg.init();
		userStackPointerReg.init();
	}
	/**
	 * Fills the target bank from live state: a PageTable copy of this bank's base, general integer
	 * register 30, and the special user stack pointer. The target's usage count is left unchanged.
	 */
	public void copy(AddrSpaceRegBank copy)
		throws DataException
	{
		copy.pageTableBaseReg.write(PageTable.copy(this.pageTableBaseReg.read()));
		copy.kernelStackPointerReg.write(CPU.general().integerReg(30).read());
		copy.userStackPointerReg.write(CPU.special().userStackPointerReg().read());
	}
	public void incrUsage() { usage++; }
	public void decrUsage()
		throws DataException
	{
		// Deletion happens only on the step that lands exactly on zero.
		if(--usage == 0)
			PageTable.deleteAddressSpace(pageTableBaseReg.read());
	}
	public void clearWatchPoints()
	{
		pageTableBaseReg.assignWatchFlags(0);
		kernelStackPointerReg.assignWatchFlags(0);
		userStackPointerReg.assignWatchFlags(0);
	}
}
