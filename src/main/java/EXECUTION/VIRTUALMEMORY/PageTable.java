/*
 * Builds, queries, copies and releases a three-level page table kept in Physical memory. Each
 * table page holds 1024 eight-byte entries, indexed by the page1, page2 and page3 fields of a
 * virtual address. initPTE fills in the path and leaf page for one address, and symbolEntryList
 * walks the current table without allocating. copy clones a whole table for another address space,
 * and deleteUser and deleteAddressSpace drop usage counts on the pages a table reaches.
 * symbolEntryList, copy and both delete methods follow an entry only when its bit 0 is set; copy
 * and the deletes add further bit tests.
 */
package EXECUTION.VIRTUALMEMORY;

import CODEFILE.SymbolEntryList;

import DISASSEMBLY.PTE;
import DISASSEMBLY.PhysicalAddress;
import DISASSEMBLY.VirtualAddress;

import EXECUTION.ALPHAEXCEPTION.DataException;

import STORAGE.CPU.CPU;
import STORAGE.PHYSICALMEMORY.Physical;

public final class PageTable {

  /**
   * Makes sure every level on the path to vAddr has an entry, creating tables and the final page
   * where an entry is zero, and returns the last-level entry. Access bits are rewritten on every
   * call, even for entries that already exist. Upper levels shared by several addresses therefore
   * keep the mode/access of the latest caller.
   */
  public static long initPTE(
    boolean reinit, 
    int procIndex, 
    long vAddr, 
    SymbolEntryList symbols, 
    int mode, 
    int access) 
      throws DataException {
    long vPage = VirtualAddress.setPage(0, vAddr);

    long entryNum = VirtualAddress.getPage1(vPage);
    long pteAddr = CPU.getPageTableBaseReg(procIndex);
    // A process with no root table yet gets one allocated and stored in its base register for
    // procIndex, so later calls for that process reuse it.
    if (pteAddr == 0) {
      pteAddr = Physical.initPageTablePage(reinit);
      CPU.setPageTableBaseReg(reinit, procIndex, pteAddr);
    }
    // The base register holds a page number; setPage turns it into the table's start address and
    // the offset selects the 8-byte entry, so entryNum 3 lands 24 bytes in.
    pteAddr = PhysicalAddress.setPage(0, pteAddr);
    pteAddr = PhysicalAddress.setOffset(pteAddr, entryNum * 8);
    long pte = Physical.readQuadUninit(pteAddr);
    // A zero entry means no lower table exists yet, so a fresh one is allocated and its page is
    // put into an entry seeded with 1025L.
    if (pte == 0) {
      pte = PTE.setPhysPage(1025L, Physical.initPageTablePage(reinit));
    }
    pte = PTE.setAccess(pte, mode, access);
    // The entry is written back every time, including when it already existed, because setAccess
    // may have changed its mode and access fields.
    Physical.setReinitMemory(reinit, pteAddr, pte, 4);

    entryNum = VirtualAddress.getPage2(vPage);
    // Each level's table is found through the physical page of the entry just written, so the
    // three levels must be handled in this order.
    pteAddr = PhysicalAddress.setPage(0, PTE.getPhysPage(pte));
    pteAddr = PhysicalAddress.setOffset(pteAddr, entryNum * 8);
    pte = Physical.readQuadUninit(pteAddr);
    if (pte == 0) {
      pte = PTE.setPhysPage(1025L, Physical.initPageTablePage(reinit));  
    }
    pte = PTE.setAccess(pte, mode, access);
    Physical.setReinitMemory(reinit, pteAddr, pte, 4);

    entryNum = VirtualAddress.getPage3(vPage);
    pteAddr = PhysicalAddress.setPage(0, PTE.getPhysPage(pte));
    pteAddr = PhysicalAddress.setOffset(pteAddr, entryNum * 8);
    pte = Physical.readQuadUninit(pteAddr);
    if (pte == 0) {
      // Only the last level allocates a data page, via initVirtualPage, which receives vAddr, the
      // symbols and the mode.
      pte = PTE.setPhysPage(1025L, Physical.initVirtualPage(reinit, vAddr, symbols, mode));
    }
    pte = PTE.setAccess(pte, mode, access);
    Physical.setReinitMemory(reinit, pteAddr, pte, 4);
    return pte;
  }

  /**
   * Walks the table held in the no-argument base register for vAddr without allocating anything.
   * It returns the symbol list Physical keeps for the resolved physical address, or null when
   * there is no root or any level's entry has bit 0 clear.
   */
  public static SymbolEntryList symbolEntryList(long vAddr) {
    long entryNum1 = VirtualAddress.getPage1(vAddr);
    long entryNum2 = VirtualAddress.getPage2(vAddr);
    long entryNum3 = VirtualAddress.getPage3(vAddr);
    long offset = VirtualAddress.getOffset(vAddr);
    long pteAddr = CPU.getPageTableBaseReg();
    if (pteAddr == 0) return null;

    long pte = Physical.readQuadUninit(PhysicalAddress.create(pteAddr, entryNum1 * 8));
    if ((pte & 1) == 0) return null;
    pte = Physical.readQuadUninit(PhysicalAddress.create(PTE.getPhysPage(pte), entryNum2 * 8));
    if ((pte & 1) == 0) return null;
    pte = Physical.readQuadUninit(PhysicalAddress.create(PTE.getPhysPage(pte), entryNum3 * 8));
    if ((pte & 1) == 0) return null;
    return Physical.symbolEntryList(PhysicalAddress.create(PTE.getPhysPage(pte), offset));
  }

  /**
   * Clones the table rooted at pteAddr's page and returns the new root's address, or 0 when
   * pteAddr is 0. An entry with bit 0 set and bit 0x400 clear gets a new lower table at levels 1
   * and 2, or a copy of its leaf page via Physical.copy at level 3. Every other entry is copied as
   * is, so the pages it points to are shared with the source table.
   */
  public static long copy(long pteAddr) throws DataException {
    if (pteAddr == 0) return 0;
    pteAddr = PhysicalAddress.setPage(0, pteAddr);
    long rootAddr = Physical.initPageTablePage(false);
    long childRootAddr = PhysicalAddress.setPage(0, rootAddr);
    long pteAddr1, pte1, pte1Addr, newPte1, childPage1;   //level 1
    long table2Addr, childTable2Addr, pteAddr2, pte2, pte2Addr, newPte2, childPage2;
    long table3Addr, childTable3Addr, pteAddr3, pte3, pageAddr, newPte3;

    for (int i = 0; i < 1024; i++) {
      pteAddr1 = pteAddr + 8 * i;
      pte1Addr = childRootAddr + 8 * i;
      pte1 = Physical.readQuadUninit(pteAddr1);
      if ((pte1 & 1) != 0 && (pte1 & 0x400) == 0) {
        childPage1 = Physical.initPageTablePage(false);
        newPte1 = PTE.setPhysPage(pte1, childPage1);
        table2Addr = PhysicalAddress.setPage(0, PTE.getPhysPage(pte1));
        childTable2Addr = PhysicalAddress.setPage(0, childPage1);

        for (int j = 0; j < 1024; j++) {
          pteAddr2 = table2Addr + 8*j;
          pte2Addr = childTable2Addr + 8*j;
          pte2 = Physical.readQuadUninit(pteAddr2);
          if ((pte2 & 1) != 0 && (pte2 & 0x400) == 0) {
            childPage2 = Physical.initPageTablePage(false);
            newPte2 = PTE.setPhysPage(pte2, childPage2);
            table3Addr = PhysicalAddress.setPage(0, PTE.getPhysPage(pte2));
            childTable3Addr = PhysicalAddress.setPage(0, childPage2);

            for (int k = 0; k < 1024; k++) {
              pteAddr3 = table3Addr + 8*k;
              pageAddr = childTable3Addr + 8*k;
              pte3 = Physical.readQuadUninit(pteAddr3);
              if ((pte3 & 1) != 0 && (pte3 & 0x400) == 0) {
                newPte3 = PTE.setPhysPage(pte3, Physical.copy(PTE.getPhysPage(pte3)));
              } else newPte3 = pte3;
              // Zero entries are not written, so the child slot keeps whatever initPageTablePage
              // left there.
              if (newPte3 != 0) Physical.setReinitMemory(false, pageAddr, newPte3, 4);
            }
          } else newPte2 = pte2;
          if (newPte2 != 0) Physical.setReinitMemory(false, pte2Addr, newPte2, 4);
        }
      } else newPte1 = pte1;
      if (newPte1 != 0) Physical.setReinitMemory(false, pte1Addr, newPte1, 4);
    }
    return rootAddr;
  }

  /**
   * Handles each leaf reached through entries that have bit 0 and any of bits 0x2a0 set at all
   * three levels: it drops the leaf page's usage count and zeroes the leaf entry. The level 1 and
   * 2 tables and their entries stay in place.
   */
  public static void deleteUser(long pteAddr) throws DataException {
     if (pteAddr == 0) return;
     pteAddr = PhysicalAddress.setPage(0, pteAddr);

     long pte1;  //level 1
     long pte2, table2Addr;
     long pte3, table3Addr, pte3Addr;

     for (int i = 0; i < 1024; i++) {
       pte1 = Physical.readQuadUninit(pteAddr + 8 * i);
       if ((pte1 & 1) != 0 && (pte1 & 0x2a0) != 0) {
         table2Addr = PhysicalAddress.setPage(0, PTE.getPhysPage(pte1));

         for (int j = 0; j < 1024; j++) {
           pte2 = Physical.readQuadUninit(table2Addr + 8*j);
           if ((pte2 & 1) != 0 && (pte2 & 0x2a0) != 0) {
             table3Addr = PhysicalAddress.setPage(0, PTE.getPhysPage(pte2));

             for (int k = 0; k < 1024; k++) {
               pte3Addr = table3Addr + 8*k;
               pte3 = Physical.readQuadUninit(pte3Addr);
               if ((pte3 & 1) != 0 && (pte3 & 0x2a0) != 0) {
                 Physical.decrUsage(PTE.getPhysPage(pte3));
                 Physical.setReinitMemory(false, pte3Addr, 0, 4);
               }
             }
           }
         }
       }
     }
  }

  /**
   * Releases a whole table by decrementing usage counts. For each entry with bit 0 set and bit
   * 0x400 clear, it decrements the leaf pages, then each level 3 table after its 1024 entries are
   * scanned, then each level 2 table, and finally the root page. Leaf entries are not zeroed, and
   * entries with bit 0x400 set are neither descended into nor decremented.
   */
  public static void deleteAddressSpace(long pteAddr) throws DataException {
     if (pteAddr == 0) return;
     pteAddr = PhysicalAddress.setPage(0, pteAddr);

     long pte1, pteAddr2;  //level 1
     long pte2, pteAddr3;
     long pte3;

     for (int i = 0; i < 1024; i++) {
       pte1 = Physical.readQuadUninit(pteAddr + 8*i);
       if ((pte1 & 1) != 0 && (pte1 & 0x400) == 0) {
         // pte1 is reused to hold the physical page number, which decrUsage needs again after the
         // inner loop finishes.
         pte1 = PTE.getPhysPage(pte1);
         pteAddr2 = PhysicalAddress.setPage(0, pte1);

         for (int j = 0; j < 1024; j++) {
           pte2 = Physical.readQuadUninit(pteAddr2 + 8*j);
           if ((pte2 & 1) != 0 && (pte2 & 0x400) == 0) {
             pte2 = PTE.getPhysPage(pte2);
             pteAddr3 = PhysicalAddress.setPage(0, pte2);

             for (int k = 0; k < 1024; k++) {
               pte3 = Physical.readQuadUninit(pteAddr3 + 8*k);
               if ((pte3 & 1) != 0 && (pte3 & 0x400) == 0) {
                 Physical.decrUsage(PTE.getPhysPage(pte3));
               }
             }
             Physical.decrUsage(pte2);
           }
         }
         Physical.decrUsage(pte1);
       }
     }
    // The root is released last, after everything reached through it.
    Physical.decrUsage(PhysicalAddress.getPage(pteAddr));
  }
}
