package INTERFACE.SIMPLETERMINALIFACE;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import GRAPHICS.GraphicsScreen;

import SIMULATOR.Gui;

public class SimpleTerminalTest {

	@BeforeClass
	public static void start() throws Exception {
		Gui.start();
	}

	@Test
	public void greetingAppearsAndTypedLinesReachTheProgramUntilEndOfInput() throws Exception {
		Gui.load(new File("examples/hello.config"));
		Gui.choose(GraphicsScreen.traceWindow(), "Run", "Run/Continue");
		Gui.awaitInput();
		assertTrue(GraphicsScreen.simpleTerminalWindow().isShowing());
		assertTrue(Gui.terminal(), Gui.terminal().contains("Hello from the user program!\n"));
		Gui.type(GraphicsScreen.simpleTerminalWindow(), "hi there\n");
		Gui.waitFor(() -> Gui.terminal().contains("hi there\nhi there\n"), "the line written back");
		Gui.type(GraphicsScreen.simpleTerminalWindow(), "\u0004");     // Control-D: end of input
		Gui.waitFor(() -> Gui.trace().contains("call_xfc  XFC_STOP"), "the program's halt");
	}
}
