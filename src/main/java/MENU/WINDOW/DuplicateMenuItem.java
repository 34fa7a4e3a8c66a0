/*
 * Menu entry that adds another screen window on the same interface as its window, carrying over
 * that window's scroll setting; a UserError from GraphicsScreen.add goes to IfaceTable.error
 * rather than being thrown.
 */
package MENU.WINDOW;

import GRAPHICS.GraphicsScreen;
import GRAPHICS.GraphicsWindow;

import INTERFACE.IfaceTable;

import USERERROR.UserError;

import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DuplicateMenuItem extends MenuItem implements ActionListener
{
	private GraphicsWindow window;
	public DuplicateMenuItem(String label, GraphicsWindow window)
	{ super(label); this.window = window; addActionListener(this); }
	public void actionPerformed(ActionEvent event)
	{
		try
		{ GraphicsScreen.add(window.iface(), window.scroll(), false, true, true); }
		catch(UserError e)
		{ IfaceTable.error("Menu Error", e.getMessage()); }
	}
}
