/*
 * Sets, assigns, clears and flags watchpoints on the user program's row at 0x800018 and on the a0
 * register row, then runs to see where execution stops. selectCopy selects that memory row before
 * each test, and clearAll removes every watchpoint afterwards so none carries into the next test.
 * A run expected to pass the row is awaited at console input and then stopped.
 */
package MENU.WATCH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import GRAPHICS.GraphicsScreen;
import GRAPHICS.GraphicsWindow;

import SIMULATOR.Gui;
import SIMULATOR.OnTheExample;

import STORAGE.CPU.CPU;

/** Watchpoints set on register and memory rows, and the flags that say what they do. */
public class WatchMenuTest extends OnTheExample {

	private static final long COPY = 0x800018;      // hello.user.s's copy: call_pal 129
	private GraphicsWindow user;
	/**
	 * This is the iface row that shows address 0x800018 in the User 0 Memory window.
	 */
	private int copy;

	@Before
	public void selectCopy() throws Exception {
		user = Gui.window("User 0 Memory");
		copy = Gui.row(user, "    00800018 ");
		Gui.press(user, 5, copy, false);
	}

	@After
	public void clearAll() throws Exception {
		Gui.choose(GraphicsScreen.traceWindow(), "Watch", "Clear All Watchpoints");
	}

	private static long pc() {
		return CPU.general().pcReg().read();
	}

	@Test
	public void watchpointOnAMemoryRowStopsARunThere() throws Exception {
		Gui.choose(user, "Watch", "Set Watchpoints");
		// An unwatched row starts with three spaces, and a watched row shows a mark there.
		assertFalse(user.iface().getRow(copy).startsWith("   "));
		Gui.run("Run/Continue");
		// The run stops at the watched instruction after the greeting has already been printed.
		assertEquals(COPY, pc());
		assertTrue(Gui.terminal().contains("Hello from the user program!"));
	}

	@Test
	public void watchpointOnARegisterStopsAtItsWriteUntilCleared() throws Exception {
		GraphicsWindow regs = GraphicsScreen.registerWindow();
		int a0 = Gui.row(regs, "    a0 ");
		Gui.press(regs, 5, a0, false);
		Gui.choose(regs, "Watch", "Set Watchpoints");
		Gui.run("Run/Continue");
		assertEquals(0x2000000, pc());      // the kernel's ldq into $a0
		Gui.choose(regs, "Watch", "Clear Watchpoints");
		// Clearing puts the row's blank leading spaces back.
		assertTrue(regs.iface().getRow(a0).startsWith("   "));
		// With the watchpoint cleared, the run goes on to console input.
		Gui.choose(GraphicsScreen.traceWindow(), "Run", "Run/Continue");
		Gui.awaitInput();
		Gui.run("Stop");
	}

	@Test
	public void assignGivesTheRowTheSettingFlagsOnly() throws Exception {
		Gui.choose(user, "Watch", "Set Watchpoints");
		Gui.choose(user, "Watch", "Watchpoint Setting Flags ...", "Stop on Execute");   // off
		// Assign gives the selected row the current setting flags, which now have Stop on Execute
		// off.
		Gui.choose(user, "Watch", "Assign Watchpoints");
		Gui.choose(user, "Watch", "Watchpoint Setting Flags ...", "Stop on Execute");   // on again
		// Turning the flag back on for later settings does not change the row that was already
		// assigned.
		Gui.choose(GraphicsScreen.traceWindow(), "Run", "Run/Continue");
		Gui.awaitInput();       // past the row: it no longer stops on execute
		Gui.run("Stop");
	}

	@Test
	public void enableFlagsDecideWhetherAWatchpointStops() throws Exception {
		Gui.choose(user, "Watch", "Set Watchpoints");
		// With Stop on Execute disabled, the watchpoint stays set but no longer stops the run.
		Gui.choose(user, "Watch", "Watchpoint Enable Flags ...", "Stop on Execute");    // off
		Gui.choose(GraphicsScreen.traceWindow(), "Run", "Run/Continue");
		Gui.awaitInput();
		Gui.run("Stop");
		Gui.choose(user, "Watch", "Watchpoint Enable Flags ...", "Stop on Execute");    // on again
		// After re-enabling the flag, a rerun stops at the watched row.
		Gui.run("Run/Rerun");
		assertEquals(COPY, pc());
	}

	@Test
	public void clearAllRemovesEveryWatchpoint() throws Exception {
		Gui.choose(user, "Watch", "Set Watchpoints");
		GraphicsWindow regs = GraphicsScreen.registerWindow();
		Gui.press(regs, 5, Gui.row(regs, "    a0 "), false);
		Gui.choose(regs, "Watch", "Set Watchpoints");
		// Clear All, chosen from the memory window, also removes the register watchpoint, so the
		// run reaches input.
		Gui.choose(user, "Watch", "Clear All Watchpoints");
		Gui.choose(GraphicsScreen.traceWindow(), "Run", "Run/Continue");
		Gui.awaitInput();
		Gui.run("Stop");
	}
}
