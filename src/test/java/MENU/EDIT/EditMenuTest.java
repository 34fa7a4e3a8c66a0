/*
 * Drives the Registers window and one memory window with mouse presses, drags, typed keys and Edit
 * menu items, then reads back the registers or rows they changed. findTheWindows fetches the
 * register window before each test. The helpers row and set find a register's row by its leading
 * text, and set types a hex value into that row's rightmost digits.
 */
package MENU.EDIT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyEvent;

import org.junit.Before;
import org.junit.Test;

import GRAPHICS.GraphicsScreen;
import GRAPHICS.GraphicsWindow;

import SIMULATOR.Gui;
import SIMULATOR.OnTheExample;

import STORAGE.CPU.CPU;

/** Selecting, editing, copying, pasting and zeroing rows of the register and memory windows. */
public class EditMenuTest extends OnTheExample {

	/**
	 * These are column offsets within a row. HEX is the first of the 16 hex digits, LOW_DIGITS is
	 * 12 columns past it, CHARS is the first character cell after the digits and a space, and NAME
	 * falls on the register name.
	 */
	private static final int HEX = 13, LOW_DIGITS = 25, CHARS = 30, NAME = 5;
	private GraphicsWindow regs;

	@Before
	public void findTheWindows() throws Exception {
		regs = GraphicsScreen.registerWindow();
	}

	private static long reg(int n) {
		return CPU.general().integerReg(n).read();
	}

	private int row(int n) {
		// Index n picks v0 for 0 and t0 to t5 for 1 to 6. The trailing space keeps "    t1" from
		// matching t10 or t11.
		return Gui.row(regs, "    " + new String[] {"v0", "t0", "t1", "t2", "t3", "t4", "t5"}[n] + " ");
	}

	/** Types a value into the low hex digits of register n. */
	private void set(int n, String hex) throws Exception {
		// The digits are right-aligned within the 16. For example, set(1, "7") presses column 13 +
		// 16 - 1 = 28, the last digit, so t0 holds 7.
		Gui.press(regs, HEX + 16 - hex.length(), row(n), false);
		Gui.type(regs, hex);
	}

	@Test
	public void typingIntoHexAndCharacterCellsEditsTheValue() throws Exception {
		// Typing "abcd" at column 25 fills the last four of t0's hex digits, which gives 0xabcd.
		Gui.press(regs, LOW_DIGITS, row(1), false);
		Gui.type(regs, "abcd");
		Gui.press(regs, CHARS, row(2), false);
		Gui.type(regs, "AB");
		assertEquals(0xabcdL, reg(1));
		// Typing A then B gives 0x4241, so the first character cell maps to the lowest byte ('A'
		// is 0x41) and the next cell to the byte above it.
		assertEquals(0x4241L, reg(2));
		assertTrue(regs.iface().getRow(row(2)).contains("0000000000004241 AB??????"));
	}

	@Test
	public void clickShiftClickAndDragChooseTheRowsThatZeroClears() throws Exception {
		// Giving t0 to t5 the value 7 lets a cleared row be told apart from an untouched one.
		for (int n = 1; n <= 6; n++) set(n, "7");
		Gui.press(regs, NAME, row(1), false);
		// A shift press extends the selection from t0 to t2, three rows, and leaves t3 outside it.
		Gui.press(regs, NAME, row(3), true);
		Gui.choose(regs, "Edit", "Zero");
		// The OR is zero only if each of the three registers is zero.
		assertEquals(0, reg(1) | reg(2) | reg(3));
		assertEquals(7, reg(4));
		Gui.press(regs, NAME, row(4), false);
		// Dragging from t3 to t4 selects those two rows, and t5 keeps 7.
		Gui.drag(regs, NAME, row(5));
		Gui.choose(regs, "Edit", "Zero");
		assertEquals(0, reg(4) | reg(5));
		assertEquals(7, reg(6));
	}

	@Test
	public void theDownKeyPastTheLastVisibleRowScrollsItIntoView() throws Exception {
		// Scrolling to the start makes the bottom visible row a known iface row.
		Gui.onEdt(() -> regs.scrollToStart());
		// paneToIfaceRow(0) is the iface row at the top of the pane, so adding paneRows() - 1
		// gives the bottom visible row.
		int last = regs.paneToIfaceRow(0) + regs.paneRows() - 1;
		Gui.press(regs, NAME, last, false);
		Gui.onEdt(() -> {
			Component pane = regs.frame().getComponent(0);
			// The key goes to component 0, the same pane that the mouse and typing helpers use.
			pane.dispatchEvent(new KeyEvent(pane, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED));
		});
		// The bottom visible row moves down by exactly one, so the view scrolled one row.
		assertEquals(last + 1, regs.paneToIfaceRow(0) + regs.paneRows() - 1);
	}

	@Test
	public void selectAllThenCopyPutsEveryRowOnTheClipboard() throws Exception {
		Gui.choose(regs, "Edit", "Select All");
		Gui.choose(regs, "Edit", "Copy");
		String clipboard = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		// The last row sits between two newlines, so it was copied whole and is not the first
		// line.
		assertTrue(clipboard.contains("\n" + regs.iface().getRow(regs.iface().getLimit() - 1) + "\n"));
		// The copy starts with the window's heading rows, then the pc row at the reset address
		// 0x230.
		assertTrue(clipboard.startsWith("General Registers\nProgram Counter\n    pc       0000000000000230 "));
	}

	@Test
	public void copyThenPasteWritesTheValues() throws Exception {
		set(1, "1234");
		set(2, "5678");
		// Copying t0 and t1 and then pasting over t4 and t5 puts the two values into the paste
		// rows in order.
		Gui.press(regs, NAME, row(1), false);
		Gui.press(regs, NAME, row(2), true);
		Gui.choose(regs, "Edit", "Copy");
		Gui.press(regs, NAME, row(5), false);
		Gui.press(regs, NAME, row(6), true);
		Gui.choose(regs, "Edit", "Paste");
		assertEquals(0x1234, reg(5));
		assertEquals(0x5678, reg(6));
	}

	@Test
	public void pasteIntoTheSimpleTerminalTypesTheText() throws Exception {
		// The program runs until it waits to read from the Simple Terminal, which is where pasted
		// text goes.
		Gui.choose(GraphicsScreen.traceWindow(), "Run", "Run/Continue");
		Gui.awaitInput();
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("pasted\n"), null);
		Gui.choose(GraphicsScreen.simpleTerminalWindow(), "Edit", "Paste");
		// The count reaches 2 when the line shows once as typed and once written back by the
		// program.
		Gui.waitFor(() -> Gui.count(Gui.terminal(), "pasted\n") == 2, "the line typed and written back");
		// Stopping leaves the simulator at rest for the next test.
		Gui.run("Stop");
	}

	@Test
	public void memoryWindowsOpenFromTheWindowListAndTakeTypedValues() throws Exception {
		// Each memory window is opened from the Trace window's Window menu and waited for until it
		// shows.
		for (String title : new String[] {"PAL Memory", "Kernel 0 Memory", "User 0 Memory", "Page Table Memory"}) {
			Gui.choose(GraphicsScreen.traceWindow(), "Window", title);
			Gui.waitFor(() -> Gui.window(title).isShowing(), title);
		}
		GraphicsWindow kernel = Gui.window("Kernel 0 Memory");
		int row = Gui.row(kernel, "    02000000 ");
		// Typing 8 digits from the first column replaces the whole longword at 0x02000000.
		Gui.press(kernel, HEX, row, false);  // the first of a longword's 8 hex digits
		Gui.type(kernel, "0000002a");
		// The row text is the failure message, so a mismatch shows what the row held.
		assertTrue(kernel.iface().getRow(row), kernel.iface().getRow(row).startsWith("    02000000 0000002a "));
	}
}
