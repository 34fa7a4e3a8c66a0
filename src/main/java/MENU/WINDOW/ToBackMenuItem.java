/*
 * Menu entry that sends its bound window to the back when chosen, using the shortcut the caller
 * supplies; the window reference is fixed at construction.
 */
package MENU.WINDOW;

import GRAPHICS.GraphicsWindow;

import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToBackMenuItem extends MenuItem implements ActionListener
{
	private GraphicsWindow window;
	public ToBackMenuItem(String label, GraphicsWindow window, MenuShortcut menuShortcut)
	{ super(label, menuShortcut); this.window = window; addActionListener(this); }
	public void actionPerformed(ActionEvent event)
	{ window.toBack(); }
}
