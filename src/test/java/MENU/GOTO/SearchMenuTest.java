/*
 * Opens the Search window from the Registers window, finds its text field, Up and Down buttons and
 * Regular Expression checkbox by walking the component tree, and fires their events on the event
 * thread. Each search is checked by the row it selects in the Registers window.
 */
package MENU.GOTO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import org.junit.BeforeClass;
import org.junit.Test;

import GRAPHICS.GraphicsScreen;
import GRAPHICS.GraphicsWindow;
import GRAPHICS.SearchFrame;

import SIMULATOR.Gui;

public class SearchMenuTest {

	@BeforeClass
	public static void start() throws Exception {
		Gui.start();
	}

	/**
	 * This is a depth-first search that returns the first match. A null label matches any
	 * component of the type. With a label, a component that is not a Button is read as a Checkbox,
	 * so labels are passed only for those two types.
	 */
	private static <T extends Component> T find(Container container, Class<T> type, String label) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)
					&& (label == null || label.equals(component instanceof Button ? ((Button) component).getLabel() : ((Checkbox) component).getLabel())))
				return type.cast(component);
			if (component instanceof Container) {
				T found = find((Container) component, type, label);
				if (found != null) return found;
			}
		}
		return null;
	}

	@Test
	public void findSearchesTheWindowInFrontForTextOrAPatternUpAndDown() throws Exception {
		GraphicsWindow regs = GraphicsScreen.registerWindow();
		// Activating the Registers window makes it the window in front, which Find searches.
		Gui.onEdt(() -> GraphicsScreen.windowActivated(regs));   // what clicking the window does
		Gui.choose(regs, "Search", "Find ...");
		SearchFrame search = GraphicsScreen.searchFrame();
		Gui.waitFor(search::isShowing, "the Search window");
		TextField text = find(search, TextField.class, null);
		Button up = find(search, Button.class, "Up"), down = find(search, Button.class, "Down");
		Checkbox pattern = find(search, Checkbox.class, "Regular Expression");

		Gui.onEdt(() -> text.setText("    t1"));
		// Searching down for "    t1" reaches t1 first. The next Down reaches t10, whose row also
		// starts with that text, and Up goes back to t1.
		press(down);
		assertEquals(Gui.row(regs, "    t1 "), regs.selectInfo().row1);
		press(down);
		assertEquals(Gui.row(regs, "    t10 "), regs.selectInfo().row1);
		press(up);
		assertEquals(Gui.row(regs, "    t1 "), regs.selectInfo().row1);

		Gui.onEdt(() -> {
			// The pattern needs a digit from 1 to 9 after t1 and then a space, so t1 and t10 fail
			// and t11 is the first match below t1.
			text.setText("^ +t1[1-9] ");
			pattern.setState(true);
			// setState fires no item listeners, so the state change is dispatched by hand as a
			// click would send it.
			pattern.dispatchEvent(new ItemEvent(pattern, ItemEvent.ITEM_STATE_CHANGED, pattern, ItemEvent.SELECTED));
		});
		press(down);
		assertEquals(Gui.row(regs, "    t11 "), regs.selectInfo().row1);
		assertTrue(regs.iface().getRow(regs.selectInfo().row1).startsWith("    t11 "));
	}

	private static void press(Button button) throws Exception {
		// The action command is the button's label, as a click sends.
		Gui.onEdt(() -> button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel())));
	}
}
