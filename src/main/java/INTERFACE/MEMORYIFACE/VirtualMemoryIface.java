/*
 * Shows the memory of one address space by walking its three-level page table from the space's
 * base register and passing each mapped physical page to addPage. Tables are read directly from
 * physical memory, with 1024 entries of 8 bytes per level. Only entries with bit 0 set are
 * followed. Pages are offered in table index order, and addPage still drops pages that are unused
 * or in another mode.
 */
package INTERFACE.MEMORYIFACE;

import DISASSEMBLY.PTE;
import DISASSEMBLY.PhysicalAddress;

import STORAGE.CPU.CPU;
import STORAGE.PHYSICALMEMORY.Physical;

/** Virtual Memory Interface

    This interfaces displays the contents of an address space.
*/

public final class VirtualMemoryIface extends MemoryIface
{
    public VirtualMemoryIface (int type,
                               int space,
                               int mode)
    {
        super (type, space, mode);
        long ptb_reg = CPU.getPageTableBaseReg (space);
        // A zero base register means there is no table, so the view keeps only its title.
        if (ptb_reg == 0L) return;

        // The result is used as the byte address of the first level-one entry; entry i sits 8*i
        // bytes past it, so entry 3 is 24 bytes in.
        long pte_base_l1 = PhysicalAddress.setPage (0L, ptb_reg);

        // Walk the three page table levels; bit 0 of a PTE is the valid bit.

        for (int i_l1 = 0; i_l1 < 1024; i_l1++)
        {
            long pte_l1 = Physical.readQuadUninit (pte_base_l1 +
                                                   8 * i_l1);
            if ((pte_l1 & 1L) == 0L) continue;

            long pte_base_l2 = PhysicalAddress.setPage (0L, PTE.getPhysPage (pte_l1));

            for (int i_l2 = 0; i_l2 < 1024; i_l2++)
            {
                long pte_l2 = Physical.readQuadUninit (pte_base_l2 +
                                                       8 * i_l2);
                if ((pte_l2 & 1L) == 0L) continue;

                long pte_base_l3 = PhysicalAddress.setPage (0L, PTE.getPhysPage (pte_l2));

                for (int i_l3 = 0; i_l3 < 1024; i_l3++)
                {
                    long pte_l3 = Physical.readQuadUninit (pte_base_l3 +
                                                           8 * i_l3);
                    if ((pte_l3 & 1L) == 0L) continue;

                    // Only leaf entries name data pages; a page mapped by several leaf entries is
                    // passed, and shown, once per entry.
                    addPage (PTE.getPhysPage (pte_l3), mode);
                }
            }
        }
    }
}
