/*
 * Groups five device registers: interrupt request, interrupt enable, receive, transmit and clock.
 * init, reinit and watch-flag clearing are each applied to all five in the same order.
 */
package STORAGE.CPU;

import STORAGE.DEVICE.ClockReg;
import STORAGE.DEVICE.InterruptEnableReg;
import STORAGE.DEVICE.InterruptRequestReg;
import STORAGE.DEVICE.ReceiveReg;
import STORAGE.DEVICE.TransmitReg;

public final class DeviceRegBank
{
	public InterruptRequestReg interruptRequestReg() { return interruptRequestReg; }
	public InterruptEnableReg interruptEnableReg() { return interruptEnableReg; }
	public ReceiveReg receiveReg() { return receiveReg; }
	public TransmitReg transmitReg() { return transmitReg; }
	public ClockReg clockReg() { return clockReg; }
	
	/**
	 * Field initialisers run in textual order, so this field must stay above the receive, transmit
	 * and clock registers, which all share this one request register instance.
	 */
	private InterruptRequestReg interruptRequestReg = new InterruptRequestReg();
	private InterruptEnableReg interruptEnableReg = new InterruptEnableReg();
	private ReceiveReg receiveReg = new ReceiveReg(interruptRequestReg);
	private TransmitReg transmitReg = new TransmitReg(interruptRequestReg);
	private ClockReg clockReg = new ClockReg(interruptRequestReg);

	public void init()
	{
	    interruptRequestReg.init();
	    interruptEnableReg.init();
	    receiveReg.init();
	    transmitReg.init();
	    clockReg.init();
	}
	public void reinit()
	{
	    interruptRequestReg.reinit();
	    interruptEnableReg.reinit();
	    receiveReg.reinit();
	    transmitReg.reinit();
	    clockReg.reinit();
	}
	public void clearWatchPoints()
	{
		interruptRequestReg.assignWatchFlags(0);
	  	interruptEnableReg.assignWatchFlags(0);
	  	receiveReg.assignWatchFlags(0);
	  	transmitReg.assignWatchFlags(0);
	  	clockReg.assignWatchFlags(0);
	}
}
