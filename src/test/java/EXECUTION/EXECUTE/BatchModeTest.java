/*
 * Runs the simulator in batch mode through BatchRun, giving it a config file, standard input text
 * and optional flags, then checks what reaches stdout and stderr. The tests cover echoing with
 * -echo, one trace line per executed instruction with -trace, the report of an unhandled
 * arithmetic exception, and the errors for a missing, overlong or wrongly suffixed config.
 */
package EXECUTION.EXECUTE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import SIMULATOR.BatchRun;

public class BatchModeTest {

	private static final String DIR = "src/test/resources/batch/";

	@Test
	public void echoWritesEachCharacterReadToStdout() throws Exception {
		BatchRun run = BatchRun.run(new File("examples/hello.config"), "ab\n", "-echo");
		// each character is echoed as it is read, then the program writes it back
		assertEquals("Hello from the user program!\naabb\n\n", run.out);
	}

	@Test
	public void tracePrintsOneLinePerExecutedInstructionToStderr() throws Exception {
		BatchRun run = BatchRun.run(new File(DIR + "trace.config"), "", "-trace");
		assertEquals("H", run.out);
		String[] lines = run.err.split("\n");
		int traced = 0;
		// Only lines of "PK" followed by 16 hex digits count as trace lines, so exactly three
		// instructions must be traced among any other stderr output.
		for (String line : lines) if (line.matches("PK [0-9a-f]{16} .*")) traced++;
		assertEquals(run.err, 3, traced);
		assertTrue(run.err, run.err.contains("call_xfc  XFC_PUTCHAR"));
	}

	@Test
	public void unhandledExceptionIsReportedAndEndsTheRun() throws Exception {
		BatchRun run = BatchRun.run(new File(DIR + "trap.config"), "");
		assertEquals("A", run.out);
		assertTrue(run.err, run.err.contains("User Error: Exception ARITH not handled"));
		assertTrue(run.err, run.err.trim().endsWith("Exiting..."));
	}

	@Test
	public void missingOrMalformedConfigIsReported() throws Exception {
		assertTrue(BatchRun.run(new File(DIR + "none.config"), "").err.contains("File Error: Configuration file does not exist"));
		assertTrue(BatchRun.run(new File(DIR + "four.config"), "").err.contains("User Error: More than three lines in config file"));
		// The .cfg suffix is refused and nothing reaches stdout.
		BatchRun suffix = BatchRun.run(new File(DIR + "trace.cfg"), "");
		assertTrue(suffix.err, suffix.err.contains("Invalid configuration file suffix"));
		assertEquals("", suffix.out);
	}
}
