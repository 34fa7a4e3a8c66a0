/*
 * Exercises the Run menu on the hello example: Step, Reverse Step, Reinitialise, the run and rerun
 * items, the reverse runs and Update. Results are read from the pc, register 30 ($sp) and the
 * count of greetings in the terminal. Gui.run waits for the simulator to rest after an item. A run
 * that reaches console input is awaited and then stopped, so the next test starts at rest.
 */
package MENU.RUN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import GRAPHICS.GraphicsScreen;

import SIMULATOR.Gui;
import SIMULATOR.OnTheExample;

import STORAGE.CPU.CPU;

import WATCH.Watch;

public class RunMenuTest extends OnTheExample {

	private static final long RESET = 0x230;     // hello.pal.s's entry
	private static final String GREETING = "Hello from the user program!";

	private static long pc() {
		return CPU.general().pcReg().read();
	}

	private static long sp() {
		// Register 30 is $sp, which the first instruction, hw_mfpr $sp, sets from zero.
		return CPU.general().integerReg(30).read();
	}

	@Test
	public void loadCodeShowsTheFirstInstructionAndTheMemoryWindows() throws Exception {
		assertTrue(Gui.trace(), Gui.trace().contains(".reset:\nPK 0000000000000230       hw_mfpr   $sp,        ksp00"));
		assertEquals(RESET, pc());
		for (String title : new String[] {"PAL Memory", "Kernel 0 Memory", "User 0 Memory", "Page Table Memory"})
			assertNotNull(title, Gui.window(title));
	}

	@Test
	public void stepExecutesOneInstruction() throws Exception {
		Gui.run("Step");
		// Each instruction is 4 bytes, so one step moves the pc from 0x230 to 0x234.
		assertEquals(RESET + 4, pc());
		assertNotEquals(0, sp());
		// The trace ends with the next instruction at 0x234, shown but not yet executed, followed
		// by Ready.
		assertTrue(Gui.trace().endsWith("PK 0000000000000234       hw_mfpr   $gp,        kgp                     \nReady ...\n"));
	}

	@Test
	public void reverseStepUndoesExecutedInstructions() throws Exception {
		Gui.run("Step");
		Gui.run("Reverse Step");    // the instruction shown, not executed
		Gui.run("Reverse Step");    // the one executed
		assertEquals(RESET, pc());
		assertEquals(0, sp());
	}

	@Test
	public void reinitialiseStartsAgain() throws Exception {
		Gui.run("Step");
		Gui.run("Step");
		Gui.run("Reinitialise");
		assertEquals(RESET, pc());
		assertEquals(0, sp());
	}

	@Test
	public void reinitialiseWithNoUserFileKeepsTheLoadedFiles() throws Exception {
		// This config names no user file, which makes loading ask for the files.
		File config = new File("src/test/resources/batch/nouser.config");
		Gui.chooseFile(Gui.item(GraphicsScreen.traceWindow(), "File", "Load File Specification ..."), config);
		Gui.choose(GraphicsScreen.traceWindow(), "Run", "Load Code");
		Gui.answerFile(config);     // with no user file, loading asks for the files
		Gui.rest();
		Gui.run("Step");
		Gui.run("Reinitialise");    // the files are unchanged: no dialog, back to the start
		assertEquals(RESET, pc());
	}

	@Test
	public void runContinueRunsUntilStoppedAndContinues() throws Exception {
		// The terminal keeps earlier tests' output, so the greetings are counted before the run.
		int greetings = Gui.count(Gui.terminal(), GREETING);
		Gui.choose(GraphicsScreen.traceWindow(), "Run", "Run/Continue");
		Gui.awaitInput();
		// One run prints exactly one more greeting before it waits for input.
		assertEquals(greetings + 1, Gui.count(Gui.terminal(), GREETING));
		Gui.run("Stop");
		Gui.choose(GraphicsScreen.traceWindow(), "Run", "Run/Continue Update");
		Gui.awaitInput();
		assertEquals("continued, not started again", greetings + 1, Gui.count(Gui.terminal(), GREETING));
		Gui.run("Stop");
	}

	@Test
	public void rerunStartsOverAndRuns() throws Exception {
		int greetings = Gui.count(Gui.terminal(), GREETING);
		Gui.choose(GraphicsScreen.traceWindow(), "Run", "Run/Rerun");
		Gui.awaitInput();
		Gui.run("Stop");
		Gui.choose(GraphicsScreen.traceWindow(), "Run", "Run/Rerun Update");
		Gui.awaitInput();
		// Rerun and Rerun Update each start over, so each prints its own greeting, two in all.
		assertEquals(greetings + 2, Gui.count(Gui.terminal(), GREETING));
		Gui.run("Stop");
	}

	@Test
	public void reverseRunUndoesBackToTheStart() throws Exception {
		for (String reverse : new String[] {"Reverse Run/Continue", "Reverse Run/Continue Update"}) {
			Gui.run("Reinitialise");    // clears the trace: the undoing ends at this start
			int greetings = Gui.count(Gui.terminal(), GREETING);
			Gui.choose(GraphicsScreen.traceWindow(), "Run", "Run/Continue");
			Gui.awaitInput();
			Gui.run("Stop");
			Gui.choose(GraphicsScreen.traceWindow(), "Run", reverse);
			// The reverse run has undone everything once the pc and $sp are back at their reset
			// values.
			Gui.waitFor(() -> pc() == RESET && sp() == 0, reverse);
			Gui.run("Stop");
			assertEquals("the greeting is taken back", greetings, Gui.count(Gui.terminal(), GREETING));
		}
	}

	@Test
	public void updateAsksForARefresh() throws Exception {
		// Clearing the flag first shows that the Update item set it.
		Watch.clearRequestUpdate();
		Gui.choose(GraphicsScreen.traceWindow(), "Run", "Update");
		assertTrue(Watch.requestUpdate());
	}
}
