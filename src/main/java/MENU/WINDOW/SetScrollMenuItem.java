/*
 * Checkbox menu entry that mirrors and controls its window's auto-scroll flag: the tick starts
 * from window.scroll(), and each select or deselect event writes true or false back through
 * setScroll.
 */
package MENU.WINDOW;

import GRAPHICS.GraphicsWindow;

import java.awt.CheckboxMenuItem;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class SetScrollMenuItem extends CheckboxMenuItem implements ItemListener
{
	private GraphicsWindow window;
	public SetScrollMenuItem(String label, GraphicsWindow window)
	{ super(label); this.window = window; setState(window.scroll()); addItemListener(this); }
	public void itemStateChanged(ItemEvent event)
	{
		switch (event.getStateChange())
		{
			case ItemEvent.SELECTED:   window.setScroll(true);   break;
			case ItemEvent.DESELECTED: window.setScroll(false);  break;
		}
	}
}
