/*
 * Carries out the extended function calls that simulated code makes into the simulator, and names
 * their codes for display. ExtendedFunctionCall switches on the function code and reads its
 * arguments from a0..a4. It returns value, which stays 0 unless the chosen case sets it. Besides
 * the immediate work, most cases rebuild the IfaceTable memory views, request screen or menu
 * updates, and record an UndoHalt on the trace. The CPU-held string is shared state between cases:
 * the file-dialog and XFC_SETSTRING cases fill it, and XFC_GETSTRING and XFC_EXEC consume it. A
 * MachineCheck raised in the switch reaches the caller as a DataException.
 */
package EXECUTION.EXECUTE;

import ASSEMBLER.PARSER.AssembleCodeFile;

import CODEFILE.AlphaCodeFile;
import CODEFILE.FileError;
import CODEFILE.SymbolEntryList;

import DISPLAY.Iface;

import DISASSEMBLY.PTE;
import DISASSEMBLY.PhysicalAddress;
import DISASSEMBLY.VirtualAddress;

import EXECUTION.ALPHAEXCEPTION.AlphaException;
import EXECUTION.ALPHAEXCEPTION.DataException;
import EXECUTION.ALPHAEXCEPTION.MachineCheck;
import EXECUTION.FILE.FileName;
import EXECUTION.FILE.InputFileDialog;
import EXECUTION.FILE.Load;
import EXECUTION.FILE.OutputFileDialog;
import EXECUTION.FILE.SaveSelectionFileDialog;
import EXECUTION.VIRTUALMEMORY.PageTable;
import EXECUTION.VIRTUALMEMORY.VMEM;

import FORMAT.Format;

import GRAPHICS.GraphicsScreen;
import GRAPHICS.GraphicsWindow;

import INTERFACE.IfaceTable;
import INTERFACE.MEMORYIFACE.PhysicalMemoryIface;
import INTERFACE.MEMORYIFACE.VirtualMemoryIface;
import INTERFACE.TRACEIFACE.UndoHalt;

import STORAGE.CPU.CPU;
import STORAGE.PHYSICALMEMORY.Memory;
import STORAGE.PHYSICALMEMORY.Physical;
import STORAGE.PHYSICALMEMORY.PhysicalPage;

import UNIX.UNIXCodeFile;

import USERERROR.UserError;

import WATCH.HaltSimulator;
import WATCH.Watch;

public final class XFC
{
        /**
         * Codes are grouped by their high hex digit: 0x0 simulator control, 0x1 character I/O, 0x2
         * physical memory, 0x3 terminals, 0x5 windows, 0x6 display settings, 0x7 files and
         * strings, 0x8 processes; xfcName must list every code so traces show a name instead of
         * hex.
         */
        public static final int XFC_STOP = 0x0;
        public static final int XFC_UPDATE = 0x1;
        public static final int XFC_SLEEP = 0x2;

        public static final int XFC_GETCHAR = 0x10;
        public static final int XFC_PUTCHAR = 0x11;

        public static final int XFC_OBTAINMEMORY = 0x20;
        public static final int XFC_INCRUSAGEMEMORY = 0x21;
        public static final int XFC_DECRUSAGEMEMORY = 0x22;

        public static final int XFC_OBTAINTERMINAL = 0x30;
        public static final int XFC_RELEASETERMINAL = 0x31;

        public static final int XFC_SAVEWINDOW = 0x50;
        public static final int XFC_CLOSEWINDOW = 0x51;
        public static final int XFC_DELETEWINDOW = 0x52;
        public static final int XFC_TOFRONTWINDOW = 0x53;
        public static final int XFC_TOBACKWINDOW = 0x54;
        public static final int XFC_RESHAPEWINDOW = 0x55;
        public static final int XFC_SETSCROLLWINDOW = 0x56;
        public static final int XFC_DUPWINDOW = 0x57;

        public static final int XFC_ASSIGNWATCHSETTINGS = 0x60;
        public static final int XFC_SETFORMAT = 0x61;

        public static final int XFC_GETINPUTFILE = 0x70;
        public static final int XFC_GETOUTPUTFILE = 0x71;
        public static final int XFC_GETSTRING = 0x72;
        public static final int XFC_SETSTRING = 0x73;

        public static final int XFC_FORK = 0x80;
        public static final int XFC_EXEC = 0x81;
        public static final int XFC_EXIT = 0x82;

        /**
         * Returns the constant name for an extended function code. Any unlisted code is returned
         * as hex text from Format.hex(fcode, 7).
         */
        public static String xfcName(int fcode)
        {
                switch (fcode)
                {
                case XFC_STOP :
                        return "XFC_STOP";

                case XFC_UPDATE :
                        return "XFC_UPDATE";

                case XFC_SLEEP :
                        return "XFC_SLEEP";

                case XFC_GETCHAR :
                        return "XFC_GETCHAR";

                case XFC_PUTCHAR :
                        return "XFC_PUTCHAR";

                case XFC_OBTAINMEMORY :
                        return "XFC_OBTAINMEMORY";

                case XFC_INCRUSAGEMEMORY :
                        return "XFC_INCRUSAGEMEMORY";

                case XFC_DECRUSAGEMEMORY :
                        return "XFC_DECRUSAGEMEMORY";

                case XFC_OBTAINTERMINAL :
                        return "XFC_OBTAINTERMINAL";

                case XFC_RELEASETERMINAL :
                        return "XFC_RELEASETERMINAL";

                case XFC_SAVEWINDOW :
                        return "XFC_SAVEWINDOW";

                case XFC_CLOSEWINDOW :
                        return "XFC_CLOSEWINDOW";

                case XFC_DELETEWINDOW :
                        return "XFC_DELETEWINDOW";

                case XFC_TOFRONTWINDOW :
                        return "XFC_TOFRONTWINDOW";

                case XFC_TOBACKWINDOW :
                        return "XFC_TOBACKWINDOW";

                case XFC_RESHAPEWINDOW :
                        return "XFC_RESHAPEWINDOW";

                case XFC_SETSCROLLWINDOW :
                        return "XFC_SETSCROLLWINDOW";

                case XFC_DUPWINDOW :
                        return "XFC_DUPWINDOW";

                case XFC_ASSIGNWATCHSETTINGS :
                        return "XFC_ASSIGNWATCHSETTINGS";

                case XFC_SETFORMAT :
                        return "XFC_SETFORMAT";

                case XFC_GETINPUTFILE :
                        return "XFC_GETINPUTFILE";

                case XFC_GETOUTPUTFILE :
                        return "XFC_GETOUTPUTFILE";

                case XFC_GETSTRING :
                        return "XFC_GETSTRING";

                case XFC_SETSTRING :
                        return "XFC_SETSTRING";

                case XFC_FORK :
                        return "XFC_FORK";

                case XFC_EXEC :
                        return "XFC_EXEC";

                case XFC_EXIT :
                        return "XFC_EXIT";

                default :
                        return Format.hex(fcode, 7);
                }
        }

        /**
         * Runs one call and returns its result. Results by case: XFC_GETCHAR gives the key read,
         * XFC_OBTAINMEMORY the physical page number, XFC_OBTAINTERMINAL the terminal value,
         * XFC_FORK the new ASN, the string cases the string length or -1, and the file dialogs 0
         * or -1; every other case returns 0. An unknown fcode raises an AlphaException with
         * OPCDEC.
         */
        public static long ExtendedFunctionCall(int fcode, long a0, long a1, long a2, long a3, long a4, long a5) throws UserError, HaltSimulator, AlphaException, InterruptedException
        {
                // ptbe and physical are only used by XFC_OBTAINMEMORY; memory is only used by
                // XFC_SETFORMAT.
                long ptbe;
                long physical;

                long value = 0;
                Memory memory = null;
                SymbolEntryList list = null;

                // The try covers the whole switch, so a MachineCheck from any case is turned into
                // a DataException at the bottom. Cases with their own catch (Exception) blocks
                // absorb a MachineCheck first.
                try
                {
                        switch (fcode)
                        {
                        case XFC_STOP :
                                //
                                // HALT SIMULATION
                                //

                                Watch.stopNow();

                                // Recording UndoHalt after each state-changing call lets the trace
                                // step back over it; XFC_SLEEP, XFC_GETCHAR and XFC_PUTCHAR record
                                // nothing.
                                IfaceTable.trace().recordAction(new UndoHalt());
                                break;

                        case XFC_UPDATE :
                                //
                                // UPDATE SCREEN
                                //

                                Watch.setRequestUpdate();

                                IfaceTable.trace().recordAction(new UndoHalt());
                                break;

                        case XFC_SLEEP :
                                //
                                // SCROLL UPDATES AND SLEEP - Max sleep time IN MILLISECONDS
                                //

                                if (!Simulator.batchMode())
                                        GraphicsScreen.scrollRefresh();

                                try
                                {
                                        // a0 is clamped to 0..10000 before the int cast, so a huge
                                        // or negative long can't overflow the cast: a0 = -5 sleeps
                                        // 0 ms, a0 = 25000 sleeps 10000 ms, a0 = 300 sleeps 300
                                        // ms.
                                        Thread.sleep((int)Math.max(0, Math.min(10000, a0)));
                                }
                                        catch (InterruptedException e)
                                        {
                                                // An interrupted sleep halts the simulation instead
                                                // of resuming the simulated program early.
                                                throw new HaltSimulator();
                                        }
                                break;

                        case XFC_GETCHAR :
                                //
                                // GETCHAR
                                //

                                value = IfaceTable.simpleTerminal().readKey();
                                // Blocks or returns according to readKey; the key code becomes the
                                // call's return value.
                                break;

                        case XFC_PUTCHAR :
                                //
                                // PUTCHAR
                                //

                                IfaceTable.simpleTerminal().sendKey((int)a0);
                                // Only the low 32 bits of a0 reach sendKey.
                                break;

                        case XFC_OBTAINMEMORY :
                                //
                                // OBTAIN MEMORY ( VA page start, long type (0 == kernel / 1 == user), long protection )
                                //

                                {
                                        // pageStart is the virtual page start; the type in a1
                                        // selects which symbol list initPTE gets and must be 0 or
                                        // 1.
                                        long pageStart = a0;
                                        int pageType = (int)a1;
                                        int pageProt = (int)a2;
                                        int asn = CPU.getASN();
                                        SymbolEntryList dataFile = null;
                                        switch (pageType)
                                        {
                                        case 0 :
                                                // Kernel pages use the kernel code file's symbols,
                                                // while user pages use the current ASN's user file.
                                                dataFile = IfaceTable.kernelFile().symbolEntryList();
                                                // page tables take kernel pages as level 2
                                                pageType = PhysicalPage.KERNEL;
                                                break;

                                        case 1 :
                                                // For type 1 the value 1 itself is passed on to
                                                // initPTE as the page type.
                                                dataFile = IfaceTable.userFile(asn).symbolEntryList();
                                                break;

                                        default :
                                                // Any other type ends up as a DataException through
                                                // the outer catch.
                                                throw new MachineCheck();
                                        }

                                        // initPTE is given false, the current ASN, the page start,
                                        // the symbol list, the type and the protection; only the
                                        // physical page number of the resulting PTE is kept.
                                        ptbe = PageTable.initPTE(false, asn, pageStart, dataFile, pageType, pageProt);
                                        long pageNo = PTE.getPhysPage(ptbe);

                                        // Clear every quadword of the new page

                                        for (int page = 0; page < 8192; page = page + 8)
                                        {
                                                // Physical address

                                                physical = PhysicalAddress.create(pageNo, page);

                                                // Create virtual address

                                                VirtualAddress.create(pageStart, page);

                                                // page is a byte offset that steps by 8, so the loop
                                                // runs 8192 / 8 = 1024 times, with the last offset
                                                // at 8184; each pass writes one quadword at pageNo
                                                // plus that offset.
                                                Physical.setReinitMemory(false, physical, 0, 2);
                                        }

                                        // Update V/P memory maps for ASN

                                        IfaceTable.setKernel(false, asn, new VirtualMemoryIface(Iface.KERNELMEMORY, asn, PhysicalPage.KERNEL));
                                        // The kernel and user views for this ASN and the
                                        // page-table view are replaced after initPTE, so the
                                        // displays are rebuilt against the updated mappings.
                                        IfaceTable.setUser(false, asn, new VirtualMemoryIface(Iface.USERMEMORY, asn, PhysicalPage.USER));
                                        IfaceTable.setPageTable(false, new PhysicalMemoryIface(Iface.PAGETABLEMEMORY, PhysicalPage.PAGETABLE));
                                        // The caller gets a physical page number, not a byte
                                        // address.
                                        value = pageNo;

                                        IfaceTable.trace().recordAction(new UndoHalt());
                                }
                                break;

                        case XFC_INCRUSAGEMEMORY :
                                //
                                // INCREMENT USAGE OF PHYSICAL MEMORY AT ADDRESS
                                //

                                Physical.incrUsage(a0);

                                // a0 is a physical address handed straight to Physical, which
                                // keeps the usage count; XFC_DECRUSAGEMEMORY below is the matching
                                // decrement.
                                IfaceTable.trace().recordAction(new UndoHalt());
                                break;

                        case XFC_DECRUSAGEMEMORY :
                                //
                                // DECREMENT USAGE OF PHYSICAL MEMORY AT ADDRESS
                                //

                                Physical.decrUsage(a0);

                                IfaceTable.trace().recordAction(new UndoHalt());
                                break;

                        case XFC_OBTAINTERMINAL :
                                //
                                // OBTAIN TERMINAL
                                //

                                value = IfaceTable.obtainTerminal();

                                // The value from obtainTerminal is returned to the simulated code
                                // unchanged.
                                IfaceTable.trace().recordAction(new UndoHalt());
                                break;

                        case XFC_RELEASETERMINAL :
                                //
                                // RELEASE TERMINAL window (number)
                                //

                                IfaceTable.decrTerminalUsage((int)a0);

                                // a0 is cast to int as the terminal number whose usage is
                                // decremented.
                                IfaceTable.trace().recordAction(new UndoHalt());
                                break;

                        case XFC_SAVEWINDOW :
                                //
                                // SAVE WINDOW (number)
                                //

                                new SaveSelectionFileDialog(GraphicsScreen.window((int)a0));

                                // The dialog is built for the window numbered a0; nothing is
                                // returned to the caller.
                                IfaceTable.trace().recordAction(new UndoHalt());
                                break;

                        case XFC_CLOSEWINDOW :
                                //
                                // CLOSE WINDOW
                                //

                                GraphicsScreen.close((int)a0);

                                IfaceTable.trace().recordAction(new UndoHalt());
                                break;

                        case XFC_DELETEWINDOW :
                                //
                                // DELETE WINDOW
                                //

                                GraphicsScreen.delete((int)a0);
                                // Unlike XFC_CLOSEWINDOW, deleting also requests a menu update so
                                // menus listing windows are refreshed.
                                Watch.setRequestMenuUpdate();

                                IfaceTable.trace().recordAction(new UndoHalt());
                                break;

                        case XFC_TOFRONTWINDOW :
                                //
                                // TOFRONT WINDOW (number)
                                //

                                GraphicsScreen.toFront((int)a0);

                                IfaceTable.trace().recordAction(new UndoHalt());
                                break;

                        case XFC_TOBACKWINDOW :
                                //
                                // TOBACK WINDOW (number)
                                //

                                GraphicsScreen.toBack((int)a0);

                                IfaceTable.trace().recordAction(new UndoHalt());
                                break;

                        case XFC_RESHAPEWINDOW :
                                //
                                // RESHAPE WINDOW (number, xpos, ypos, width, height)
                                //

                                GraphicsScreen.reshape((int)a0, (int)a1, (int)a2, (int)a3, (int)a4);

                                // Arguments a0..a4 are window number, x, y, width and height, each
                                // cut to int.
                                IfaceTable.trace().recordAction(new UndoHalt());
                                break;

                        case XFC_SETSCROLLWINDOW :
                                //
                                // SCROLL WINDOW (number, scroll)
                                //

                                GraphicsScreen.setScroll((int)a0, (int)a1);

                                // a0 picks the window and a1 is the scroll value.
                                IfaceTable.trace().recordAction(new UndoHalt());
                                break;

                        case XFC_DUPWINDOW :
                                //
                                // DUPLICATE WINDOW (number)
                                //

                                {
                                        // The window is checked before it is fetched; a missing
                                        // window becomes a DataException.
                                        if (!GraphicsScreen.windowExists((int)a0))
                                                throw new MachineCheck();

                                        GraphicsWindow window = GraphicsScreen.window((int)a0);
                                        // The new window shows the same iface with the same scroll
                                        // as the source window.
                                        GraphicsScreen.add(window.iface(), window.scroll(), false, false, true);

                                        IfaceTable.trace().recordAction(new UndoHalt());
                                }
                                break;

                        case XFC_ASSIGNWATCHSETTINGS :
                                //
                                // ASSIGN WATCH FLAGS ( address, long watchFlags )
                                //

                                Physical.memory(a0).assignWatchFlags((int)a1);
                                // a0 is a physical address locating the Memory cell; the flags
                                // come from the low 32 bits of a1.
                                IfaceTable.trace().recordAction(new UndoHalt());
                                break;

                        case XFC_SETFORMAT :
                                //
                                // SET MEMORY FORMAT ( address, format )
                                //

                                memory = Physical.memory(a0);
                                memory.setStyle((int)a1);
                                // Style and size are both set from the same a1 value.
                                memory.setSize((int)a1);

                                IfaceTable.trace().recordAction(new UndoHalt());
                                break;

                        case XFC_GETINPUTFILE :
                                //
                                // GET NAME OF INPUT FILE
                                //

                                try
                                {
                                        // The chosen file's absolute path becomes the CPU string
                                        // for later XFC_GETSTRING or XFC_EXEC calls.
                                        CPU.setString(new InputFileDialog(GraphicsScreen.foregroundWindow()).file().getAbsolutePath());
                                }
                                        catch (Exception e)
                                        {
                                                // Any failure in the dialog or path lookup leaves an
                                                // empty CPU string and returns -1, so the simulated
                                                // code can tell a failed choice from success (0).
                                                CPU.setString("");
                                                value = -1;
                                        }

                                IfaceTable.trace().recordAction(new UndoHalt());
                                break;

                        case XFC_GETOUTPUTFILE :
                                //
                                // GET NAME OF OUTPUT FILE
                                //

                                try
                                {
                                        CPU.setString(new OutputFileDialog(GraphicsScreen.foregroundWindow()).file().getAbsolutePath());
                                }
                                        catch (Exception e)
                                        {
                                                CPU.setString("");
                                                value = -1;
                                        }

                                IfaceTable.trace().recordAction(new UndoHalt());
                                break;

                        case XFC_GETSTRING :
                                //
                                // READ STRING (vaddr, max) -- writes X0 string to memory
                                //

                                try
                                {
                                        long vaddr = a0;
                                        long max = a1;
                                        String string = CPU.getString();
                                        // Mode 1 copies the CPU string into virtual memory at a0,
                                        // bounded by a1.
                                        VMEM.stringAccess(1, vaddr, max, string);
                                        // The length returned is that of the whole CPU string; any
                                        // exception, such as a bad address, gives -1.
                                        value = string.length();
                                }
                                        catch (Exception e)
                                        {
                                                value = -1;
                                        }

                                IfaceTable.trace().recordAction(new UndoHalt());
                                break;

                        case XFC_SETSTRING :
                                //
                                // WRITE STRING (vaddr, max) -- reads string from memory to X0
                                //

                                try
                                {
                                        long vaddr = a0;
                                        long max = a1;
                                        // Mode 0 reads a string from virtual memory at a0, bounded
                                        // by a1, and returns it.
                                        String string = VMEM.stringAccess(0, vaddr, max, null);
                                        // Storing it as the CPU string is how a program passes a
                                        // file name to XFC_EXEC: call XFC_SETSTRING first, then
                                        // XFC_EXEC.
                                        CPU.setString(string);
                                        value = string.length();
                                }
                                        catch (Exception e)
                                        {
                                                value = -1;
                                        }

                                IfaceTable.trace().recordAction(new UndoHalt());
                                break;

                        case XFC_FORK :
                                //
                                // FORK
                                //

                                int oldASN = CPU.getASN();
                                // copyASN creates the child address space; oldASN is kept to find
                                // the parent's code file.
                                int newASN = CPU.copyASN();

                                // Assign memory vectors that will need to be updated to virtual address

                                IfaceTable.setKernel(false, newASN, new VirtualMemoryIface(Iface.KERNELMEMORY, newASN, PhysicalPage.KERNEL));
                                IfaceTable.setUser(false, newASN, new VirtualMemoryIface(Iface.USERMEMORY, newASN, PhysicalPage.USER));
                                // The new ASN gets fresh kernel and user views, and the shared
                                // page-table view is rebuilt to include its tables.
                                IfaceTable.setPageTable(false, new PhysicalMemoryIface(Iface.PAGETABLEMEMORY, PhysicalPage.PAGETABLE));

                                Watch.setRequestMenuUpdate();
                                // The child is given the parent's code file object itself, not a
                                // newly loaded one.
                                IfaceTable.setUserFile(false, newASN, IfaceTable.userFile(oldASN));

                                // The current, calling ASN receives the child's ASN as the result.
                                value = newASN;

                                IfaceTable.trace().recordAction(new UndoHalt());

                                break;

                        case XFC_EXEC :
                                //
                                // EXECUTE
                                //

                                try
                                {
                                        int oASN = CPU.getASN();
                                        // The file name must already be in the CPU string,
                                        // normally from XFC_SETSTRING or a file dialog.
                                        String codeFileName = CPU.getString();

                                        // Release usage of physical pages

                                        CPU.mmu().itb().controlReg().write(0x3);
                                        // Both translation buffers get 0x3 written to their
                                        // control registers before the user page tables are
                                        // deleted.
                                        CPU.mmu().dtb().controlReg().write(0x3);

                                        long pageTableBaseReg = CPU.getPageTableBaseReg();
                                        // The user part of the page table under the current base
                                        // register is removed, so the new image starts with no old
                                        // user mappings.
                                        PageTable.deleteUser(pageTableBaseReg);

                                        // Update code file
                                        // ------------------------------------------------------------------------------------------------------

                                        FileName fileName;
                                        AlphaCodeFile codeFile = null;

                                        fileName = new FileName(codeFileName);

                                        // The ".user" suffix is tested first; "prog.user.s" does
                                        // not end with ".user", so it falls to the assembler
                                        // branch. "prog.user" loads as a UNIX code file, while
                                        // "prog.s" hits the FileError.
                                        if (fileName.getName().endsWith(".user"))
                                        {
                                                IfaceTable.println("Loading USER file \"" + fileName + "\" ...");
                                                codeFile = new UNIXCodeFile(fileName.file());
                                        }
                                                else if (fileName.getName().endsWith(".user.s"))
                                                {
                                                        IfaceTable.println("Assembling USER file \"" + fileName + "\" ...");
                                                        // The 1 passed here is the same type value
                                                        // XFC_OBTAINMEMORY uses for user pages.
                                                        codeFile = new AssembleCodeFile(fileName, 1);
                                                }
                                                else
                                                        throw new FileError("USER code file \"" + fileName.getName() + "\" does not have correct suffix");

                                        IfaceTable.println("Storing user file " + fileName + " ...");
                                        // The new image is stored under the same ASN, so the
                                        // process keeps its ASN across exec.
                                        Load.storeUserFile(false, oASN, codeFile);

                                        // Update PTBR and Memory Maps
                                        CPU.special().pageTableBaseReg().setReinit(false, CPU.getPageTableBaseReg(CPU.getASN()));

                                        IfaceTable.setUser(false, oASN, new VirtualMemoryIface(Iface.USERMEMORY, oASN, PhysicalPage.USER));
                                        IfaceTable.setPageTable(false, new PhysicalMemoryIface(Iface.PAGETABLEMEMORY, PhysicalPage.PAGETABLE));

                                        // The ASN's code file is replaced, so symbol lookups and
                                        // views now use the new program.
                                        IfaceTable.setUserFile(false, oASN, codeFile);

                                        Watch.setRequestMenuUpdate();

                                        IfaceTable.println("Exec " + CPU.getASN() + " " + codeFileName);
                                }
                                        catch (Exception e)
                                        {
                                                Thread.dumpStack();

                                                // Every failure, including a bad suffix or a
                                                // MachineCheck, becomes this UserError after a stack
                                                // dump, and no UndoHalt is recorded for a failed
                                                // exec.
                                                throw new UserError("Exception - Unable to load code file");
                                        }

                                IfaceTable.trace().recordAction(new UndoHalt());
                                break;

                        case XFC_EXIT :
                                //
                                // EXIT
                                //

                                int exitASN = CPU.getASN();

                                // The current ASN's usage is dropped first; the entries for
                                // exitASN are then cleared.
                                CPU.decrUsageASN();

                                // Assign memory vectors that will need to be erased

                                IfaceTable.setKernel(false, exitASN, null);
                                IfaceTable.setUser(false, exitASN, null);
                                // Setting the kernel view, user view and code file to null removes
                                // the exiting ASN from the displays, while the page-table view is
                                // rebuilt for the remaining spaces.
                                IfaceTable.setUserFile(false, exitASN, null);

                                IfaceTable.setPageTable(false, new PhysicalMemoryIface(Iface.PAGETABLEMEMORY, PhysicalPage.PAGETABLE));

                                IfaceTable.setUserFile(false, exitASN, null);
                                Watch.setRequestMenuUpdate();

                                IfaceTable.trace().recordAction(new UndoHalt());
                                break;

                        default :
                                // The UndoHalt is recorded before the throw, so even an unknown
                                // code leaves a trace entry.
                                IfaceTable.trace().recordAction(new UndoHalt());
                                throw new AlphaException(AlphaException.OPCDEC);
                        }
                }
                        catch (MachineCheck e)
                        {
                                // Every MachineCheck that reaches here, such as a bad page type or
                                // a missing window, becomes the same DataException, whatever its
                                // source.
                                throw new DataException(AlphaException.D_FAULT, 6L, -1);
                        }

                // Cases that never assign value return 0.
                return value;
        }
}
