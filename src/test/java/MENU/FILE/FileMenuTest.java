/*
 * Checks the File menu items by answering their file dialogs with example files or temporary
 * files, then reading FileConfig, the trace or the written file. Gui.start runs once for the
 * class. quitEndsTheProgram starts this class's main in a separate JVM, so File > Quit ends only
 * that JVM.
 */
package MENU.FILE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import EXECUTION.FILE.FileConfig;

import GRAPHICS.GraphicsScreen;
import GRAPHICS.GraphicsWindow;

import SIMULATOR.Gui;

public class FileMenuTest {

	/**
	 * JUnit makes a fresh folder for each test and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void start() throws Exception {
		Gui.start();
	}

	@Test
	public void loadFileSpecificationReadsTheConfig() throws Exception {
		Gui.chooseFile(Gui.item(GraphicsScreen.traceWindow(), "File", "Load File Specification ..."), new File("examples/hello.config"));
		assertEquals("hello.config", FileConfig.config().getName());
		assertEquals("hello.user.s", FileConfig.user().getName());
		// The kernel file's name followed by a quote shows up in the trace, so the config's kernel
		// entry was read.
		assertTrue(Gui.trace().contains("hello.kernel.s\""));
	}

	@Test
	public void specifyFileItemsPickEachFileAndTheyLoad() throws Exception {
		GraphicsWindow trace = GraphicsScreen.traceWindow();
		Gui.chooseFile(Gui.item(trace, "File", "Specify PAL File ..."), new File("examples/hello.pal.s"));
		Gui.chooseFile(Gui.item(trace, "File", "Specify Kernel File ..."), new File("examples/hello.kernel.s"));
		// The user file here has no .s suffix, and the greeting it prints is what shows that the
		// three chosen files loaded and ran.
		Gui.chooseFile(Gui.item(trace, "File", "Specify User File ..."), new File("examples/greet.user"));
		assertEquals("hello.pal.s", FileConfig.pal().getName());
		assertEquals("hello.kernel.s", FileConfig.kernel().getName());
		assertEquals("greet.user", FileConfig.user().getName());
		Gui.choose(trace, "Run", "Run/Continue");
		Gui.waitFor(() -> Gui.terminal().contains("Hello from a prebuilt user program!"), "greeting");
	}

	@Test
	public void saveFileSpecificationWritesTheConfig() throws Exception {
		// Loading a config first gives Save something to write.
		Gui.chooseFile(Gui.item(GraphicsScreen.traceWindow(), "File", "Load File Specification ..."), new File("examples/hello.config"));
		// a name without the .config suffix is refused and the file is left as it was
		File notes = folder.newFile("notes.txt");
		Files.writeString(notes.toPath(), "kept\n");
		// notes.txt lacks the .config suffix, so its contents must stay "kept\n" and the trace
		// must report the bad suffix.
		Gui.chooseFile(Gui.item(GraphicsScreen.traceWindow(), "File", "Save File Specification ..."), notes);
		assertEquals("kept\n", Files.readString(notes.toPath()));
		assertTrue(Gui.trace().contains("Invalid configuration file suffix"));
		File saved = new File(folder.getRoot(), "saved.config");
		Gui.chooseFile(Gui.item(GraphicsScreen.traceWindow(), "File", "Save File Specification ..."), saved);
		List<String> lines = Files.readAllLines(saved.toPath());
		assertEquals(3, lines.size());
		String[] names = {"hello.pal.s", "hello.kernel.s", "hello.user.s"};
		for (int i = 0; i < 3; i++)
			assertEquals(new File("examples", names[i]).getCanonicalFile(), new File(folder.getRoot(), lines.get(i)).getCanonicalFile());
	}

	@Test
	public void quitEndsTheProgram() throws Exception {
		// The child uses this JVM's java binary and class path, with this class as its main class.
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), FileMenuTest.class.getName()).inheritIO().start();
		// waitFor returns false if the child is still running after 60 seconds.
		assertTrue("still running after Quit", process.waitFor(60, TimeUnit.SECONDS));
		// Exit value 0 tells a Quit apart from main's fallback exit of 3.
		assertEquals(0, process.exitValue());
	}

	/** Run by quitEndsTheProgram in its own JVM: starts the GUI and chooses File > Quit. */
	public static void main(String[] args) throws Exception {
		Gui.start();
		Gui.choose(GraphicsScreen.traceWindow(), "File", "Quit");
		// If Quit does not end the JVM, main exits with 3 after 50 seconds. That is within the
		// parent's 60-second wait, so the test fails on the exit value rather than on the timeout.
		Thread.sleep(50000);
		System.exit(3);
	}
}
