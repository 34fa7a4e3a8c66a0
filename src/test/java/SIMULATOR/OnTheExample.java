package SIMULATOR;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;

/** GUI tests that start from the example loaded, as File > Load File Specification... and
    Run > Load Code leave it. */
public abstract class OnTheExample {

	@BeforeClass
	public static void start() throws Exception {
		Gui.start();
	}

	@Before
	public void loadExample() throws Exception {
		Gui.load(new File("examples/hello.config"));
	}
}
