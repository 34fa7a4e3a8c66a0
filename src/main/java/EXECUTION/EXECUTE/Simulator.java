/*
 * Runs the simulator as one low-priority thread that holds its own monitor and acts on one pending
 * request per pass of its loop. A user request from the interface sets the request and wakes the
 * thread through setSimulatorRequest, and simulatorAction maps that request to a state, loading or
 * resetting first when needed. Every instruction goes through performJalvotix: an interrupt check,
 * a fetch that fills a trace line, then Read, Execute and Write, with Write setting the new PC.
 * Run, update and reverse-run keep going because their request stays set, so each pass of the loop
 * performs one more instruction or undo. In batch mode the loop is skipped: the code is loaded
 * once and instructions run until an exception ends the program.
 */
package EXECUTION.EXECUTE;

import ALU.INTEGER.Int64;

import ASSEMBLER.ASSEM.JalvotixTable;

import CODEFILE.FileError;
import CODEFILE.LoadError;

import EXECUTION.ALPHAEXCEPTION.AlphaException;
import EXECUTION.ALPHAEXCEPTION.DataException;
import EXECUTION.FILE.FileConfig;
import EXECUTION.FILE.FileName;
import EXECUTION.VIRTUALMEMORY.VMEM;

import GRAPHICS.GraphicsScreen;

import JALVOTIX.Jalvotix;

import INTERFACE.IfaceTable;
import INTERFACE.TRACEIFACE.TraceLine;

import MENU.FILE.LoadFileDialog;

import STORAGE.CPU.CPU;
import STORAGE.PHYSICALMEMORY.Physical;

import USERERROR.UserError;

import WATCH.HaltSimulator;
import WATCH.Time;
import WATCH.Watch;

/**
 * The central simulator for Albus. This thread governs
 * all the operations of the program. 
 *
 */
public final class Simulator extends Thread {
    /**
     * Set only by main, when "-batch" is followed by a file name; while true, every GraphicsScreen
     * call in this class except the window calls inside load is skipped and errors go to standard
     * error.
     */
    private static boolean batchMode = false;
    /**
     * Returns true if Albus is currently running in batch mode.
     */
    public static boolean batchMode()
    {
        return batchMode;
    }
    
    /**
     * Set by main from "-echo"; only read through echoMode().
     */
    private static boolean echoMode = false;

    /**
     * Returns true if Albus is currently running in echo mode.
     */
    public static boolean echoMode()
    {
        return echoMode;
    }
    
    /**
     * Set by main from "-trace"; only read through traceMode().
     */
    private static boolean traceMode = false;
    
    /**
     * Returns true if Albus is currently running in trace mode.
     */
    public static boolean traceMode()
    {
        return traceMode;
    }

    // simulator states
    public static final int STATE_STARTUP = 0;
    public static final int STATE_RESTART = 1;
    public static final int STATE_STOP = 2;
    public static final int STATE_STEP = 3;
    public static final int STATE_UPDATE = 4;
    public static final int STATE_RUN = 5;
    public static final int STATE_EXIT = 6;
    public static final int STATE_READ = 7;
    public static final int STATE_REVERSE_STEP = 8;
    public static final int STATE_REVERSE_UPDATE = 9;
    /**
     * States run from 0 to 10 and requests from 10 to 23, so the value 10 is both
     * STATE_REVERSE_RUN and REQUEST_STARTUP; state and request values must stay in separate
     * fields.
     */
    public static final int STATE_REVERSE_RUN = 10;

    /**
     * Convert a state to a simple string.
     */
    public static String stateText(int state)
    {
        // Unknown values still give a label: for example 42 becomes "STATE_42".
        switch (state) {
        case STATE_STARTUP : return "STATE_STARTUP";
        case STATE_RESTART : return "STATE_RESTART";
        case STATE_STOP : return  "STATE_STOP";
        case STATE_STEP : return  "STATE_STEP";
        case STATE_UPDATE : return "STATE_UPDATE";
        case STATE_RUN : return "STATE_RUN";
        case STATE_EXIT : return "STATE_EXIT";
        case STATE_READ : return "STATE_READ";
        case STATE_REVERSE_STEP : return "STATE_REVERSE_STEP";
        case STATE_REVERSE_UPDATE : return "STATE_REVERSE_UPDATE";
        case STATE_REVERSE_RUN : return "STATE_REVERSE_RUN";
        default : return "STATE_" + state;
        }
    }
    
    // simulator requests
    public static final int REQUEST_STARTUP = 10;
    public static final int REQUEST_RESTART = 11;
    public static final int REQUEST_LOAD = 12;
    public static final int REQUEST_REINIT = 13;
    public static final int REQUEST_RERUN = 14;
    public static final int REQUEST_STOP = 15;
    public static final int REQUEST_STEP = 16;
    public static final int REQUEST_UPDATE = 17;
    public static final int REQUEST_RUN = 18;
    public static final int REQUEST_EXIT = 19;
    public static final int REQUEST_RERUNUPDATE = 20;
    public static final int REQUEST_REVERSE_STEP = 21;
    public static final int REQUEST_REVERSE_UPDATE = 22;
    public static final int REQUEST_REVERSE_RUN = 23;

    /**
     * Convert a request to a simple string.
     */
    public static String requestText(int request)
    {
        // The same value can read differently here and in stateText: 10 gives "REQUEST_STARTUP",
        // while stateText gives "STATE_REVERSE_RUN".
        switch (request) {
        case REQUEST_STARTUP : return "REQUEST_STARTUP";
        case REQUEST_RESTART : return "REQUEST_RESTART";
        case REQUEST_LOAD : return "REQUEST_LOAD";
        case REQUEST_REINIT : return  "REQUEST_REINIT";
        case REQUEST_RERUN : return  "REQUEST_RERUN";
        case REQUEST_STOP : return  "REQUEST_STOP";
        case REQUEST_STEP : return "REQUEST_STEP";
        case REQUEST_UPDATE : return "REQUEST_UPDATE";
        case REQUEST_RUN : return "REQUEST_RUN";
        case REQUEST_EXIT : return "REQUEST_EXIT";
        case REQUEST_RERUNUPDATE : return "REQUEST_RERUNUPDATE";
        case REQUEST_REVERSE_STEP : return "REQUEST_REVERSE_STEP";
        case REQUEST_REVERSE_UPDATE : return "REQUEST_REVERSE_UPDATE";
        case REQUEST_REVERSE_RUN : return "REQUEST_REVERSE_RUN";
        default : return "REQUEST_" + request;
        }
    }

    // Initialisation routines
    
    /**
     * Reads a file containing the assembler mnemonics and opcode equivalents.
     * Start the graphics interface.
     * Creates a new CPU form memory. Creates a new Trace interface thread.
     */
    public static void startup()
        throws UserError
    {
        // Runs once, from the constructor; the timing watch comes first, before the tables, the
        // CPU and the interface.
        Watch.startup();

        // Initialise the instruction table
        JalvotixTable.createTable();

        // Create an appropriate memory and CPU for use
        CPU.startup();

        // Must initialise the IfaceTable before starting any graphics
        IfaceTable.startup();

        // Initialise the graphics window
        if (!batchMode) {
            GraphicsScreen.startup();
        }

        // The file configuration is started last, after the CPU, the interface and the graphics
        // exist.
        FileConfig.startup();
    }

    public static void restartup()
        throws UserError
    {
        // Used for REQUEST_RESTART after a failed load; unlike init it does not touch physical
        // memory or the file configuration, so nothing counts as loaded afterwards.
        Watch.init();
        CPU.init();
        IfaceTable.init();
        if (!batchMode) {
            GraphicsScreen.init();
        }
    }

    /**
     * Re-initialises the simulator to use the currently configured files.
     */
    public static void init()
        throws UserError, HaltSimulator, Exception, DataException
    {
        // Called by load once the files are chosen; it resets everything and then runs
        // FileConfig.init.
        Watch.init();
        
        if (!batchMode) {
            GraphicsScreen.init();     // initialise the graphics window
        }
        IfaceTable.init();            // initialise the interface table
        CPU.init();                 // initialise the CPU
        Physical.init();                 // initialise physical memory
        // This comes after Physical.init, so the file configuration works on freshly initialised
        // memory.
        FileConfig.init();
    }

    /**
     * Resets the simulator using the same files as before.
     */
    public static void reinit()
        throws UserError
    {
        // Resets the watch, graphics, interface, CPU and memory but makes no FileConfig call, so
        // the files already loaded are kept; simulatorAction uses this instead of load when
        // FileConfig.isChanged() is false.
        System.gc();
        Watch.reinit();
        if (!batchMode) {
            GraphicsScreen.reinit();
        }
        IfaceTable.reinit();
        CPU.reinit();
        Physical.reinit();
    }

    /**
     * Shut down all of the threads used by the simulator
     * and finish up.
     */
    public static void finish()
    {
        // In batch mode there is no graphics screen to close, so only a message is printed.
        if (batchMode) {
            System.err.println("Exiting...");
        } else {
            GraphicsScreen.finish();
        }
        IfaceTable.finish();
        System.gc();
    }

    /**
     * Reads in the specified files and gets ready to
     * run calling the run() method.
     */
    public void load()
        throws LoadError
    {
        // Any failure below is reported through IfaceTable.error and then rethrown as a LoadError,
        // so callers only need to handle that one type.
        System.gc();
        try {
            GraphicsScreen.foregroundWindow();
            // If any of the four files is still unset, a file dialog is opened on the trace
            // window's frame before init runs.
            if (FileConfig.config() == null || FileConfig.pal() == null || FileConfig.kernel() == null || FileConfig.user() == null) {
                new LoadFileDialog(GraphicsScreen.traceWindow().frame());
            }
            init();
        } catch (HaltSimulator h) {
            // The handlers go from most specific to most general, so a HaltSimulator or UserError
            // gets its own message instead of the generic Exception one.
            IfaceTable.error("Halt Simulator", "");
            throw new LoadError("Halted while loading code file");
        } catch (UserError u) {
            IfaceTable.error("User Error", u.getMessage());
            throw new LoadError("User Error while loading file");
        } catch (AlphaException a) {
            IfaceTable.error("AlphaException", a.getMessage());
            throw new LoadError("AlphaException while loading file");
        } catch (Exception x) {
            IfaceTable.error("Exception", x.getMessage());
            throw new LoadError("Exception while loading file");
        } catch (Error e) {
            IfaceTable.error("Error" , e.getMessage());
            throw new LoadError("Error while loading file");
        }
        System.gc();
    }

    // Class Methods
    private static Simulator simulator = null;
    /**
     * Returns the simulator thread created by main.
     */
    public static Simulator simulator()
    {
        // Stays null until main has built the simulator.
        return simulator;
    }

    // Instance Variables
    private int state = STATE_STARTUP;
    /**
     * Starting with REQUEST_STARTUP makes the first pass print "No Files Specified ..." and wait
     * for a user request.
     */
    private int request = REQUEST_STARTUP;
    private boolean memoryInitialised = false;

    /**
     * Installs the security checker and starts up the simulator.
     */
    public Simulator()
    {
        // The security manager is installed before startup, so it is in force during all
        // initialisation.
        System.setSecurityManager(
                new SecurityChecker()
        );

        try {
            // A startup failure is only printed; the constructor still returns and main still
            // starts the thread.
            startup();
        } catch (UserError error) {
            System.err.println( error.getMessage() );
        }
    }

    /**
     * Parses the command line options and starts the simulator thread.
     */
    public static void main( String args[] )
    {
        if (args != null) {
            // The argument after "-batch" is not skipped by the loop, so it is also compared
            // against the option names.
            for (int i = 0; i < args.length; i++) {
                if (args[i].equals("-batch")) {
                    // "-batch" as the last argument has no file name after it and is ignored, so
                    // batch mode stays off.
                    if (i < args.length-1) {
                        batchMode = true;
                        try {
                            String currentDirectory = System.getProperty("user.dir", ".");
                            System.err.println("Current Directory = \"" + currentDirectory + "\"");
                            // The configuration file name is resolved against the current
                            // directory; for example, with user.dir "/work" and "-batch run.cfg",
                            // the configuration is loaded from run.cfg in /work.
                            FileConfig.loadFileConfig(new FileName(currentDirectory, args[i+1]));
                        } catch (FileError f) {
                            IfaceTable.error("File Error", f.getMessage());
                            // The Error leaves main before the Simulator is created, so nothing
                            // runs.
                            throw new Error("User Error while loading file");
                        } catch (UserError u) {
                            IfaceTable.error("User Error", u.getMessage());
                            throw new Error("User Error while loading file");
                        }
                    }
                } else if (args[i].equals("-echo")) {
                    echoMode = true;
                } else if (args[i].equals("-trace")) {
                    traceMode = true;
                }
            }
        }

        simulator = new Simulator();
        // At minimum priority the busy run loop gives way to the interface threads.
        simulator.setPriority(MIN_PRIORITY);
        simulator.start();
    }

    /**
     * synchronized thread running goes here.
     */
    public synchronized void run()
    {
        // With the initial STATE_STARTUP this refreshes the screen and time display at once.
        scrollUpdate();
        // The exit status: 1 once a load or execution error is reported below.
        int status = 0;

        if (!batchMode) {
            // Each pass handles the current request once; run, update, reverse-run and
            // reverse-update keep their request, so the next pass repeats them.
            while (state != STATE_EXIT) {
                simulatorAction();
                // A pending request is signalled by interrupt(); interrupted() clears that flag
                // and wait() releases the monitor, so the blocked setRequest can store the new
                // request and notify before the next pass.
                while (interrupted()) {
                    try {
                        wait();
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        } else {
            // Batch mode has no request handling: after one load it loops on performJalvotix until
            // an exception ends it, and a HaltSimulator ends it with status 0.
            try {
                load();
                state = STATE_RUN;
                for( ; ; ) { 
                    performJalvotix();
                }
            } catch (LoadError load) {
                System.err.println("LoadError: " + load.getMessage());
                status = 1;
            } catch (HaltSimulator halt) {
            } catch (UserError user) {
                System.err.println("User Error: " + user.getMessage());
                // This Error is thrown from inside the handler, so it leaves run without reaching
                // finish and System.exit.
                throw new Error("Big trouble");
            } catch (Exception e) {
                System.err.println("Exception: " + e.getMessage());
                status = 1;
            } catch (Error error) {
                System.err.println("Error: " + error .getMessage());
                status = 1;
            }
        }
        // Reached after STATE_EXIT in interactive mode, or after a handled batch exception; status
        // is 1 if a load or execution error was printed.
        finish();
        System.exit(status);
    }

    /**
     * Function to take the appropriate action for this synchronized
     * state in the simulator.
     */
    private void simulatorAction()
    {
        try {
            switch (request) {
            case REQUEST_STARTUP :
                state = STATE_STARTUP;
                IfaceTable.println("No Files Specified ...");
                // wait() releases the monitor until setRequest notifies; interrupted() then clears
                // any interrupt flag that came with the request.
                wait(); 
                interrupted();
                break;
            case REQUEST_RESTART :
                state = STATE_RESTART;
                // Called after a LoadError has set REQUEST_RESTART, so the simulator returns to a
                // state with no files loaded.
                restartup();
                IfaceTable.println("No Files Loaded ...");
                wait(); 
                interrupted();
                break;
            case REQUEST_LOAD:
                load();
                // Entering STATE_STOP and calling performJalvotix only fetches and traces the first
                // instruction; the HaltSimulator it throws is caught below, which keeps the
                // request at REQUEST_STOP.
                state = STATE_STOP;
                request = REQUEST_STOP;
                performJalvotix();
                break;
            case REQUEST_REINIT:
                // From startup or restart nothing is loaded yet, so a full load is needed;
                // otherwise the files are read again only when the configuration has changed.
                switch (state) {
                case STATE_STARTUP:
                case STATE_RESTART:
                    load();
                    break;
                default:
                    if (FileConfig.isChanged()) {
                        load();
                    } else {
                        reinit();
                    }
                }
                // As with a load, this STOP pass fetches and traces the first instruction and then
                // halts.
                state = STATE_STOP;
                request = REQUEST_STOP;
                performJalvotix();
                break;
            case REQUEST_RERUN:
                switch (state) {
                case STATE_STARTUP:
                case STATE_RESTART:
                    load();
                    break;
                default:
                    if (FileConfig.isChanged()) {
                        load();
                    } else {
                        reinit();
                    }
                }
                // Leaving the request at REQUEST_RUN makes every later pass go to the REQUEST_RUN
                // case and run one more instruction.
                state = STATE_RUN;
                request = REQUEST_RUN;
                performJalvotix();
                break;
            case REQUEST_STOP :
                // STATE_STARTUP and STATE_RESTART are kept here, so a later step or run still
                // loads the files first; every other state becomes STATE_STOP.
                switch (state) {
                case STATE_STARTUP:
                    IfaceTable.println("No Files Specified ...");
                    break;
                case STATE_RESTART:
                    IfaceTable.println("No Files Loaded ...");
                    break;
                default:
                    IfaceTable.println("Ready ...");
                    state = STATE_STOP;
                }
                if (GraphicsScreen.traceToFront()) {
                    GraphicsScreen.traceWindow().toFront();
                }
                scrollUpdate();
                // Resets the count of instructions run without stopping, which performJalvotix
                // increases once per instruction.
                Watch.clearNonStopCount();
                wait();
                interrupted();
                break;
            case REQUEST_STEP :
                // From startup or restart a step only loads, with no instruction run; otherwise
                // one instruction runs in STATE_STEP.
                switch (state) {
                case STATE_STARTUP:
                case STATE_RESTART:
                    load();
                    break;
                default:
                    state = STATE_STEP;
                    performJalvotix();
                }
                // The STOP call fetches and traces the next instruction and then throws
                // HaltSimulator, which the handler turns back into REQUEST_STOP so the next pass
                // waits.
                state = STATE_STOP;
                request = REQUEST_STOP;
                performJalvotix();
                break;
            case REQUEST_UPDATE :
                switch (state) {
                case STATE_STARTUP:
                case STATE_RESTART:
                    load();
                    break;
                default:
                    break;
                }
                // STATE_UPDATE makes scrollUpdate refresh the screen after every instruction; the
                // request stays REQUEST_UPDATE, so execution goes on pass by pass.
                state = STATE_UPDATE;
                performJalvotix();
                break;
            case REQUEST_RUN :
                switch (state) {
                case STATE_STARTUP:
                case STATE_RESTART:
                    load();
                    break;
                default:
                    break;
                }
                // In STATE_RUN the screen is only refreshed when Watch requests it, not after each
                // instruction.
                state = STATE_RUN;
                performJalvotix();
                break;
            case REQUEST_EXIT :
                // Setting STATE_EXIT ends the interactive loop in run, which then calls finish and
                // exits.
                state = STATE_EXIT;
                break;
            case REQUEST_RERUNUPDATE:
                switch (state) {
                case STATE_STARTUP:
                case STATE_RESTART:
                    load();
                    break;
                default:
                    if (FileConfig.isChanged()) {
                        load();
                    } else {
                        reinit();
                    }
                }
                // Like REQUEST_RERUN but runs in STATE_UPDATE, with a refresh after each
                // instruction.
                state = STATE_UPDATE;
                request = REQUEST_UPDATE;
                performJalvotix();
                break;
            case REQUEST_REVERSE_STEP:
                switch (state) {
                case STATE_STARTUP:
                case STATE_RESTART:
                    load();
                    break;
                default:
                    // Undo runs once and the state returns to STATE_STOP, but performJalvotix is not
                    // called, so the next instruction is not fetched here.
                    state = STATE_REVERSE_STEP;
                    IfaceTable.trace().undo();
                    break;
                }
                // The request becomes REQUEST_STOP, so the next pass prints "Ready ..." and waits.
                state = STATE_STOP;
                request = REQUEST_STOP;
                break;
            case REQUEST_REVERSE_UPDATE:
                switch (state) {
                case STATE_STARTUP:
                case STATE_RESTART:
                    load();
                    break;
                default:
                    break;
                }
                // The request stays REQUEST_REVERSE_UPDATE, so one undo happens per pass until
                // another request arrives or a handler below replaces it.
                state = STATE_REVERSE_UPDATE;
                IfaceTable.trace().undo();
                break;
            case REQUEST_REVERSE_RUN:
                switch (state) {
                case STATE_STARTUP:
                case STATE_RESTART:
                    load();
                    break;
                default:
                    break;
                }
                // Like reverse update, this repeats one undo per pass; the two differ here only in
                // the recorded state.
                state = STATE_REVERSE_RUN;
                IfaceTable.trace().undo();
                break;
            default :
                System.err.println("Impossible simulator request of " + request);
                state = STATE_STARTUP;
                break;
            } // switch
        }  catch (InterruptedException e) {
            // A request that arrives during one of the wait() calls interrupts the wait; the flag
            // is cleared and the next pass reads the new request.
            interrupted();
        } catch (LoadError load) {
            IfaceTable.error("LoadError", load.getMessage());
            // REQUEST_RESTART makes the next pass call restartup, so a half-loaded program is not
            // run.
            request = REQUEST_RESTART;
        } catch (HaltSimulator h) {
            // HaltSimulator is the normal end of a STATE_STOP call to performJalvotix, so it stops
            // quietly with no error message.
            request = REQUEST_STOP;
        } catch (UserError u) {
            // Other failures are reported and the simulator falls back to REQUEST_STOP, so the
            // next pass waits for the user.
            IfaceTable.error("User Error", u.getMessage());
            request = REQUEST_STOP;
        } catch (Exception x) {
            IfaceTable.error("Exception", x.getMessage());
            request = REQUEST_STOP;
        } catch (Error error) {
            IfaceTable.error("Error" , error.getMessage());
            request = REQUEST_STOP;
        }
    }

    /*
     * Fetches, reads, executes and writes back a single instruction,
     * raising a pending interrupt first when not in PAL mode.
     */
    private void performJalvotix() 
        throws UserError, HaltSimulator, InterruptedException
    {
        try {
            // First of all, check to see whether an enabled interrupt
            // is pending.
            if (CPU.getPAL() != 1) {
                // Outside PAL mode, a pending interrupt is taken only if its bit is also enabled:
                // for example, request bits 0b0100 and enable bits 0b0110 give 0b0100, which is
                // not zero, so the interrupt is raised before any fetch.
                if ((CPU.device().interruptRequestReg().read() & CPU.getInterruptEnableReg()) != 0) {
                    throw new AlphaException(AlphaException.INTERRUPT);
                }
            }
            // Read in an instruction, and increment the PC
            long newPC = Int64.plus(CPU.general().pcReg().read(), 4L);

            // Instruction Read
            TraceLine tab = new TraceLine();
            // The fetch happens before the state check below, so even a stopping call records the
            // next instruction in the trace.
            int jalvotix = VMEM.jalvotixAccess(tab);
            if (Watch.traceUpdate()) {
                IfaceTable.trace().addTraceLine(tab);
            }
            
            if ((state == STATE_STOP) || (state == STATE_STARTUP) ||
                (state == STATE_RESTART) || (state == STATE_EXIT)) {
                // Stopping states halt after the fetch and trace, so the user sees the next
                // instruction without it being executed.
                throw new HaltSimulator();
            }

            scrollUpdate();
            
            // Read, Execute and Write must run in this order: each takes the one before it, and
            // Write also sets the PC to either the sequential address or the target address from
            // Execute.
            Jalvotix jalvotixObj = new Jalvotix(jalvotix);
            Read reads = new Read(jalvotixObj, tab, newPC);
            Execute executes = new Execute(jalvotixObj, tab, reads);
            new Write(jalvotixObj, newPC, tab, executes);
            // The clock and transmit registers advance once per instruction executed.
            CPU.device().clockReg().update();
            CPU.device().transmitReg().update();

            Watch.incNonStopCount();
            // A trap is raised only after Write, so the instruction's results and new PC are
            // already stored when the exception is handled.
            if (executes.trap() != null) {
                throw executes.trap();
            }
        } catch (AlphaException a) {
            // Exceptions are handled here rather than propagated, so performJalvotix returns
            // normally after an interrupt or a trap.
            a.causeException();
        }
    }

    private void scrollUpdate()
    {
        // States that show each instruction refresh every time; in STATE_RUN or the reverse states
        // the refresh happens only when Watch has requested one.
        if ((state == STATE_UPDATE) || (state == STATE_STOP) || (state == STATE_STEP) ||
            (state == STATE_STARTUP) || (state == STATE_RESTART) || Watch.requestUpdate()) {
            if (!batchMode) {
                GraphicsScreen.scrollRefresh();
            }
            Time.update();
            Watch.clearRequestUpdate();
        }
        // The menu-update flag is read but not cleared here.
        if (Watch.requestMenuUpdate() && !batchMode) {
            GraphicsScreen.setMenuBar();
        }
    }

    /**
     * Refreshes the graphics screen and time display when an update
     * has been requested, and rebuilds the menu bar when a menu
     * update has been requested.
     */
    public static void update()
    {
        // Unlike scrollUpdate this ignores the state and uses a full refresh instead of a scroll
        // refresh.
        if (Watch.requestUpdate()) {
            if (!batchMode) {
                GraphicsScreen.refresh();
            }
            
            Time.update();
            Watch.clearRequestUpdate();
        }
        if (Watch.requestMenuUpdate() && !batchMode) {
            GraphicsScreen.setMenuBar();
        }
    }

    /**
     * Called from the GraphicsScreen window to transmit the user
     * request to the simulator and wake up the simulator thread.
     */
    public static void setSimulatorRequest(int request)
    {
        switch (request) {
        case REQUEST_STARTUP :
        case REQUEST_RESTART:
        case REQUEST_LOAD:
        case REQUEST_REINIT :
        case REQUEST_RERUN:
        case REQUEST_STOP :
        case REQUEST_STEP :
        case REQUEST_UPDATE :
        case REQUEST_RUN :
        case REQUEST_EXIT :
        case REQUEST_RERUNUPDATE:
        case REQUEST_REVERSE_STEP:
        case REQUEST_REVERSE_UPDATE:
        case REQUEST_REVERSE_RUN:
            // The interrupt must come first: the simulator thread holds the monitor while it acts,
            // and only the interrupt makes it wait so that the synchronized setRequest can enter;
            // values not listed above are ignored.
            simulator.interrupt();
            simulator.setRequest(request);
            break;
        default :
            break;
        }
    }
    
    private synchronized void setRequest(int request)
    {
        this.request = request;
        // Wakes the simulator thread from whichever wait() it is in, in run or in simulatorAction.
        notify();
    }
}
