/*
 * Menu entry that constructs a new SaveSelectionFileDialog for its window each time it is chosen;
 * if that construction throws UserError, the message is reported through IfaceTable.error as a
 * menu error.
 */
package MENU.WINDOW;

import EXECUTION.FILE.SaveSelectionFileDialog;

import GRAPHICS.GraphicsWindow;

import INTERFACE.IfaceTable;

import USERERROR.UserError;

import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveSelectionMenuItem extends MenuItem implements ActionListener
{
	private GraphicsWindow window;
	public SaveSelectionMenuItem(String label, GraphicsWindow window)
	{ super(label); this.window = window; addActionListener(this); }
	public void actionPerformed(ActionEvent event)
	{
		try
		{ new SaveSelectionFileDialog(window); }
		catch(UserError e)
		{ IfaceTable.error("Menu Error", e.getMessage()); }
	}
}
