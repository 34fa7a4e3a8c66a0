/*
 * Menu entry that, when chosen, sets a stop request on the simulator, clears the interface table
 * and repaints the graphics screen; the item registers itself as its own action listener.
 */
package MENU.WINDOW;

import EXECUTION.EXECUTE.Simulator;

import GRAPHICS.GraphicsScreen;

import INTERFACE.IfaceTable;

import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearMenuItem extends MenuItem implements ActionListener
{
	public ClearMenuItem(String label, MenuShortcut menuShortcut)
	{ super(label, menuShortcut); addActionListener(this); }
	public void actionPerformed(ActionEvent event)
	{
		Simulator.setSimulatorRequest(Simulator.REQUEST_STOP);
		IfaceTable.clear();
		GraphicsScreen.repaintAll();
	}
}
