package EXECUTION.FILE;

import CODEFILE.AlphaCodeFile;

import DISASSEMBLY.Address;
import DISASSEMBLY.PTE;
import DISASSEMBLY.PhysicalAddress;
import DISASSEMBLY.VirtualAddress;

import EXECUTION.ALPHAEXCEPTION.DataException;
import EXECUTION.VIRTUALMEMORY.PageTable;

import STORAGE.CPU.CPU;
import STORAGE.PHYSICALMEMORY.Physical;

import USERERROR.UserError;

//
// Load
//
/**
* Static methods to load inputs for the Alpha 21264 Tutor.
*/ 
public final class Load
{
    // Kernel stack base address
    private static long kernelStackBase;

    /**
     * Zero until storeKernelFile has run. storeUserFile writes each user frame 56 bytes below this
     * value, so the kernel must be loaded before any user file.
     */
    public static long kernelStackBase() { return kernelStackBase; }

    //
    // Round up a long value to the next multiple of another long value.
    //
    public static long roundUp(long l, long n) {return ((l + n - 1) / n) * n;}
    
    //
    // Divide a long value by another long value, rounding the quotient down.
    //
    public static long divide(long l, long n) 
    {
        // Negative dividends need their own branch because Java division truncates toward zero.
        // With n = 8192, divide(8191, n) is 0, and divide(-1, n) and divide(-8192, n) are -1. n
        // must be positive.
        if (l >= 0) 
            return l / n;
        else
            return -((-l + n - 1) / n);
    }

    //
    // Set up the user code segment in virtual memory.
    // Set up a page table entry for each code page of the new process
    // and enter it in both the ITB and the DTB.
    //
    public static void storeVirtualCode(boolean reinit, int addressSpace, AlphaCodeFile codeFile, int mode) 
        throws UserError, DataException
    {
        // Code might have zero size. If so, just return.
        if (codeFile.codeSize() == 0L) return;
        
        // Fetch our code segment start and size
        long codeStart = codeFile.memoryCodeStart();
        // codeEnd is exclusive, so the last code byte is at codeEnd - 1.
        long codeEnd = codeFile.memoryCodeStart() + codeFile.codeSize();
        
        // Calculate the first virtual page and last virtual page of the code segment.
        long vp0 = divide(codeStart, 8192L);
        // Subtracting 1 stops a segment that ends exactly on a page boundary from claiming the
        // next page. For example, start 8192 and size 8192 give end 16384, vp0 = 1 and vp1 =
        // divide(16383, 8192) = 1, so only one page is used.
        long vp1 = divide(codeEnd - 1, 8192L);
        
        // Allocate a suitable number of physical pages.
        // Create an identical page table entry in the ITB.
        // Create an identical page table entry in the DTB.
        for (long vp = vp0; vp <= vp1; vp++) {
            // initPTE supplies the physical page for this virtual page. That page is reachable
            // only through the returned entry, so the same value goes into both translation
            // buffers below.
            long pte = PageTable.initPTE(reinit, addressSpace, vp, codeFile.symbolEntryList(), mode, 1);
            CPU.mmu().itb().setReinit(reinit, vp, pte);
            // The DTB entry lets the program read its own code as data through the same physical
            // page the ITB maps for fetches.
            CPU.mmu().dtb().setReinit(reinit, vp, pte);
        
            // Physical page allocated for this virtual page.
            long pp = PTE.getPhysPage(pte);
        
            // Write all the quadwords within one page.
            for (int poff = 0; poff < 8192; poff += 8) {
                // pva and vva share the offset poff, so each quadword keeps its position within
                // the page.
                long pva = PhysicalAddress.create(pp, poff);
                long vva = VirtualAddress.create(vp, poff);
                
                // Initialize only the code present in the file
                if (vva >= codeStart) {
                    // vva only grows within a page, so once it passes codeEnd nothing else in this
                    // page belongs to the segment. Quadwords before codeStart on the first page
                    // and after codeEnd on the last page are not written here.
                    if (vva >= codeEnd) break;
                    
                    // codeFile.data is indexed by virtual address and yields one quadword per
                    // call.
                    Physical.setReinitMemory(reinit, pva, codeFile.data(vva), 1);
                }
            }
        }
    }

    //
    // Set up the user constant data segment in virtual memory.
    // Set up a page table entry for each constant data page of the new process.
    //
    public static void storeVirtualConstData(boolean reinit, int addressSpace, AlphaCodeFile codeFile, int mode) 
        throws UserError, DataException
    {
        // Fetch our const data segment start and size
        long constDataStart = codeFile.memoryConstStart();
        // This method has no zero-size return. With constSize 0 and a page-aligned start, vp1 =
        // vp0 - 1 and the loop maps nothing. With a start inside a page, vp1 = vp0, so that page
        // is mapped but no data is written.
        long constDataEnd = codeFile.memoryConstStart() + codeFile.constSize();
        
        // Calculate the first virtual page and last virtual page of the const data segment.
        long vp0 = divide(constDataStart, 8192L);
        long vp1 = divide(constDataEnd - 1, 8192L);
        
        // Allocate a suitable number of physical pages.
        // Create an identical page table entry in the DTB.
        for (long vp = vp0; vp <= vp1; vp++) {
            long pte = PageTable.initPTE(reinit, addressSpace, vp, codeFile.symbolEntryList(), mode, 1);
            // Only the DTB receives this entry, so the page has no ITB translation.
            CPU.mmu().dtb().setReinit(reinit, vp, pte);
        
            // Physical page allocated for this virtual page.
            long pp = PTE.getPhysPage(pte);
        
            // Write all the quadwords within one page.
            for (int poff = 0; poff < 8192; poff += 8) {
                long pva = PhysicalAddress.create(pp, poff);
                long vva = VirtualAddress.create(vp, poff);

                // Initialize only the data present in the file
                if (vva >= constDataStart) {
                    // This is the same early exit as in storeVirtualCode: no quadword at or past
                    // constDataEnd is written.
                    if (vva >= constDataEnd) break;
                    
                    Physical.setReinitMemory(reinit, pva, codeFile.data(vva), 2);
                }
            }
        }
    }
    
    
    //
    // Set up the user global table data segment in virtual memory.
    // Set up a page table entry for each global table page of the new process.
    //
    public static void storeVirtualGlobalTableData(boolean reinit, int addressSpace, AlphaCodeFile codeFile, int mode) 
        throws UserError, DataException
    {
        // Fetch our global table segment start and size
        long globalTableDataStart = codeFile.memoryGlobalTableStart();
        // An empty global table behaves like empty const data. It maps no page when its start is
        // page aligned, and one unwritten page otherwise.
        long globalTableDataEnd = codeFile.memoryGlobalTableStart() + codeFile.globalTableSize();
        
        // Calculate the first virtual page and last virtual page of the global table segment.
        long vp0 = divide(globalTableDataStart, 8192L);
        long vp1 = divide(globalTableDataEnd - 1, 8192L);
        
        // Allocate a suitable number of physical pages.
        // Create an identical page table entry in the DTB.
        for (long vp = vp0; vp <= vp1; vp++) {
            long pte = PageTable.initPTE(reinit, addressSpace, vp, codeFile.symbolEntryList(), mode, 1);
            // As with const data, there is a DTB entry only.
            CPU.mmu().dtb().setReinit(reinit, vp, pte);
        
            // Physical page allocated for this virtual page.
            long pp = PTE.getPhysPage(pte);
        
            // Write all the quadwords within one page.
            for (int poff = 0; poff < 8192; poff += 8) {
                long pva = PhysicalAddress.create(pp, poff);
                long vva = VirtualAddress.create(vp, poff);

                // Initialize only the data present in the file
                if (vva >= globalTableDataStart) {
                    if (vva >= globalTableDataEnd) break;
                    
                    Physical.setReinitMemory(reinit, pva, codeFile.data(vva), 2);
                }
            }
        }
    }
    
    
    //
    // Set up the user initialized static data segment in virtual memory.
    // Set up a page table entry for a initialized static data page of the new process.
    //
    public static void storeVirtualInitData(boolean reinit, int addressSpace, AlphaCodeFile codeFile, int mode) 
        throws UserError, DataException
    {
        // Fetch our init data segment start and size
        long initDataStart = codeFile.memoryInitStart();
        long initDataEnd = codeFile.memoryInitStart() + codeFile.initSize();
        
        // Calculate the first virtual page and last virtual page of the init data segment.
        long vp0 = divide(initDataStart, 8192L);
        long vp1 = divide(initDataEnd - 1, 8192L);
        
        // Allocate a suitable number of physical pages.
        // Create an identical page table entry in the DTB.
        for (long vp = vp0; vp <= vp1; vp++) {
            // The last initPTE argument is 2 here, while the code, const and global table loaders
            // pass 1.
            long pte = PageTable.initPTE(reinit, addressSpace, vp, codeFile.symbolEntryList(), mode, 2);
            CPU.mmu().dtb().setReinit(reinit, vp, pte);
        
            // Physical page allocated for this virtual page.
            long pp = PTE.getPhysPage(pte);
        
            // Write all the quadwords within one page.
            for (int poff = 0; poff < 8192; poff += 8) {
                long pva = PhysicalAddress.create(pp, poff);
                long vva = VirtualAddress.create(vp, poff);

                // Initialize only the data present in the file
                if (vva >= initDataStart) {
                    if (vva >= initDataEnd) break;
                    
                    Physical.setReinitMemory(reinit, pva, codeFile.data(vva), 2);
                }
            }
        }
    }
    
    
    //
    // Set up the user uninitialized static data segment in virtual memory.
    // Set up a page table entry for a uninitialized static data page of the new process.
    //
    public static void storeVirtualUninitData(boolean reinit, int addressSpace, AlphaCodeFile codeFile, int mode) 
        throws UserError, DataException
    {
        // Fetch our uninit data segment start and size
        long uninitDataStart = codeFile.memoryUninitStart();
        long uninitDataEnd = codeFile.memoryUninitStart() + codeFile.uninitSize();
        
        // Calculate the first virtual page and last virtual page of the uninit data segment.
        long vp0 = divide(uninitDataStart, 8192L);
        long vp1 = divide(uninitDataEnd - 1, 8192L);
        
        // Allocate a suitable number of physical pages.
        // Create an identical page table entry in the DTB.
        for (long vp = vp0; vp <= vp1; vp++) {
            long pte = PageTable.initPTE(reinit, addressSpace, vp, codeFile.symbolEntryList(), mode, 2);
            CPU.mmu().dtb().setReinit(reinit, vp, pte);
        
            // Physical page allocated for this virtual page.
            long pp = PTE.getPhysPage(pte);
        
            // Write all the quadwords within one page.
            for (int poff = 0; poff < 8192; poff += 8) {
                long pva = PhysicalAddress.create(pp, poff);
                long vva = VirtualAddress.create(vp, poff);

                // Initialize only the data present in the file
                if (vva >= uninitDataStart) {
                    if (vva >= uninitDataEnd) break;
                    
                    // The uninitialized segment is still filled from codeFile.data, address by
                    // address. This method does not zero it.
                    Physical.setReinitMemory(reinit, pva, codeFile.data(vva), 2);
                }
            }
        }
    }
    
    
    //
    // Allocate a stack segment for the new process by initializing
    // the single virtual page just below the stack base.
    // Input: The AlphaCodeFile being read in for a new process
    // Output: Returns the virtual address of the top of the stack page.
    //
    public static long allocateStack(boolean reinit, int addressSpace, AlphaCodeFile codeFile, int mode) 
        throws UserError, DataException
    {
        // Use the page just below the stack base. Initialize all the words within one page.
        long vp = Load.divide(codeFile.memoryStackBase(), 8192L) - 1;
        // The loop runs exactly once, for stackPage == vp, so only one stack page is mapped.
        for (long stackPage = vp; stackPage <= vp; stackPage++) {
            // vp is the page just below memoryStackBase. For example, a base of 65536 gives
            // divide(65536, 8192) - 1 = 7.
            long pte = PageTable.initPTE(reinit, addressSpace, stackPage, codeFile.symbolEntryList(), mode, 3);
            CPU.mmu().dtb().setReinit(reinit, stackPage, pte);
        
            // Physical page allocated for this virtual page.
            long pp = PTE.getPhysPage(pte);
            
            // Clear all the quadwords within one page.
            for (int poff = 0; poff < 8192; poff += 8) {
                long pva = PhysicalAddress.create(pp, poff);
                long vva = VirtualAddress.create(stackPage, poff);
                // Every quadword of the stack page is zeroed, whereas the segment loaders write
                // only file contents.
                Physical.setReinitMemory(reinit, pva, 0L, 3);
            }
        }
        
        
        // Return virtual address, which will be set up to be the starting value in the
        // stack pointer.
        long va = Address.setPage(0L, vp + 1);
        // The result has page vp + 1 and zero offset. If memoryStackBase is not page aligned, this
        // is the start of the page that contains it. A base of 65536 yields page 8.
        return va;
    }

    //
    // Load any .alf file belonging to a user program.
    // Get a loadable file for a process and locate its pieces.
    //
    public static void storeUserFile(boolean reinit, int addressSpace, AlphaCodeFile codeFile)
            throws UserError, DataException
    {
        // Set up the user code segment in virtual memory.
        storeVirtualCode(reinit, addressSpace, codeFile, 1);

        // Set up the user static data segment in virtual memory.
        storeVirtualConstData(reinit, addressSpace, codeFile, 1);
        
        // Set up the user global table data segment in virtual memory.
        storeVirtualGlobalTableData(reinit, addressSpace, codeFile, 1);

        // Set up the user initialized static data segment in virtual memory.
        storeVirtualInitData(reinit, addressSpace, codeFile, 1);
        
        // Set up the user uninitialized static data segment in virtual memory.
        storeVirtualUninitData(reinit, addressSpace, codeFile, 1);
        
        // Allocate a single page stack segment for the new process.
        long userStackBase = allocateStack(reinit, addressSpace, codeFile, 1);

        // Virtual address of the kernel stack frame for user mode.
        long kernelStackBaseAddr = kernelStackBase - 56L;

        //
        //Initialize the kernel's stack frame
        //
        // userStackPointerReg: in this case, same as base of stack frame
        CPU.addrSpace(addressSpace).userStackPointerReg().setReinit(reinit, userStackBase);
        
        // Obtain the physical memory destination for the kernel stack address.
        long kStackPAddr = PhysicalAddress.create(PTE.getPhysPage(PageTable.initPTE(reinit, addressSpace, VirtualAddress.getPage(kernelStackBaseAddr), codeFile.symbolEntryList(), 2, 2)), VirtualAddress.getOffset(kernelStackBaseAddr));

        // returnCode
        Physical.setReinitMemory(reinit, kStackPAddr + 0L, 1L, 3);
            
        // stackBase 
        Physical.setReinitMemory(reinit, kStackPAddr + 8L, 0L, 3);
            
        // pc               
        // preliminarily must be the start address for the loading task.
        Physical.setReinitMemory(reinit, kStackPAddr + 16L, codeFile.programCounter(), 3);
            
        // globalPointer    
        Physical.setReinitMemory(reinit, kStackPAddr + 24L, codeFile.globalPointer(), 3);
    }
    
    //
    // Load the Alpha kernel.
    //
    public static void storeKernelFile(AlphaCodeFile codeFile) 
        throws UserError, DataException
    {
        // The kernel always uses address space 0. allocateStack must run before the frame address
        // is computed because it sets kernelStackBase. The kernel stack pointer then sits 56 bytes
        // below that base, the same spot where storeUserFile writes its frames.
        boolean reinit = true;
        
        // Set up the kernel code segment in virtual memory.
        storeVirtualCode(reinit, 0, codeFile, 2);

        // Set up the kernel static data segment in virtual memory.
        storeVirtualConstData(reinit, 0, codeFile, 2);
        
        // Set up the kernel global table data segment in virtual memory.
        storeVirtualGlobalTableData(reinit, 0, codeFile, 2);

        // Set up the kernel initialized static data segment in virtual memory.
        storeVirtualInitData(reinit, 0, codeFile, 2);
        
        // Set up the kernel uninitialized static data segment in virtual memory.
        storeVirtualUninitData(reinit, 0, codeFile, 2);

        // Allocate a single page stack segment for the kernel.
        kernelStackBase = allocateStack(reinit, 0, codeFile, 2);
        
        //
        //Initialize the kernel's stack frame and registers
        //
        // Virtual address of the kernel stack frame.
        long kStackAddr = kernelStackBase - 56L;
        
        // globalPointer    
        CPU.special().kernelGlobalPointerReg().setReinit(reinit, codeFile.globalPointer());

        // pc               
        // preliminarily must be the start address for the loading task.
        CPU.special().prevPCReg().setReinit(reinit, codeFile.programCounter());
            
        // kernelStackPointerReg: in this case, same as base of stack frame
        CPU.addrSpace(0).kernelStackPointerReg().setReinit(reinit, kStackAddr);
    }

    //
    // Load the PALcode file.
    //
    public static void storePhysicalCode(AlphaCodeFile codeFile)
            throws UserError, DataException
    {
        // Code might have zero size. If so, just return.
        if (codeFile.codeSize() == 0L) return;
        
        // Fetch our code segment start and size
        long codeStart = codeFile.memoryCodeStart();
        // For PALcode, initPage maps each page number to itself, so the file's addresses are used
        // directly as physical addresses.
        long codeEnd = codeFile.memoryCodeStart() + codeFile.codeSize();
        
        // Calculate the first page and last page of the code segment.
        long vp0 = divide(codeStart, 8192L);
        // As in the virtual loaders, the -1 keeps a segment that ends on a page boundary within
        // its last page.
        long vp1 = divide(codeEnd - 1, 8192L);
        
        // initialize the pages
        for (long vp = vp0; vp <= vp1; vp++) Physical.initPage(true, vp, vp, codeFile.symbolEntryList(), 3);
        
        // initialize contents of physical memory address by address
        for (long paddr = codeStart; paddr < codeEnd ; paddr += 8L) {
            // paddr steps by 8 from codeStart. Because the test is paddr < codeEnd, a size that is
            // not a multiple of 8 still writes the final partial quadword.
            Physical.setReinitMemory(true, paddr, codeFile.data(paddr), 1);
        }
   
    }
    

    //
    // Load the PALcode file const data.
    //
    public static void storePhysicalConstData(AlphaCodeFile codeFile)
            throws UserError, DataException
    {
        // Const data might have zero size. If so, just return.
        if (codeFile.constSize() == 0L) return;
        
        // Fetch our const data segment start and size
        long constStart = codeFile.memoryConstStart();
        long constEnd = codeFile.memoryConstStart() + codeFile.constSize();
        
        // Calculate the first page and last page of the const data segment.
        long vp0 = divide(constStart, 8192L);
        long vp1 = divide(constEnd - 1, 8192L);
        
        // initialize the pages
        for (long vp = vp0; vp <= vp1; vp++) Physical.initPage(true, vp, vp, codeFile.symbolEntryList(), 3);
        
        // initialize contents of physical memory address by address
        for (long paddr = constStart; paddr < constEnd ; paddr += 8L) {
            // Same rule as the code loop: quadwords run from constStart while paddr < constEnd.
            Physical.setReinitMemory(true, paddr, codeFile.data(paddr), 2);
        }
    }
    

    //
    // Load the PALcode file global table data.
    //
    public static void storePhysicalGlobalTableData(AlphaCodeFile codeFile)
            throws UserError, DataException
    {
        // global table data might have zero size. If so, just return.
        if (codeFile.globalTableSize() == 0L) return;
        
        // Fetch our global table data segment start and size
        long globalTableStart = codeFile.memoryGlobalTableStart();
        long globalTableEnd = codeFile.memoryGlobalTableStart() + codeFile.globalTableSize();
        
        // Calculate the first page and last page of the global table segment.
        long vp0 = divide(globalTableStart, 8192L);
        long vp1 = divide(globalTableEnd - 1, 8192L);
        
        // initialize the pages
        for (long vp = vp0; vp <= vp1; vp++) Physical.initPage(true, vp, vp, codeFile.symbolEntryList(), 3);
        
        // initialize contents of physical memory address by address
        for (long paddr = globalTableStart; paddr < globalTableEnd ; paddr += 8L) {
            Physical.setReinitMemory(true, paddr, codeFile.data(paddr), 2);
        }
    }
    

    //
    // Load the PALcode file init data.
    //
    public static void storePhysicalInitData(AlphaCodeFile codeFile)
            throws UserError, DataException
    {
        // init data might have zero size. If so, just return.
        if (codeFile.initSize() == 0L) return;
        
        // Fetch our init data segment start and size
        long initStart = codeFile.memoryInitStart();
        long initEnd = codeFile.memoryInitStart() + codeFile.initSize();
        
        // Calculate the first page and last page of the init data segment.
        long vp0 = divide(initStart, 8192L);
        long vp1 = divide(initEnd - 1, 8192L);
        
        // initialize the pages
        for (long vp = vp0; vp <= vp1; vp++) {
            // Each page in the range is initialized just before its contents are written.
            Physical.initPage(true, vp, vp, codeFile.symbolEntryList(), 3);
        
            // initialize the contents of physical memory address by address
            for (int poff = 0; poff < 8192; poff += 8) {
                // vp doubles as the physical page because initPage maps each page to itself.
                // Like the other physical loaders, only quadwords from initStart while paddr <
                // initEnd are written.
                long paddr = PhysicalAddress.create(vp, poff);
                if (paddr < initStart) continue;
                if (paddr >= initEnd) break;
                Physical.setReinitMemory(true, paddr, codeFile.data(paddr), 2);
            }
        }
    }
    

    //
    // Load the PALcode file uninit data.
    //
    public static void storePhysicalUninitData(AlphaCodeFile codeFile)
            throws UserError, DataException
    {
        // uninit data might have zero size. If so, just return.
        if (codeFile.uninitSize() == 0L) return;
        
        // Fetch our uninit data segment start and size
        long uninitStart = codeFile.memoryUninitStart();
        long uninitEnd = codeFile.memoryUninitStart() + codeFile.uninitSize();
        
        // Calculate the first page and last page of the uninit data segment.
        long vp0 = divide(uninitStart, 8192L);
        long vp1 = divide(uninitEnd - 1, 8192L);
        
        // initialize the pages
        for (long vp = vp0; vp <= vp1; vp++) Physical.initPage(true, vp, vp, codeFile.symbolEntryList(), 3);
        
        // initialize contents of physical memory address by address
        for (long paddr = uninitStart; paddr < uninitEnd ; paddr += 8L) {
            // Uninitialized data is still copied from codeFile.data rather than zeroed here.
            Physical.setReinitMemory(true, paddr, codeFile.data(paddr), 2);
        }
    }
    

    //
    // Initialize PAL base register and the general registers.
    //
    public static void storePALRegs(AlphaCodeFile codeFile) throws UserError
    {
        // Palbase register contains the start address of the memory segment.
        CPU.special().palBaseReg().setReinit(true, codeFile.memoryCodeStart());

        // Clear out all registers.
        for (int i = 0; i < 31; i++) {
            // Only indices 0 to 30 are cleared. On Alpha, R31 and F31 always read as zero.
            CPU.general().integerReg(i).setReinit(true, 0L);
            CPU.general().floatReg(i).setReinit(true, 0L);
        }

        // Write supplied PC to program counter register.
        CPU.general().pcReg().setReinit(true, codeFile.programCounter());
    }

    
    //
    // Load a PALcode file into physical memory and locate its pieces.
    // Input arguments: the alphacodefile object.
    //

    public static void storePALFile(AlphaCodeFile codeFile)
            throws UserError, DataException
    {
        // Set up the code segment in physical memory.
        storePhysicalCode(codeFile);

        // Set up the physical constant data segment in physical memory.
        storePhysicalConstData(codeFile);
        
        // Set up the physical global table data segment in physical memory.
        storePhysicalGlobalTableData(codeFile);
        
        // Set up the physical initialized static data segment in physical memory.
        storePhysicalInitData(codeFile);

        // Set up the physical uninitialized static data segment in physical memory.
        storePhysicalUninitData(codeFile);

        // Initialize the alpha CPU register set.
        storePALRegs(codeFile);
  
    }
}
