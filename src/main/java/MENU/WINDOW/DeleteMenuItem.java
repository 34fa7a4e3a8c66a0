/*
 * Menu entry that deletes its window from the graphics screen by the window's ID; a UserError
 * raised by the deletion is passed to IfaceTable.error under the title "Menu Error" instead of
 * propagating.
 */
package MENU.WINDOW;

import GRAPHICS.GraphicsScreen;
import GRAPHICS.GraphicsWindow;

import INTERFACE.IfaceTable;

import USERERROR.UserError;

import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteMenuItem extends MenuItem implements ActionListener
{
	private GraphicsWindow window;
	public DeleteMenuItem(String label, GraphicsWindow window)
	{ super(label); this.window = window;  addActionListener(this); }
	public void actionPerformed(ActionEvent event)
	{
		try
		{ GraphicsScreen.delete(window.windowID()); }
		catch(UserError e)
		{ IfaceTable.error("Menu Error", e.getMessage()); }
	}
}
