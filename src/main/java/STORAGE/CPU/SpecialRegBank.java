/*
 * Groups the simulated CPU's special registers under one owner. It holds twenty-one individually
 * typed registers, each created where its field is declared, plus a file of 32 PAL temporary
 * registers created in the constructor. Callers reach a register through its accessor and act on
 * the returned object directly, so the bank holds no state beyond these references. The bank-wide
 * operations init, reinit and clearWatchPoints each walk the same set of registers in the same
 * order. A register added here must also be added to all three methods, or they will skip it.
 */
package STORAGE.CPU;

import STORAGE.SPECIAL.ASNReg;
import STORAGE.SPECIAL.ArithSummaryReg;
import STORAGE.SPECIAL.CurrModeReg;
import STORAGE.SPECIAL.DataSummaryReg;
import STORAGE.SPECIAL.EntryReg;
import STORAGE.SPECIAL.GlobalPointerReg;
import STORAGE.SPECIAL.MaskReg;
import STORAGE.SPECIAL.NestReg;
import STORAGE.SPECIAL.PALBaseReg;
import STORAGE.SPECIAL.PALReg;
import STORAGE.SPECIAL.PageTableBaseReg;
import STORAGE.SPECIAL.PrevPALReg;
import STORAGE.SPECIAL.PrevPCReg;
import STORAGE.SPECIAL.StackReg;
import STORAGE.SPECIAL.TempReg;
import STORAGE.SPECIAL.VirtAddrReg;

// ---***************************** CPU SPECIAL REGISTERS ******************************-----------
public final class SpecialRegBank {

    // --* CPU MODE SPECIAL REGISTERS SHARED AT ALL CPU MODES *--
    private PALReg              palReg                 = new PALReg();            // PAL code register
    private CurrModeReg         currModeReg            = new CurrModeReg();       // Current CPU mode
    private ASNReg              asnReg                 = new ASNReg();            // Address Space Number register
    private PALBaseReg          palBaseReg             = new PALBaseReg();        // PAL Base register
    private PrevPCReg           prevPCReg              = new PrevPCReg();         // Previous PC
    private PrevPALReg          prevPALReg             = new PrevPALReg();        // Previous PAL register
    private PageTableBaseReg    pageTableBaseReg       = new PageTableBaseReg();  // Page Table Base register (PTBR)
    private GlobalPointerReg    kernelGlobalPointerReg = new GlobalPointerReg();  // Kernel global pointer reg
    /**
     * The two stack pointer registers share the StackReg type and differ only by constructor
     * argument: 8 for the kernel one and 9 for the user one.
     */
    private StackReg            kernelStackPointerReg  = new StackReg(8);         // Kernel Stack Pointer Register
    private StackReg            userStackPointerReg    = new StackReg(9);         // User Stack Pointer Register
    /**
     * The six entry registers share EntryReg and get the distinct constructor arguments 0 to 5.
     * Callers pick one by its accessor, not by that argument.
     */
    private EntryReg            entIntReg              = new EntryReg(0);         // Entry of System Int handler
    private EntryReg            entArithReg            = new EntryReg(1);         // Entry of Arithmetic Event handler
    private EntryReg            entMMReg               = new EntryReg(2);         // Entry of Memory Mgt  fault Handler
    private EntryReg            entIFReg               = new EntryReg(3);         // Entry of Instruction Fault handler
    private EntryReg            entUnaReg              = new EntryReg(4);         // Entry of Unalign Access Fault handler
    private EntryReg            entSysReg              = new EntryReg(5);         // Entry of SYS call handler
    private ArithSummaryReg     arithSummaryReg        = new ArithSummaryReg();   // Arithmetic Summary register
    private MaskReg             maskReg                = new MaskReg();           // Mask Register
    private DataSummaryReg      dataSummaryReg         = new DataSummaryReg();    // Data Summary register
    private VirtAddrReg         virtualAddrReg         = new VirtAddrReg();       // Virtual address register
    private NestReg             nestReg                = new NestReg();           // Nesting status register

    // TEMPORARY REGISTERS FOR PAL
    private TempReg[]           tempReg               ; // CPU pal temporary register file

  // --- Accessor methods ---
    public PALReg              palReg               () { return palReg;               }
    /**
     * Each accessor returns the live register object rather than a copy, so a caller's changes act
     * on this bank's state. No accessor creates or replaces a register.
     */
    public CurrModeReg         currModeReg          () { return currModeReg;          }
    public ASNReg              asnReg               () { return asnReg;               }
    public PALBaseReg          palBaseReg           () { return palBaseReg;           }
    public PrevPCReg           prevPCReg            () { return prevPCReg;            }
    public PrevPALReg          prevPALReg           () { return prevPALReg;           }
    public PageTableBaseReg    pageTableBaseReg     () { return pageTableBaseReg;     }
    public GlobalPointerReg    kernelGlobalPointerReg() { return kernelGlobalPointerReg;}
    public StackReg            kernelStackPointerReg() { return kernelStackPointerReg;}
    public StackReg            userStackPointerReg  () { return userStackPointerReg;  }
    public EntryReg            entIntReg            () { return entIntReg;            }
    public EntryReg            entArithReg          () { return entArithReg;          }
    public EntryReg            entMMReg             () { return entMMReg;             }
    public EntryReg            entIFReg             () { return entIFReg;             }
    public EntryReg            entUnaReg            () { return entUnaReg;            }
    public EntryReg            entSysReg            () { return entSysReg;            }
    public ArithSummaryReg     arithSummaryReg      () { return arithSummaryReg;      }
    public MaskReg             maskReg              () { return maskReg;              }
    public DataSummaryReg      dataSummaryReg       () { return dataSummaryReg;       }
    public VirtAddrReg         virtualAddrReg       () { return virtualAddrReg;       }
    public NestReg             nestReg              () { return nestReg;              }
    /**
     * Only r from 0 to 31 is valid; any other index throws ArrayIndexOutOfBoundsException from the
     * array access.
     */
    public TempReg             tempReg              (int r) { return tempReg[r];      }

    // --- Creation ---

    public SpecialRegBank() {

        // The size 32 is hard-coded here and again in the loops of init, reinit and
        // clearWatchPoints, so changing it means changing all four places.
        tempReg = new TempReg[32];
        // Each temporary register is built with its own index, so tempReg(5) returns the one
        // constructed with 5.
        for (int r = 0; r < 32; r++) tempReg[r] = new TempReg( r );
    }

    // --- Initialize all registers ---

    public void init () {

        // Delegates to each register's own init, the single registers first and the temporary file
        // last.
        palReg                .init();
        currModeReg           .init();
        asnReg                .init();
        palBaseReg            .init();
        prevPCReg             .init();
        prevPALReg            .init();
        pageTableBaseReg      .init();
        kernelGlobalPointerReg.init();
        kernelStackPointerReg .init();
        userStackPointerReg   .init();
        entIntReg             .init();
        entArithReg           .init();
        entMMReg              .init();
        entIFReg              .init();
        entUnaReg             .init();
        entSysReg             .init();
        arithSummaryReg       .init();
        maskReg               .init();
        dataSummaryReg        .init();
        virtualAddrReg        .init();
        nestReg               .init();

        for (int r = 0; r < 32; r++) tempReg[r].init();
    }

    // --- Re-initialize all registers ---

    public void reinit() {

        // Walks the same registers in the same order as init but calls reinit on each, keeping the
        // existing register objects in place.
        palReg                .reinit();
        currModeReg           .reinit();
        asnReg                .reinit();
        palBaseReg            .reinit();
        prevPCReg             .reinit();
        prevPALReg            .reinit();
        pageTableBaseReg      .reinit();
        kernelGlobalPointerReg.reinit();
        kernelStackPointerReg .reinit();
        userStackPointerReg   .reinit();
        entIntReg             .reinit();
        entArithReg           .reinit();
        entMMReg              .reinit();
        entIFReg              .reinit();
        entUnaReg             .reinit();
        entSysReg             .reinit();
        arithSummaryReg       .reinit();
        maskReg               .reinit();
        dataSummaryReg        .reinit();
        virtualAddrReg        .reinit();
        nestReg               .reinit();

        for (int r = 0; r < 32; r++) tempReg[r].reinit();
    }

    // --- On ALL REGS clear any write or read watchpoints ---

    public void clearWatchPoints() {

        // Every register, including each of the 32 temporaries below, is given the watch-flag
        // value 0. A register left out of this list would keep whatever watch flags it had.
        palReg                .assignWatchFlags(0);
        currModeReg           .assignWatchFlags(0);
        asnReg                .assignWatchFlags(0);
        palBaseReg            .assignWatchFlags(0);
        prevPCReg             .assignWatchFlags(0);
        prevPALReg            .assignWatchFlags(0);
        pageTableBaseReg      .assignWatchFlags(0);
        kernelGlobalPointerReg.assignWatchFlags(0);
        kernelStackPointerReg .assignWatchFlags(0);
        userStackPointerReg   .assignWatchFlags(0);
        entIntReg             .assignWatchFlags(0);
        entArithReg           .assignWatchFlags(0);
        entMMReg              .assignWatchFlags(0);
        entIFReg              .assignWatchFlags(0);
        entUnaReg             .assignWatchFlags(0);
        entSysReg             .assignWatchFlags(0);
        arithSummaryReg       .assignWatchFlags(0);
        maskReg               .assignWatchFlags(0);
        dataSummaryReg        .assignWatchFlags(0);
        virtualAddrReg        .assignWatchFlags(0);
        nestReg               .assignWatchFlags(0);

        for (int r = 0; r < 32; r++) tempReg[r].assignWatchFlags(0);
    }
}
