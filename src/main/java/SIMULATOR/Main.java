/*
 * Prints a greeting and the version string to standard error, then passes the arguments to
 * Simulator.main.
 */
package SIMULATOR;

import EXECUTION.EXECUTE.Simulator;

public class Main
{
	public static final String version = "Alpha Simulator version 6.004 18th March 2003";
	public static void main(String argv[])
	{
		System.err.println("Welcome to the alpha simulator");
		System.err.println(version);
		Simulator.main(argv);
	}
}
