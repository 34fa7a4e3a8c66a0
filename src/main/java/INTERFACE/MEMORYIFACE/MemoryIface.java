/*
 * Lists the contents of physical memory pages as rows in a memory window. addPage first checks
 * that a page exists, is in use and has the requested mode. It then adds a header row giving the
 * page's physical and virtual byte addresses, followed by one row per 4-byte word. Each word row
 * is preceded by a label row for any symbol whose value lands in that word. The subclasses in this
 * package choose which page numbers are passed in.
 */
package INTERFACE.MEMORYIFACE;

import CODEFILE.SymbolEntry;
import CODEFILE.SymbolEntryList;

import DISASSEMBLY.VirtualAddress;

import DISPLAY.Iface;
import DISPLAY.TextLine;

import FORMAT.Format;

import STORAGE.PHYSICALMEMORY.Memory;
import STORAGE.PHYSICALMEMORY.Physical;
import STORAGE.PHYSICALMEMORY.PhysicalPage;

/** Memory Interface

    This interface displays the contents of physical pages.
*/

public class MemoryIface extends Iface
{
    public MemoryIface (int type,
                        int space,
                        int mode)
    {
        // The window title is derived from the space and mode pair rather than passed in directly.
        super (type, PhysicalPage.modeText (space, mode));
    }

    /** Add a Page

        <b>Parameter</b>
        <dl compact>
        <dt><i>pnum</i><dd>Page Number
        <dt><i>mode</i><dd>Page Mode
        </dl>
    */

    public void addPage (long pnum,
                         int mode)
    {
        PhysicalPage phys_page = Physical.physicalPage ((int) pnum);

        // A page that is absent, unused or in another mode adds no rows at all, not even the
        // header.
        if (phys_page == null || phys_page.usage() == 0 ||
            mode != phys_page.mode()) return;

        long vpnum = phys_page.virtualPageNum();
        // 2048 words of 4 bytes each cover the 8192 bytes per page that the address products below
        // assume.
        final int NITEMS = 2048;

        VirtualAddress.setPage (0L, vpnum);
        addRow (new TextLine ("Physical Address " + Format.hex
            (pnum * 8192L) +
            " Virtual Address " + Format.hex (vpnum * 8192L)));
        for (int i = 0; i < NITEMS; i++)
        {
            final Memory mem = phys_page.memory (i);
            // This is the virtual byte address of word i; for vpnum 2 and i 3 it is 2*8192 + 12 =
            // 16396.
            final long addr = vpnum * 8192L + 4 * i;

            SymbolEntryList symbols = phys_page.symbolEntryList();
            if (symbols != null)
                for (int j = 0; j < symbols.size(); j++)
                {
                    SymbolEntry symbol = symbols.elementAt (j);
                    // A symbol matches when its value lies in [addr, addr+4), so with addr 16396 a
                    // symbol at 16398 gets its label just before that word; several symbols in one
                    // word each get a label.
                    if (symbol.value() >= addr &&
                        symbol.value() < addr + 4L)
                        addRow (new SymbolLabel (symbol.name()));
                }

            // A word with no memory object gets no row, though its symbol labels are still added.
            if (mem != null) addRow (mem);
        }
    }
}
