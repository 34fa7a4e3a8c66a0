/*
 * Declares read and write checks that may halt the simulator.
 */
package ASSIGN;

import WATCH.HaltSimulator;

public interface AssignCheck
{
	long readCheck()
	throws HaltSimulator;

	void writeCheck(long Value)
	throws HaltSimulator;
}
