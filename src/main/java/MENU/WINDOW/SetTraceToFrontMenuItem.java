/*
 * Checkbox menu entry for the screen-wide trace-to-front flag held by GraphicsScreen; it starts
 * from the current flag, writes each toggle back, then calls GraphicsScreen.setMenuBar after every
 * change.
 */
package MENU.WINDOW;

import GRAPHICS.GraphicsScreen;

import java.awt.CheckboxMenuItem;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class SetTraceToFrontMenuItem extends CheckboxMenuItem implements ItemListener
{
	public SetTraceToFrontMenuItem(String label)
	{ super(label); setState(GraphicsScreen.traceToFront()); addItemListener(this); }
	public void itemStateChanged(ItemEvent event)
	{
		switch (event.getStateChange())
		{
			case ItemEvent.SELECTED:   GraphicsScreen.setTraceToFront(true);   break;
			case ItemEvent.DESELECTED: GraphicsScreen.setTraceToFront(false);  break;
		}
		GraphicsScreen.setMenuBar();
	}
}
