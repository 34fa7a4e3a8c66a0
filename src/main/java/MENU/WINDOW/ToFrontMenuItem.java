/*
 * Menu entry labelled with a window's title, read once at construction, that brings that window to
 * the front when chosen; WindowMenu creates one of these per existing window.
 */
package MENU.WINDOW;

import GRAPHICS.GraphicsWindow;

import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToFrontMenuItem extends MenuItem implements ActionListener
{
	private GraphicsWindow toFrontWindow;
	public ToFrontMenuItem(GraphicsWindow toFrontWindow, MenuShortcut menuShortcut)
	{ super(toFrontWindow.title(), menuShortcut); this.toFrontWindow = toFrontWindow; addActionListener(this); }
	public void actionPerformed(ActionEvent event)
	{ toFrontWindow.toFront(); }
}
