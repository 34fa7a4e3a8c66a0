/*
 * Checks the Window menu items on the Registers and Trace windows: duplicating and deleting,
 * closing and reopening, front and back order, auto scroll, saving a selection, and clearing the
 * trace and terminal. Windows are found by scanning the ids below GraphicsScreen.MAXWINDOW. The
 * stacking test reads screen pixels with a Robot.
 */
package MENU.WINDOW;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import GRAPHICS.GraphicsScreen;
import GRAPHICS.GraphicsWindow;

import SIMULATOR.Gui;
import SIMULATOR.OnTheExample;

public class WindowMenuTest extends OnTheExample {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private GraphicsWindow regs;

	@Before
	public void findTheWindows() throws Exception {
		regs = GraphicsScreen.registerWindow();
	}

	@Test
	public void duplicateOpensAnotherViewThatDeleteRemoves() throws Exception {
		Gui.choose(regs, "Window", "Duplicate Window");
		GraphicsWindow[] copy = new GraphicsWindow[1];
		// The duplicate is the window with the highest existing id. It must be a different object
		// that shares regs' iface and is showing. The array lets the lambda store the window it
		// found.
		Gui.waitFor(() -> (copy[0] = lastWindow()) != regs && copy[0].iface() == regs.iface() && copy[0].isShowing(), "the duplicate");
		assertEquals("Registers", copy[0].title());
		Gui.choose(copy[0], "Window", "Delete");
		// After Delete, the duplicate either no longer exists or is no longer the last window.
		assertFalse(GraphicsScreen.windowExists(copy[0].windowID()) && lastWindow() == copy[0]);
		Gui.choose(regs, "Window", "Delete");        // the Registers window itself stays
		// Deleting the Registers window leaves the same object at its id.
		assertSame(regs, window(regs.windowID()));
	}

	/**
	 * This returns the window with the highest existing id, or null when there is none.
	 */
	private static GraphicsWindow lastWindow() {
		GraphicsWindow last = null;
		for (int id = 0; id < GraphicsScreen.MAXWINDOW; id++)
			if (GraphicsScreen.windowExists(id)) last = window(id);
		return last;
	}

	private static GraphicsWindow window(int id) {
		try {
			return GraphicsScreen.window(id);
		} catch (Throwable e) {
			// Any throwable from the lookup becomes an assertion failure.
			throw new AssertionError(e);
		}
	}

	@Test
	public void closeHidesAWindowAndItsEntryInTheListBringsItBack() throws Exception {
		Gui.choose(regs, "Window", "Close");
		Gui.waitFor(() -> !regs.isShowing(), "closed");
		Gui.choose(GraphicsScreen.traceWindow(), "Window", "Registers");
		Gui.waitFor(regs::isShowing, "shown again");
	}

	@Test
	public void toBackAndAutoTraceToFrontDecideWhichWindowIsOnTop() throws Exception {
		// The Search window is hidden so that it cannot cover the sampled point.
		Gui.onEdt(() -> GraphicsScreen.searchFrame().setVisible(false));
		// a point on the Registers window's menu bar, which the Trace window's pane covers
		// while the Trace window is in front
		int x = regs.frame().getX() + regs.frame().getWidth() - 30, y = regs.frame().getY() + regs.frame().getInsets().top + 5;
		Gui.choose(GraphicsScreen.traceWindow(), "Window", "Trace");
		// White at the point means the Trace pane covers it.
		assertEquals(Color.WHITE, Gui.pixel(x, y));
		// Sending the Trace window to the back uncovers the Registers menu bar.
		Gui.choose(GraphicsScreen.traceWindow(), "Window", "To Back");
		assertNotEquals(Color.WHITE, Gui.pixel(x, y));
		Gui.choose(regs, "Window", "Auto Trace To Front");         // off
		Gui.run("Step");                                           // prints to the trace
		assertNotEquals(Color.WHITE, Gui.pixel(x, y));
		Gui.choose(regs, "Window", "Auto Trace To Front");         // on
		// With Auto Trace To Front on again, a step that prints to the trace brings the trace back
		// over the point.
		Gui.run("Step");
		assertEquals(Color.WHITE, Gui.pixel(x, y));
	}

	@Test
	public void autoScrollKeepsTheEndInView() throws Exception {
		Gui.choose(regs, "Window", "Auto Scroll");
		assertTrue(regs.scroll());
		Gui.run("Step");
		// With auto scroll on, the top pane row shows row limit - paneRows, so the last row is at
		// the bottom. For example, with a limit of 100 and 20 pane rows, rows 80 to 99 are in
		// view.
		assertEquals(regs.iface().getRow(regs.iface().getLimit() - regs.paneRows()), regs.getPaneRowText(0));
		Gui.choose(regs, "Window", "Auto Scroll");
		assertFalse(regs.scroll());
	}

	@Test
	public void saveSelectionWritesTheSelectedRows() throws Exception {
		int t0 = Gui.row(regs, "    t0 ");
		// Pressing column 5 selects the t0 row on its own.
		Gui.press(regs, 5, t0, false);
		File one = new File(folder.getRoot(), "one.selection");
		Gui.chooseFile(Gui.item(regs, "Window", "Save Selection ..."), one);
		// The file holds exactly the selected row's text, one line.
		assertEquals(List.of(regs.iface().getRow(t0)), Files.readAllLines(one.toPath()));
		// The shift press extends the selection to the row below t0, so the second file holds two
		// lines.
		Gui.press(regs, 5, t0 + 1, true);
		File two = new File(folder.getRoot(), "two.selection");
		Gui.chooseFile(Gui.item(regs, "Window", "Save Selection ..."), two);
		assertEquals(List.of(regs.iface().getRow(t0), regs.iface().getRow(t0 + 1)), Files.readAllLines(two.toPath()));
	}

	@Test
	public void clearEmptiesTheTraceAndTheTerminal() throws Exception {
		Gui.choose(GraphicsScreen.traceWindow(), "Run", "Run/Continue");
		Gui.awaitInput();
		Gui.choose(GraphicsScreen.traceWindow(), "Window", "Clear Trace/Terminal");
		// The wait lasts until no instruction from the run is left in the trace.
		Gui.waitFor(() -> !Gui.trace().contains("hw_mfpr"), "the trace cleared");
		// Trimming lets blank lines left in the terminal count as empty.
		assertEquals("", Gui.terminal().trim());
	}
}
