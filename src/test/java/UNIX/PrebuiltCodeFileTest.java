/*
 * Runs the batch simulator on example configurations that load a prebuilt user program, checking
 * that it runs with its symbols and that damaged or misnamed copies are refused. refusal builds a
 * fresh temporary directory with the two example assembly sources plus the given user bytes,
 * writes a three-line config naming them, and returns the error output.
 */
package UNIX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import SIMULATOR.BatchRun;

public class PrebuiltCodeFileTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void prebuiltUserProgramLoadsAndRunsWithItsSymbols() throws Exception {
		// The input "abc\n" comes back after the greeting in the expected output.
		BatchRun run = BatchRun.run(new File("examples/greet.config"), "abc\n", "-trace");
		assertEquals("Hello from a prebuilt user program!\nabc\n", run.out);
		// the branch to copy (0x80001c) is named from the file's symbol eprol (0x800004)
		assertTrue(run.err, run.err.contains("beq       $a0,        eprol+18"));
	}

	@Test
	public void wrongMagicNoSymbolicHeaderAndWrongSuffixAreRefused() throws Exception {
		byte[] file = Files.readAllBytes(Path.of("examples/greet.user"));

		byte[] magic = file.clone();
		// Changing only the first byte spoils the magic number while the rest of the file stays
		// intact.
		magic[0] = (byte) 0x84;
		assertTrue(refusal("magic.user", magic).contains("User Error: File format error: Invalid file magic number"));

		byte[] stripped = file.clone();
		for (int i = 8; i < 20; i++) stripped[i] = 0;   // symbolic header offset and size
		assertTrue(refusal("stripped.user", stripped).contains("User Error: File format error: Invalid symbol header"));

		// The bytes are unchanged here, so only the ".usr" suffix triggers this refusal.
		String suffix = refusal("greet.usr", file);
		assertTrue(suffix, suffix.contains("Invalid user file suffix"));
		assertTrue(suffix, suffix.contains("LoadError"));
	}

	private String refusal(String name, byte[] user) throws Exception {
		File dir = folder.newFolder();
		// Each call copies into its own new folder, so the three cases never see each other's
		// files.
		for (String source : new String[] {"hello.pal.s", "hello.kernel.s"})
			Files.copy(Path.of("examples", source), dir.toPath().resolve(source), StandardCopyOption.REPLACE_EXISTING);
		Files.write(dir.toPath().resolve(name), user);
		Files.writeString(dir.toPath().resolve("run.config"), "hello.pal.s\nhello.kernel.s\n" + name + "\n");
		BatchRun run = BatchRun.run(new File(dir, "run.config"), "");
		// A refused load must print nothing to standard output.
		assertEquals("", run.out);
		return run.err;
	}
}
