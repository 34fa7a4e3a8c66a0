/*
 * Builds the fixed register display as one list of rows in a set order, with a text heading before
 * most groups. The register objects are taken from the CPU banks (general, special, device, MMU
 * translation buffers, PAL temporaries and the per-space control block) and added directly as
 * rows. All rows are added once, in the constructor.
 */
package INTERFACE.REGSIFACE;

import DISPLAY.Iface;
import DISPLAY.TextLine;

import STORAGE.CPU.AddrSpaceRegBank;
import STORAGE.CPU.CPU;

/** Registers Interface

    This interface displays the register set.
*/

public final class RegsIface extends Iface
{
    public RegsIface()
    {
        super (Iface.CURRENTREGISTERS, "Registers");

        // The general group gives 69 rows: five headings, the program counter, 31 integer
        // registers, 31 float registers and the control register.
        addRow (new TextLine ("General Registers"));
        addRow (new TextLine ("Program Counter"));
        addRow (CPU.general().pcReg());
        addRow (new TextLine ("Integer Registers"));
        // Only 31 of each kind are listed, indices 0 to 30.
        for (int i = 0; i < 31; i++) addRow (CPU.general().integerReg (i));
        addRow (new TextLine ("Float Registers"));
        for (int i = 0; i < 31; i++) addRow (CPU.general().floatReg (i));
        addRow (new TextLine ("Floating Point Control Register"));
        addRow (CPU.general().fpcr());

        // The no-argument addRow appears only between groups, as a separator.
        addRow();
        addRow (new TextLine ("Special Registers"));
        addRow (CPU.special().palReg());
        addRow (CPU.special().currModeReg());
        addRow (CPU.special().asnReg());
        addRow (CPU.special().palBaseReg());
        addRow (CPU.special().prevPCReg());
        addRow (CPU.special().prevPALReg());
        addRow (CPU.special().pageTableBaseReg());
        addRow (CPU.special().kernelGlobalPointerReg());
        addRow (CPU.special().kernelStackPointerReg());
        addRow (CPU.special().userStackPointerReg());
        addRow (CPU.special().entIntReg());
        addRow (CPU.special().entArithReg());
        addRow (CPU.special().entMMReg());
        addRow (CPU.special().entIFReg());
        addRow (CPU.special().entUnaReg());
        addRow (CPU.special().entSysReg());
        addRow (CPU.special().arithSummaryReg());
        addRow (CPU.special().maskReg());
        addRow (CPU.special().dataSummaryReg());
        addRow (CPU.special().virtualAddrReg());
        addRow (CPU.special().nestReg());

        addRow();
        addRow (new TextLine ("Device Registers"));
        addRow (CPU.device().interruptRequestReg());
        addRow (CPU.device().interruptEnableReg());
        addRow (CPU.device().receiveReg());
        addRow (CPU.device().transmitReg());
        addRow (CPU.device().clockReg());

        addRow();
        // The translation-buffer tag register is added here, ahead of the instruction buffer
        // heading, with no heading of its own.
        addRow (CPU.mmu().tlbTagReg());
        addRow (new TextLine ("Instruction Translation Buffer"));
        addRow (CPU.mmu().itb().mruReg());
        // Each of the 8 entries adds its virtual page register and then its PTE register, so rows
        // alternate page and PTE, giving 16 rows after the MRU register.
        for (int i = 0; i < 8; i++)
        {
            addRow (CPU.mmu().itb().virtualPageReg (i));
            addRow (CPU.mmu().itb().pteReg (i));
        }

        addRow();
        addRow (new TextLine ("Data Translation Buffer"));
        addRow (CPU.mmu().dtb().mruReg());
        // This uses the same layout as the instruction buffer: the MRU register, then 8 page and
        // PTE pairs.
        for (int i = 0; i < 8; i++)
        {
            addRow (CPU.mmu().dtb().virtualPageReg (i));
            addRow (CPU.mmu().dtb().pteReg (i));
        }

        addRow();
        addRow (new TextLine ("PAL Temporary Registers"));
        // All 32 PAL temporaries are shown, unlike the 31 integer and float registers.
        for (int i = 0; i < 32; i++) addRow (CPU.special().tempReg (i));

        addRow();
        addRow (new TextLine ("Control Block"));
        // There are eight address-space banks, each adding page table base, kernel stack pointer
        // and user stack pointer rows, for 24 rows in total, ordered by bank index.
        for (int i = 0; i < 8; i++)
        {
            AddrSpaceRegBank csb = CPU.addrSpace (i);
            addRow (csb.pageTableBaseReg());
            addRow (csb.kernelStackPointerReg());
            addRow (csb.userStackPointerReg());
        }
    }
}
