package SIMULATOR;

import java.awt.Button;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Robot;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import DISPLAY.Iface;

import EXECUTION.EXECUTE.Simulator;

import GRAPHICS.GraphicsScreen;
import GRAPHICS.GraphicsWindow;

import INTERFACE.IfaceTable;

/**
 * Drives the program's own windows in this JVM, started as SIMULATOR.Main starts them: finds the
 * items of a window's menu bar and fires them as a click does, answers file dialogs and waits
 * for what the simulator thread does.
 */
public final class Gui {

	private static boolean started;

	/** Starts the GUI once per JVM (a test class runs in its own fork). */
	public static synchronized void start() throws Exception {
		if (!started) {
			Simulator.main(new String[0]);
			started = true;
		}
		waitFor(() -> GraphicsScreen.traceWindow() != null && trace().contains("No Files Specified ..."), "startup");
	}

	/** The text of all rows of an iface, a line each. */
	public static String text(Iface iface) {
		StringBuilder text = new StringBuilder();
		for (int row = iface.base(); row < iface.getLimit(); row++) {
			String line = iface.getRow(row);
			if (line != null) text.append(line).append('\n');
		}
		return text.toString();
	}

	public static String trace() {
		return text(IfaceTable.trace());
	}

	public static String terminal() {
		return text(IfaceTable.simpleTerminal());
	}

	public static int count(String text, String part) {
		int n = 0;
		for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) n++;
		return n;
	}

	/** The item at the end of a path of menu labels in a window's menu bar (null: the Search frame's). */
	public static MenuItem item(GraphicsWindow window, String... path) throws Exception {
		MenuItem[] found = new MenuItem[1];
		onEdt(() -> {
			MenuBar bar = window == null ? GraphicsScreen.searchFrame().getMenuBar() : window.frame().getMenuBar();
			Menu menu = null;
			for (int i = 0; i < bar.getMenuCount(); i++)
				if (bar.getMenu(i).getLabel().equals(path[0])) menu = bar.getMenu(i);
			MenuItem item = menu;
			for (int p = 1; p < path.length; p++) {
				menu = (Menu) item;
				item = null;
				for (int i = 0; i < menu.getItemCount(); i++)
					if (menu.getItem(i).getLabel().equals(path[p])) item = menu.getItem(i);
				if (item == null) throw new AssertionError("no menu item " + String.join(" > ", path));
			}
			found[0] = item;
		});
		return found[0];
	}

	/** Fires a menu item as a click does; a checkbox item changes its state first. */
	public static void choose(MenuItem item) throws Exception {
		onEdt(() -> fire(item));
	}

	public static void choose(GraphicsWindow window, String... path) throws Exception {
		choose(item(window, path));
	}

	private static void fire(MenuItem item) {
		if (item instanceof CheckboxMenuItem) {
			CheckboxMenuItem box = (CheckboxMenuItem) item;
			box.setState(!box.getState());
			box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box.getLabel(),
					box.getState() ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
		} else {
			item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand()));
		}
	}

	/** Fires an item that opens a file dialog and answers the dialog with the file, as a user
	    does: types the path into the dialog's file name field and presses its Open or Save
	    button. The build runs the tests with AWT's own file dialog, not GTK's. */
	public static void chooseFile(MenuItem item, File file) throws Exception {
		boolean[] done = new boolean[1];
		EventQueue.invokeLater(() -> {
			fire(item);
			done[0] = true;
		});
		answerFile(file);
		waitFor(() -> done[0], "the dialog's action");
		// a File item posts a restart: let it finish before the next request, as a user's next
		// click comes after it (the restart disposes windows on this thread while holding the
		// simulator, whose lock a menu item's request waits for)
		rest();
	}

	/** Answers the file dialog that shows next with the file. */
	public static void answerFile(File file) throws Exception {
		FileDialog[] dialog = new FileDialog[1];
		waitFor(() -> {
			for (Window window : Window.getWindows())
				if (window instanceof FileDialog && window.isShowing()) dialog[0] = (FileDialog) window;
			// filled in once shown: from a thread other than this one, after it shows
			return dialog[0] != null && Arrays.stream(dialog[0].getComponents()).anyMatch(c -> c instanceof TextField);
		}, "file dialog");
		onEdt(() -> {
			TextField name = null;
			Button open = null;
			for (Component component : dialog[0].getComponents()) {
				if (component instanceof TextField) name = (TextField) component;
				if (component instanceof Panel && open == null)
					for (Component button : ((Panel) component).getComponents())
						if (button instanceof Button && open == null) open = (Button) button;
			}
			name.setText(file.getAbsolutePath());
			open.dispatchEvent(new ActionEvent(open, ActionEvent.ACTION_PERFORMED, open.getActionCommand()));
		});
	}

	/** Loads a config as a user does: File > Load File Specification..., then Run > Load Code. */
	public static void load(File config) throws Exception {
		chooseFile(item(GraphicsScreen.traceWindow(), "File", "Load File Specification ..."), config);
		run("Load Code");
	}

	/** Fires a Run menu item and waits for the simulator to come to rest again. */
	public static void run(String label) throws Exception {
		choose(GraphicsScreen.traceWindow(), "Run", label);
		rest();
	}

	/** Waits for the simulator to come to rest, waiting for a request. */
	public static void rest() throws Exception {
		waitFor(() -> waitingIn("Simulator.simulatorAction"), "the simulator at rest");
	}

	/** Waits for a running program to wait for console input. */
	public static void awaitInput() throws Exception {
		waitFor(() -> waitingIn("PendingInput.read"), "a read from the Simple Terminal");
	}

	/** True when the simulator thread waits on a monitor in the named method: at rest waiting
	    for a request (Simulator.simulatorAction) or waiting for input (PendingInput.read). A
	    request that a menu item posts is stored before the item returns, so a wait seen after
	    it is a new one. */
	private static boolean waitingIn(String method) {
		Thread thread = Simulator.simulator();
		if (thread.getState() != Thread.State.WAITING) return false;
		for (StackTraceElement frame : thread.getStackTrace()) {
			if (!frame.getClassName().equals("java.lang.Object"))
				return (frame.getClassName() + "." + frame.getMethodName()).endsWith(method);
		}
		return false;
	}

	/** The first row of a window's iface that starts with the text. */
	public static int row(GraphicsWindow window, String start) {
		Iface iface = window.iface();
		for (int row = iface.base(); row < iface.getLimit(); row++)
			if (iface.getRow(row) != null && iface.getRow(row).startsWith(start)) return row;
		throw new AssertionError("no row " + start);
	}

	/** Presses the mouse on a window at a column and row of its iface, as a click does. */
	public static void press(GraphicsWindow window, int column, int row, boolean shift) throws Exception {
		mouse(window, MouseEvent.MOUSE_PRESSED, column, row, shift ? InputEvent.SHIFT_DOWN_MASK : 0);
	}

	public static void drag(GraphicsWindow window, int column, int row) throws Exception {
		mouse(window, MouseEvent.MOUSE_DRAGGED, column, row, InputEvent.BUTTON1_DOWN_MASK);
	}

	private static void mouse(GraphicsWindow window, int id, int column, int row, int modifiers) throws Exception {
		onEdt(() -> {
			window.scrollIntoView(row);     // a user clicks rows in view
			Component pane = window.frame().getComponent(0);
			Point at = window.ifaceToPanePoint(new Point(column, row));
			pane.dispatchEvent(new MouseEvent(pane, id, System.currentTimeMillis(), modifiers, at.x + 1, at.y + 1, 1, false, MouseEvent.BUTTON1));
		});
	}

	/** Types the text into a window, a key-typed event per character. */
	public static void type(GraphicsWindow window, String text) throws Exception {
		for (char ch : text.toCharArray()) {
			onEdt(() -> {
				Component pane = window.frame().getComponent(0);
				pane.dispatchEvent(new KeyEvent(pane, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, ch));
			});
		}
	}

	/** The window with the given title, or null. */
	public static GraphicsWindow window(String title) {
		for (int id = 0; id < GraphicsScreen.MAXWINDOW; id++) {
			try {
				if (GraphicsScreen.windowExists(id) && GraphicsScreen.window(id).title().equals(title))
					return GraphicsScreen.window(id);
			} catch (Throwable e) {
				throw new AssertionError(e);
			}
		}
		return null;
	}

	/** The colour on the screen at a point once the windows are drawn. */
	public static Color pixel(int x, int y) throws Exception {
		Toolkit.getDefaultToolkit().sync();
		Robot robot = new Robot();
		robot.waitForIdle();
		Thread.sleep(300);
		return robot.getPixelColor(x, y);
	}

	public static void onEdt(Runnable action) throws Exception {
		if (EventQueue.isDispatchThread()) action.run();
		else EventQueue.invokeAndWait(action);
	}

	public static void waitFor(BooleanSupplier condition, String what) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			boolean[] met = new boolean[1];
			onEdt(() -> met[0] = condition.getAsBoolean());
			if (met[0]) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + "\n" + trace());
			Thread.sleep(50);
		}
	}
}
