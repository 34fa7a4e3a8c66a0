/*
 * Drives the GUI through the Gui helper. Each test loads a config, starts the program with
 * Run/Continue, then waits on, types into or answers file dialogs for the windows the program acts
 * on. Gui.start runs once for the whole class, so all tests share one GUI and any menu toggle a
 * test changes must be restored. The temporary folder gives each test fresh files for the save and
 * file-name dialogs.
 */
package EXECUTION.EXECUTE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import GRAPHICS.GraphicsScreen;
import GRAPHICS.GraphicsWindow;

import INTERFACE.IfaceTable;

import SIMULATOR.Gui;

/**
 * The services that act on the windows, used by the programs under src/test/resources/xfc run
 * from the GUI.
 */
public class ServicesWindowTest {

	private static final String DIR = "src/test/resources/xfc/";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void start() throws Exception {
		Gui.start();
	}

	@Test
	public void terminalShowsTransmittedTextAndEchoesTypedKeys() throws Exception {
		Gui.load(new File(DIR + "terminal.config"));
		Gui.choose(GraphicsScreen.traceWindow(), "Run", "Run/Continue");
		// The window is looked up inside the condition because it may not exist yet when waiting
		// starts, and waitFor polls until it does and shows the text.
		Gui.waitFor(() -> Gui.window("Terminal 0") != null && Gui.text(Gui.window("Terminal 0").iface()).endsWith("Hello\n"), "the text");
		GraphicsWindow terminal = Gui.window("Terminal 0");
		Gui.type(terminal, "a");
		Gui.waitFor(() -> Gui.text(terminal.iface()).endsWith("Helloa\n"), "the echo");
		Gui.type(terminal, "b");
		Gui.waitFor(() -> Gui.text(terminal.iface()).endsWith("Helloab\n"), "the echo");
		Gui.type(terminal, "q");    // released, and the program stops
		Gui.run("Update");
		// After Update, terminal slot 0 is empty, which shows the program released it when q was
		// typed.
		assertNull(IfaceTable.terminal(0));
	}

	@Test
	public void windowsAreShapedDuplicatedClosedDeletedMovedAndSaved() throws Throwable {
		Gui.load(new File(DIR + "window.config"));
		Gui.onEdt(() -> GraphicsScreen.searchFrame().setVisible(false));
		GraphicsWindow regs = GraphicsScreen.registerWindow();
		Gui.choose(regs, "Window", "Auto Trace To Front");         // off: only the program moves it
		Gui.run("Run/Continue");
		// After the run, the Registers window has the bounds and scrolling the program set, window
		// 7 is a hidden window sharing its iface, and window 8 no longer exists.
		assertEquals(new Rectangle(10, 20, 500, 400), regs.frame().getBounds());
		assertTrue(regs.scroll());
		assertSame(regs.iface(), GraphicsScreen.window(7).iface());
		assertFalse(GraphicsScreen.window(7).isShowing());
		assertFalse(GraphicsScreen.windowExists(8));
		// a point on the Registers window's menu bar that the Trace window's text covers when in
		// front (white, or black where a character falls)
		int x = regs.frame().getX() + regs.frame().getWidth() - 30, y = regs.frame().getY() + regs.frame().getInsets().top / 2;
		Color bar = Gui.pixel(x, y);
		assertNotEquals(Color.WHITE, bar);

		int t0 = Gui.row(regs, "    t0 ");
		Gui.press(regs, 5, t0, false);
		File saved = folder.newFile("t0.selection");
		// Continuing lets the program ask for a file name, answered with saved. Afterwards the
		// Trace window covers the sampled pixel, and the file holds exactly the selected t0 row.
		Gui.choose(GraphicsScreen.traceWindow(), "Run", "Run/Continue");
		Gui.answerFile(saved);
		Gui.rest();
		assertNotEquals(bar, Gui.pixel(x, y));
		assertEquals(List.of(regs.iface().getRow(t0)), Files.readAllLines(saved.toPath()));
		// Choosing the toggle again turns Auto Trace To Front back on for later tests sharing the
		// GUI.
		Gui.choose(regs, "Window", "Auto Trace To Front");
	}

	@Test
	public void formatIsSetAndFileNamesAreAsked() throws Throwable {
		Gui.load(new File(DIR + "format.config"));
		Gui.choose(GraphicsScreen.traceWindow(), "Run", "Run/Continue");
		// The program asks for two names, input then output. The output file is given only as a
		// path that does not exist yet, and the terminal must show both paths in that order.
		File input = folder.newFile("in.txt");
		Gui.answerFile(input);
		File output = new File(folder.getRoot(), "out.txt");
		Gui.answerFile(output);
		Gui.rest();
		assertTrue(Gui.terminal(), Gui.terminal().contains(input.getPath() + "\n" + output.getPath() + "\n"));
		// in longwords, each with its value; a quadword shows on the first longword of two
		GraphicsWindow user = Gui.window("User 0 Memory");
		assertTrue(user.iface().getRow(Gui.row(user, "    04000000 ")).trim().endsWith("Hex 41424344"));
		assertTrue(user.iface().getRow(Gui.row(user, "    04000004 ")).trim().endsWith("Hex 0"));
		assertFalse(user.iface().getRow(Gui.row(user, "    0400000c ")).trim().endsWith("Hex 0"));
	}
}
