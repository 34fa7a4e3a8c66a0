package EXECUTION.EXECUTE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import SIMULATOR.BatchRun;

/**
 * What the simulator offers the programs it runs, used in batch mode by the user programs under
 * src/test/resources/xfc; os.pal.s hands each service to them as a call_pal and reports the
 * exceptions it handles with a letter.
 */
public class ServicesTest {

	static BatchRun run(String name) throws Exception {
		return BatchRun.run(new File("src/test/resources/xfc/" + name + ".config"), "");
	}

	@Test
	public void sleepWaitsAndStopEndsTheRun() throws Exception {
		long start = System.nanoTime();
		BatchRun run = run("stop");
		assertTrue((System.nanoTime() - start) / 1000000 >= 2000);
		assertEquals("A", run.out);
	}

	@Test
	public void obtainedPageIsUsableAndUsageDecidesWhenItIsFree() throws Exception {
		// the kernel's page; the user's: written value, a fresh quadword, another page while
		// in use, the same page once free
		assertEquals("K" + "M" + "0" + "0" + "1", run("memory").out);
	}

	@Test
	public void clockInterruptComesAfterItsTicks() throws Exception {
		// 'A' + the loop count when the interrupt came
		assertEquals("I", run("clock").out);
	}

	@Test
	public void writeToAWatchedPageStopsTheRun() throws Exception {
		assertEquals("A", run("watch").out);
	}

	@Test
	public void stringGoesFromMemoryToTheSimulatorAndBack() throws Exception {
		assertEquals("3Hi!", run("strings").out);
	}

	@Test
	public void forkedChildHasItsOwnCopyAndExitReturnsToTheParent() throws Exception {
		assertEquals("CP", run("fork").out);
	}

	@Test
	public void execLoadsAnAssembledThenAPrebuiltUserFile() throws Exception {
		BatchRun run = run("exec");
		assertEquals("XYHello from a prebuilt user program!\n", run.out);
		assertTrue(run.err, run.err.contains("Exec 0 exec2.user.s"));
	}

	@Test
	public void faultsAreHandledByPalCode() throws Exception {
		// write to read-only code, unaligned load, call_xfc in user mode, unmapped page
		assertEquals("FUOM", run("faults").out);
	}
}
