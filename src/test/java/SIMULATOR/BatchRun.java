package SIMULATOR;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs the program as a user does, "SIMULATOR.Main -batch FILE.config", in its own JVM (a batch
 * run ends with System.exit), and keeps what it writes to stdout and stderr.
 */
public final class BatchRun {

	public final String out;
	public final String err;

	private BatchRun(String out, String err) {
		this.out = out;
		this.err = err;
	}

	/** Runs the config in its own folder with the given console input and extra arguments. */
	public static BatchRun run(File config, String input, String... args) throws Exception {
		List<String> command = new ArrayList<>();
		command.add(System.getProperty("java.home") + "/bin/java");
		command.add("-cp");
		command.add(System.getProperty("java.class.path"));
		command.add("SIMULATOR.Main");
		command.add("-batch");
		command.add(config.getName());
		for (String arg : args) command.add(arg);
		Process process = new ProcessBuilder(command).directory(config.getAbsoluteFile().getParentFile()).start();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		Thread outCopy = copy(process.getInputStream(), out);
		Thread errCopy = copy(process.getErrorStream(), err);
		try (OutputStream stdin = process.getOutputStream()) {
			stdin.write(input.getBytes(StandardCharsets.ISO_8859_1));
		}
		if (!process.waitFor(60, TimeUnit.SECONDS)) {
			process.destroyForcibly();
			throw new AssertionError("batch run did not end: " + err);
		}
		outCopy.join();
		errCopy.join();
		return new BatchRun(out.toString("ISO-8859-1"), err.toString("ISO-8859-1"));
	}

	private static Thread copy(InputStream in, OutputStream out) {
		Thread thread = new Thread(() -> {
			try {
				in.transferTo(out);
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
		});
		thread.start();
		return thread;
	}
}
