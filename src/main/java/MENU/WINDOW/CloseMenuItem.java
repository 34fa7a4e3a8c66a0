/*
 * Menu entry bound to one graphics window, given at construction, that closes that window when
 * chosen; it listens to its own actions, so callers need no extra wiring.
 */
package MENU.WINDOW;

import GRAPHICS.GraphicsWindow;

import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseMenuItem extends MenuItem implements ActionListener
{
	private GraphicsWindow window;
	public CloseMenuItem(String label, GraphicsWindow window, MenuShortcut menuShortcut)
	{ super(label, menuShortcut); this.window = window; addActionListener(this); }
	public void actionPerformed(ActionEvent event)
	{ window.close(); }
}
