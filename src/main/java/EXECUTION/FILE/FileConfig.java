package EXECUTION.FILE;

import ASSEMBLER.PARSER.AssembleCodeFile;

import CODEFILE.AlphaCodeFile;
import CODEFILE.FileError;

import DISPLAY.Iface;

import EXECUTION.ALPHAEXCEPTION.DataException;

import INTERFACE.IfaceTable;
import INTERFACE.MEMORYIFACE.PhysicalMemoryIface;
import INTERFACE.MEMORYIFACE.VirtualMemoryIface;

import STORAGE.CPU.CPU;
import STORAGE.PHYSICALMEMORY.PhysicalPage;

import UNIX.UNIXCodeFile;

import USERERROR.UserError;

import WATCH.HaltSimulator;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Holds the current configuration file information and the
 * appropriate setter and getter methods.
 */

public final class FileConfig {
    
    /** last modified dates of Pal / Kernel / User files */
    private static long palDate = 0, kernelDate = 0, userDate = 0;
    
    /** the current configuration file */
    private static FileName config = null;
    
    /** the current Pal/Kernel/User files */
    private static FileName pal = null, kernel = null, user = null;
    
    /** 
     * @return configuration file name 
     */
    public static FileName config() { return config; }

    /** 
     * @return pal file name 
     */
    public static FileName pal() { return pal; }

    /** 
     * @return kernel file name 
     */
    public static FileName kernel() { return kernel; }

    /** 
     * @return user file name 
     */
    public static FileName user() { return user; }

    /** 
     * @return true iff file changes since last init() call 
     */
    public static boolean isChanged() {
        // Any exception, including one from a PAL or kernel name that is not set, is reported as a
        // change; the user file is optional.
        try {
            return pal.lastModified() > palDate
                || kernel.lastModified() > kernelDate
                || (user != null && user.lastModified() > userDate);
        } catch (Exception exc) {
            return true;
        }
    }

    /** 
     * Resets the recorded last modified dates of the code files. 
     */
    public static void startup() { palDate = 0; kernelDate = 0; userDate = 0; }

    /** 
     * Chooses the configuration file used. This also determines
     * the default relative path for other files.
     *
     * @param config configuration file
     */
    public static void setConfig(FileName config) {
    
	// Each setter clears its field on a null or wrongly suffixed name instead of keeping the
	// previous one, so a rejected name never leaves an older file selected.
	if (config == null) {
            FileConfig.config = null;
            IfaceTable.println("Configuration file = null");
	}
	else if (config.getName().endsWith(".config")) {
	    FileConfig.config = config;
            IfaceTable.println("Configuration file = \"" + config + "\"");
    	}
	else {
	    FileConfig.config = null;
            IfaceTable.println("Invalid configuration file suffix");
    	}
    }
    
    /**
     * Chooses the pal file.
     *
     * @param pal pal file
     */
    public static void setPal(FileName pal) {

        // A name ending in ".pal.s" does not end with ".pal", so the two suffix tests never both
        // match. The suffix later decides in init whether the file is loaded or assembled.
        if (pal == null) {
            FileConfig.pal = null;
            IfaceTable.println("PAL code file = null");
        }
        else if (pal.getName().endsWith(".pal")) {
            FileConfig.pal = pal;
            IfaceTable.println("PAL code file = \"" + pal + "\"");
        }
        else if (pal.getName().endsWith(".pal.s")) {
            FileConfig.pal = pal;
            IfaceTable.println("PAL code file = \"" + pal + "\"");
        }
        else {
            FileConfig.pal = null;
            IfaceTable.println("Invalid PAL file suffix");
        }
        // Zeroing the date makes isChanged report true for any existing file, even one picked
        // again with an unchanged timestamp.
        FileConfig.palDate = 0;
    }

    /**
     * Chooses the operating system kernel file.
     *
     * @param kernel kernel file
     */
    public static void setKernel(FileName kernel) {
    
	// Same suffix rules as setPal, with .kernel and .kernel.s.
	if (kernel == null) {
            FileConfig.kernel = null;
            IfaceTable.println("Kernel code file = null");
	}
	else if (kernel.getName().endsWith(".kernel")) {
	    FileConfig.kernel = kernel;
            IfaceTable.println("Kernel code file = \"" + kernel + "\"");
	}
	else if (kernel.getName().endsWith(".kernel.s")) {
	    FileConfig.kernel = kernel;
            IfaceTable.println("Kernel code file = \"" + kernel + "\"");
	}
	else {
	    FileConfig.kernel = null;
            IfaceTable.println("Invalid kernel file suffix");
    	}
	FileConfig.kernelDate = 0;
    }

    /** 
     * Chooses the user code file.
     *
     * @param user user code file
     */
    public static void setUser(FileName user) {
    
	if (user == null) {
            FileConfig.user = null;
            IfaceTable.println("User code file = null");
	}
	else if (user.getName().endsWith(".user")) {
	    FileConfig.user = user;
            IfaceTable.println("User code file = \"" + user + "\"");
	}
	else if (user.getName().endsWith(".user.s")) {
	    FileConfig.user = user;
            IfaceTable.println("User code file = \"" + user + "\"");
	}
	else {
	    FileConfig.user = null;
            IfaceTable.println("Invalid user file suffix");
	}
	FileConfig.userDate = 0;
    }
    
    /**
     * Initializes the main CPU interface with the specified files
     * and records their last modified dates.
     * 
     * @throws HaltSimulator if the user halted the simulation
     * @throws UserError if a run-time exception occured
     * @throws DataException if a run-time exception occured
     * @throws Exception if a run-time exception occured
     */
    public static void init() throws HaltSimulator, UserError, DataException, Exception {
    
	// PAL and kernel files are required and loaded in that order. The user file is optional.
	if (pal == null)
            throw new FileError("No PAL code file specified");
	
    	// A .pal file is read as an already built code file, and a .pal.s file is assembled first.
    	// Both branches then register the same memory mapping.
    	if (pal.getName().endsWith(".pal")) {
            IfaceTable.println("Loading pal file \"" + pal + "\" ...");
            UNIXCodeFile unixFile = new UNIXCodeFile(pal.file());
            IfaceTable.println("Storing pal file " + pal + " ...");
            Load.storePALFile(unixFile);
            
	// Mapping (PAL memory, pal type)
            PhysicalMemoryIface pal =
                new PhysicalMemoryIface(Iface.PALMEMORY, PhysicalPage.PAL);
            // Here pal is the local memory interface declared just above. It hides the static file
            // name only inside this block, and the field is used again below.
            IfaceTable.setPal(pal);
            IfaceTable.setPalFile(unixFile);
	}
    	else if (pal.getName().endsWith(".pal.s")) {
            IfaceTable.println("Assembling pal file \"" + pal + "\" ...");
            // The 3 matches PhysicalPage.PAL, the mode of the PAL memory interface. The kernel and user
            // branches pair 2 and 1 the same way.
            AssembleCodeFile assFile = new AssembleCodeFile(pal, 3);
            IfaceTable.println("Storing pal file " + pal + " ...");
            Load.storePALFile(assFile);
            
	// Mapping (PAL memory, pal type)
            PhysicalMemoryIface pal =
                new PhysicalMemoryIface(Iface.PALMEMORY, PhysicalPage.PAL);
            IfaceTable.setPal(pal);
            IfaceTable.setPalFile(assFile);
	}
	else
            throw new FileError("PAL code file \"" + pal.getName() 
                + "\" does not have correct suffix");

	if (kernel == null)
            throw new FileError("No KERNEL code file specified");

    	if (kernel.getName().endsWith(".kernel")) {
    
            IfaceTable.println("Loading KERNEL file \"" + kernel + "\" ...");
            UNIXCodeFile unixFile = new UNIXCodeFile(kernel.file());
            IfaceTable.println("Storing kernel file " + kernel + " ...");
            Load.storeKernelFile(unixFile);
            IfaceTable.setKernel(true, 0, new VirtualMemoryIface(Iface.KERNELMEMORY, 0, 
                PhysicalPage.KERNEL));
            IfaceTable.setKernelFile(unixFile);
	}
    	else if (kernel.getName().endsWith(".kernel.s")) {

            IfaceTable.println("Assembling KERNEL file \"" + kernel + "\" ...");
            AssembleCodeFile assFile = new AssembleCodeFile(kernel, 2);
            IfaceTable.println("Storing kernel file " + kernel + " ...");
            Load.storeKernelFile(assFile);
            IfaceTable.setKernel(true, 0, new VirtualMemoryIface(Iface.KERNELMEMORY, 0, 
                PhysicalPage.KERNEL));
            IfaceTable.setKernelFile(assFile);
	}
	else
            throw new FileError("KERNEL code file \"" + kernel.getName() 
                + "\" does not have correct suffix");

	// With no user file, no user memory interface or file is registered, and userDate keeps its
	// earlier value.
	if (user != null) {
	    if (user.getName().endsWith(".user")) {

            IfaceTable.println("Loading USER file \"" + user + "\" ...");
            UNIXCodeFile unixFile = new UNIXCodeFile(user.file());
            IfaceTable.println("Storing user file " + user + " ...");
            Load.storeUserFile(true, 0, unixFile);

            IfaceTable.setUser(true, 0, new VirtualMemoryIface(Iface.USERMEMORY, 0,
                PhysicalPage.USER));
            IfaceTable.setUserFile(true, 0, unixFile);
	    }
	    else if (user.getName().endsWith(".user.s")) {

            IfaceTable.println("Assembling USER file \"" + user + "\" ...");
            AssembleCodeFile assFile = new AssembleCodeFile(user, 1);
            IfaceTable.println("Storing user file " + user + " ...");
            Load.storeUserFile(true, 0, assFile);
            IfaceTable.setUser(true, 0, new VirtualMemoryIface(Iface.USERMEMORY, 0,
                PhysicalPage.USER));
            IfaceTable.setUserFile(true, 0, assFile);
	    }
	    else 
            throw new FileError("USER code file \"" + user.getName() 
                + "\" does not have correct suffix");
	}
    	// This runs only once every file has been stored. A FileError above leaves the page table
    	// and the recorded dates untouched.
    	CPU.special().pageTableBaseReg().setReinit(true, CPU.getPageTableBaseReg(0));
    	IfaceTable.println("... loaded");
    	
        IfaceTable.setPageTable(true, 
            new PhysicalMemoryIface(Iface.PAGETABLEMEMORY, PhysicalPage.PAGETABLE));
        // Dates are taken only after a successful load, so isChanged compares against the files as
        // loaded here.
        palDate = pal.lastModified();
        kernelDate = kernel.lastModified();
        // the user file is optional
        if (user != null)
            userDate = user.lastModified();
    }
    
    /**
    * Read a file name from the configuration file,
    * relative to the configuration file's directory.
    * <p>
    * Input:
    *  <ul>
    *   <li> Input stream (from config file)
    *  </ul>
    * Output:
    *  <ul>
    *   <li> Input stream (to next line in config file)
    *  </ul>
    */
    static FileName readFileName(FileName name, BufferedReader in) 
        throws FileError {
        
        // One name per line. End of file or an empty line yields null, which the setters record as
        // no file. A relative name is resolved against the configuration file's directory: with
        // "a/b.config", "x.pal" becomes "a/x.pal" and "../x.pal" becomes "x.pal". An absolute name
        // is kept as is.
        try {
            String fileName = in.readLine();
            if (fileName == null || fileName.length() <= 0)
                return null;
            return new FileName(name.getParent(), fileName);
        }
        catch (IOException exc) {
            throw new FileError(exc.getMessage());
        }
    }

    /**
    * Open a configuration file and get pal, kernel, and user files.
    * <p>
    * Global here:
    *  <ul>
    *   <li> file names (changed)
    *  </ul>
    * Input:
    *  <ul>
    *   <li> source (configuration file)
    *  </ul>
    *
    * @param config configuration file
    * @throws FileError I/O error
    */
    public static void loadFileConfig(FileName config) throws FileError, UserError {
        
        Exception waitException = null;
        BufferedReader in = null;
        try {
            // The configuration is recorded before the existence check, so it stays set even when
            // loading then fails.
            setConfig(config);  // set globally

        // open file for reading
            if (!config.file().exists())
                throw new FileError("Configuration file does not exist");
            FileReader reader = new FileReader(config.file());
            in = new BufferedReader(reader);

        // read name lines
            setPal(readFileName(config, in));
            // The lines are positional: PAL, kernel, user, the same order saveFileConfig writes.
            setKernel(readFileName(config, in));
            setUser(readFileName(config, in));
            
            // Any character after the third line's terminator is rejected, even a single blank
            // line.
            if (in.read() != -1)
                throw new UserError("More than three lines in config file");

        }
        catch (IOException exc) {
            throw new FileError(exc.getMessage());
        }
        finally {
            // A FileError thrown here replaces any exception already leaving the try block.
            if (in != null) {
                try {
                    in.close();
                }
                catch (IOException exc) {
                    throw new FileError("Unable to close configuration file");
                }
            }
        }
    }

    /**
    * Write file name to configuration file.
    * Names are written as a relative path to the configuration file
    * enclosing directory.
    * <p>
    * Global here:
    *  <ul>
    *   <li> file names (not changed)
    *  </ul>
    * Output:
    *  <ul>
    *   <li> dest (configuration file)
    *  </ul>
    * 
    * @param fileName file name
    * @param out output stream
    * @throws FileError I/O error
    */
    public static void writeFileName(FileName fileName, BufferedWriter out) 
        throws FileError {
        
        // A null name writes an empty line, which readFileName reads back as null, so the file
        // always keeps three positional lines. Names are made relative to the static config, not
        // to the writer, so setConfig must run first.
        try {
        // write name to disk
            if (fileName != null) {
                // With config "a/b.config", "a/c/x.pal" is written as "c/x.pal" and "d/y.pal" as
                // "../d/y.pal".
                String name = fileName.relative(config.getParent()).toString();
                out.write(name, 0, name.length());
            }
            out.newLine();
        }
        catch (IOException exc) {
            throw new FileError(exc.getMessage());
        }
    }

    /**
    * Write configuration file.
    * <p>
    * Global here:
    *  <ul>
    *   <li> file names (not changed)
    *  </ul>
    * Output:
    *  <ul>
    *   <li> dest (configuration file)
    *  </ul>
    *
    * @param config configuration file
    * @throws FileError I/O error
    */
    public static void saveFileConfig(FileName config) throws FileError, UserError {
        
        Exception waitException = null;
        BufferedWriter out = null;
        try {
            // The static config must match the file being written, since writeFileName makes names
            // relative to it; a name that setConfig refuses is not opened.
            setConfig(config);  // set globally
            if (FileConfig.config == null)
                throw new UserError("Invalid configuration file suffix");

        // open file for writing
            FileWriter writer = new FileWriter(config.file());
            // FileWriter creates the file or truncates an existing one before any name is written.
            out = new BufferedWriter(writer);

        // write name lines
            writeFileName(pal, out);
            writeFileName(kernel, out);
            writeFileName(user, out);

        }
        catch (IOException exc) {
            throw new FileError(exc.getMessage());
        }
        finally {
            if (out != null) {
                try {
                    try {
                        out.flush();
                    } finally {
                        out.close();
                    }
                }
                catch (IOException exc) {
                    throw new FileError("Unable to close configuration file");
                }
            }
        }
    }
}
