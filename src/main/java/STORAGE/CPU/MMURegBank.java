/*
 * Holds two TLBs, itb and dtb, built on one shared TLBTagReg; init, reinit and watch clearing
 * forward to all three.
 */
package STORAGE.CPU;

import STORAGE.MMU.TLB;
import STORAGE.MMU.TLBTagReg;

public final class MMURegBank
{
	public TLBTagReg tlbTagReg() { return tlbTagReg; }
	public TLB itb() { return itb; }
	public TLB dtb() { return dtb; }
	/**
	 * Declared before itb and dtb so it is non-null when their initialisers receive it.
	 */
	private TLBTagReg tlbTagReg = new TLBTagReg();
	private TLB itb = new TLB(tlbTagReg);
	private TLB dtb = new TLB(tlbTagReg);

	public void init()     
	{ tlbTagReg.init(); itb.init(); dtb.init(); } 
	public void reinit()   
	{ tlbTagReg.reinit(); itb.reinit(); dtb.reinit(); }
    public void clearWatchPoints()
    { tlbTagReg.assignWatchFlags(0); itb.clearWatchPoints(); dtb.clearWatchPoints(); }
}
