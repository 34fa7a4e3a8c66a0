/*
 * Keeps the simulator's machine interfaces in static tables: the trace and register views, PAL and
 * page-table memory, per-ASN kernel and user memory with their code files, a simple terminal and
 * up to MAXTERM terminals. Outside batch mode, each setter for a displayed iface first hands the
 * old and new entry to GraphicsScreen.replaceIface. When dofixed is set, the new entry is also
 * copied into a snapshot that reinit() restores. Calls are expected in the order startup(),
 * init(), then setters, reinit() or clear(), with finish() last.
 */
package INTERFACE;

import CODEFILE.AlphaCodeFile;

import DISPLAY.IfaceError;
import DISPLAY.TextLine;

import EXECUTION.EXECUTE.Simulator;

import GRAPHICS.GraphicsScreen;

import INTERFACE.MEMORYIFACE.MemoryIface;
import INTERFACE.REGSIFACE.RegsIface;
import INTERFACE.SIMPLETERMINALIFACE.SimpleTerminalIface;
import INTERFACE.TERMINALIFACE.TerminalIface;
import INTERFACE.TRACEIFACE.TraceIface;

import STORAGE.CPU.CPU;

/**
* This class holds statics variables describing the interfaces
* to the machine (e.g. the trace I/O area).  Also defines a
* routine for printing a string.
*/
public class IfaceTable {
	/**
	 * Size of the terminal table, so terminal ids run from 0 to 15; the usage methods reject any
	 * id outside that range.
	 */
	public static	final int MAXTERM = 16; 

	// Re-init tables
	private static MemoryIface reinitPageTable;
	/**
	 * Snapshots of ifaces set with dofixed, restored by reinit(). These arrays hold CPU.MAXASN slots,
	 * matching the loops in init and reinit.
	 */
	private static MemoryIface[] reinitKernel = new MemoryIface[CPU.MAXASN];
	private static MemoryIface[] reinitUser = new MemoryIface[CPU.MAXASN];
	private static AlphaCodeFile[] reinitUserFile = new AlphaCodeFile[CPU.MAXASN];

	// The actual tables.

	private static TraceIface trace;
	private static RegsIface regs;

	// Memory files/ifaces
	private static MemoryIface pal;
	private static MemoryIface pageTable;
	/**
	 * Indexed by ASN, 0 to CPU.MAXASN-1.
	 */
	private static MemoryIface[] kernel = new MemoryIface[CPU.MAXASN];
	private static MemoryIface[] user = new MemoryIface[CPU.MAXASN];
	private static AlphaCodeFile palFile;
	private static AlphaCodeFile kernelFile;
	private static AlphaCodeFile[] userFile = new AlphaCodeFile[CPU.MAXASN];

	// Terminal files/ifaces
	private static SimpleTerminalIface simpleTerminal;
	/**
	 * A null slot is free: obtainTerminal fills the lowest free slot, and decrTerminalUsage
	 * empties a slot once its usage count reaches zero.
	 */
	private static TerminalIface[] terminal = new TerminalIface[MAXTERM];


	/* Accessor functions */
	public static TraceIface trace()        { return trace; }
	public static RegsIface regs()        { return regs; }

	public static MemoryIface pal()        { return pal; }
	public static MemoryIface pageTable()  { return pageTable; }
	public static MemoryIface user(int i)  { return user[i]; }
	public static MemoryIface kernel(int i){ return kernel[i]; }

	public static AlphaCodeFile palFile(){ return palFile; }
	public static AlphaCodeFile kernelFile(){ return kernelFile; }
	public static AlphaCodeFile userFile(int i){ return userFile[i]; }

	public static SimpleTerminalIface simpleTerminal()  { return simpleTerminal; }
	public static TerminalIface terminal(int i){ return terminal[i]; }

	/* Iface adding functions */
	public static void setPal(MemoryIface iface) throws IfaceError {
		if (!Simulator.batchMode())
			GraphicsScreen.replaceIface(pal, iface, false, true, false);
		pal = iface;
	}
	public static void setPageTable(boolean dofixed, MemoryIface iface) throws IfaceError {
		if (!Simulator.batchMode())
			GraphicsScreen.replaceIface(pageTable, iface, false, dofixed, false);
		pageTable = iface;
		if (dofixed)
			reinitPageTable = pageTable;
	}
	/**
	 * The term argument indexes the ASN-sized kernel array, so it must lie between 0 and
	 * CPU.MAXASN-1 or an ArrayIndexOutOfBoundsException is thrown.
	 */
	public static void setKernel(boolean dofixed, int term, MemoryIface iface) throws IfaceError {
		if (!Simulator.batchMode())
			GraphicsScreen.replaceIface(kernel[term], iface, false, dofixed, false);
		kernel[term] = iface;
		if (dofixed)
			reinitKernel[term] = kernel[term];
	}
	public static void setUser(boolean dofixed, int term, MemoryIface iface) throws IfaceError {
		// Unlike setKernel, dofixed is passed as both of the last two replaceIface flags.
		if (!Simulator.batchMode())
			GraphicsScreen.replaceIface(user[term], iface, false, dofixed, dofixed);
		user[term] = iface;
		if (dofixed)
			reinitUser[term] = user[term];
	}
	public static void setPalFile(AlphaCodeFile file) throws IfaceError {
		palFile = file;
	}
	public static void setKernelFile(AlphaCodeFile file) throws IfaceError {
		kernelFile = file;
	}
	/**
	 * Code files have no GraphicsScreen step; with dofixed the file is snapshotted so reinit() can
	 * restore it along with its user iface.
	 */
	public static void setUserFile(boolean dofixed, int term, AlphaCodeFile file) throws IfaceError {
		userFile[term] = file;
		if (dofixed)
			reinitUserFile[term] = userFile[term];
	}
	public static void setTerminal(int term, TerminalIface iface) throws IfaceError {
		if (!Simulator.batchMode())
			GraphicsScreen.replaceIface(terminal[term], iface, true, false, true);
		terminal[term] = iface;
	}

	// Prints to the trace window, or to stderr in batch mode.
	public static void println(String s) {
		// In non-batch mode trace must already exist, so startup() has to run before anything is
		// printed.
		if (Simulator.batchMode())
			System.err.println(s);
		else {
			trace.addPlus(new TextLine(s));
			if (GraphicsScreen.traceToFront())
				GraphicsScreen.traceWindow().toFront();
			GraphicsScreen.scrollRefreshIface(trace);
		}
	}

	/**
	 * For example, error("Load", "bad file") prints "Load: bad file" through println.
	 */
	public static void error(String type, String s) {
		println(type+": "+s);
	}

	// Utility functions

	public static int obtainTerminal() throws IfaceError {
		int i;
		// Stops at the first null slot: with slots 0 and 1 taken it stops at i = 2, and with all
		// 16 taken i ends at MAXTERM.
		for (i=0; i<MAXTERM && terminal[i] != null; i++) /* find free terminal */;
		if (i>=MAXTERM)
			throw new IfaceError("Terminal table full");

		// The new terminal is built on the device's receive register and given its own slot index,
		// which is also the id returned.
		setTerminal(i, new TerminalIface(CPU.device().receiveReg(), i));
		return i;
	}

	public static void incrTerminalUsage(int terminalID) throws IfaceError {
		if (terminalID < 0 || terminalID >= MAXTERM || terminal[terminalID] == null)
			throw new IfaceError("Illegal terminal ID");
		terminal[terminalID].incrUsage();
	}

	public static void decrTerminalUsage(int terminalID) throws IfaceError {
		if (terminalID < 0 || terminalID >= MAXTERM || terminal[terminalID] == null)
			throw new IfaceError("Illegal terminal ID");
		terminal[terminalID].decrUsage();
		// Freeing the slot at usage zero lets obtainTerminal hand the same id out again.
		if (terminal[terminalID].usage() == 0)
			terminal[terminalID] = null;
	}

	public static void startup() {
		trace = new TraceIface();
		simpleTerminal = new SimpleTerminalIface();
		regs = new RegsIface();
	}

	/**
	 * Empties every table and snapshot, so dofixed entries from an earlier run are dropped; the
	 * trace, register and simple-terminal objects made by startup are kept, and the simple
	 * terminal is re-inited.
	 */
	public static void init() {
		simpleTerminal.init();
		pal = null;
		reinitPageTable = null;
		pageTable = null;
		palFile = null;
		kernelFile = null;
		for (int i=0; i<CPU.MAXASN; i++) {
			reinitKernel[i] = null;
			kernel[i] = null;
			reinitUser[i] = null;
			user[i] = null;
			reinitUserFile[i] = null;
			userFile[i] = null;
		}
		for (int i=0; i<MAXTERM; i++)
			terminal[i] = null;
	}

	// Reinitialise specified memory/register ifaces
	public static void reinit() {
		// Restores the page-table, kernel, user and user-file slots from their snapshots, leaves
		// pal, palFile and kernelFile unchanged, and drops every terminal.
		trace.clear();
		simpleTerminal.init();
		pageTable = reinitPageTable;
		for (int i=0; i<CPU.MAXASN; i++) {
			kernel[i] = reinitKernel[i];
			user[i] = reinitUser[i];
			userFile[i] = reinitUserFile[i];
		}
		for (int i=0; i<MAXTERM; i++)
			terminal[i] = null;
	}

	public static void clear() {
		trace.clear();
		simpleTerminal.clear();
	}

	public static void finish() {
		// Nulls the arrays as well as the entries, so any later init(), reinit() or indexed
		// accessor would throw NullPointerException; this must be the last call.
		reinitPageTable = null;
		reinitKernel = null;
		reinitUser = null;
		reinitUserFile = null;
		trace = null;
		regs = null;
		pal = null;
		pageTable = null;
		kernel = null;
		user = null;
		simpleTerminal = null;
		terminal = null;
	}
}
