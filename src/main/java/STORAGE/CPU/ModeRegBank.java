package STORAGE.CPU;

import STORAGE.GENERAL.Register;
import STORAGE.MODE.FPCReg;
import STORAGE.MODE.FloatReg;
import STORAGE.MODE.FloatZero;
import STORAGE.MODE.IntegerReg;
import STORAGE.MODE.IntegerZero;
import STORAGE.MODE.PCReg;

// GROUPS ------------------------ ALL REGISTERS IN CPU MODE GROUPS -----------------------------

// ---*** CPU PROGRAM COUNTER, CPU MODE INTEGER REGISTERS, CPU MODE FLOATING-POINT REGISTERS ***---
public final class ModeRegBank {

    private PCReg       pcReg      ;    // Program Counter
    private FPCReg      fpcr = new FPCReg();    // Floating-Point Control Register
    private Register [] integerReg ;    // CPU integer register file array
    private Register [] floatReg   ;    // CPU floating-point register file array

  // --- Accessor methods ---

    public PCReg  pcReg   () { return pcReg   ; }  // CPU Program Counter
    public FPCReg fpcr    () { return fpcr    ; }  // CPU Floating-Point Control Register
    /**
     * r must be 0 to 31; any other index throws ArrayIndexOutOfBoundsException.
     */
    public Register integerReg(int r) { return integerReg[r]; }
    public Register floatReg  (int r) { return floatReg  [r]; }

  // --- Creation ---

    public ModeRegBank() {

        pcReg = new PCReg();

        integerReg = new Register [32];
        for (int i = 0;i < 32;i++) integerReg[i] = new IntegerReg(i);
        // This must follow the loop, which also fills index 31; placed before it, the loop would
        // overwrite the zero register.
        integerReg[31] = new IntegerZero();                             // R31 is zero register

        floatReg = new Register [32];
        // Stops at 31 so that slot 31 is filled only by FloatZero below.
        for (int i = 0;i < 31;i++) floatReg[i] = new FloatReg(i);
        floatReg[31] = new FloatZero();                                 // F31 is floating point zero reg
    }

  // --- Initialize all elements ---

    public void init() {    // initialize all registers

        // Both arrays hold 32 non-null entries after construction, zero registers included, so
        // every loop here runs over all 32.
        pcReg.init();
        fpcr .init();
        for (int r = 0;r < 32;r++) integerReg[r].init();
        for (int r = 0;r < 32;r++) floatReg  [r].init();
    }

  // --- Re-initialize all elements ---

    public void reinit() {

        pcReg.reinit();
        fpcr .reinit();
        for (int r = 0;r < 32;r++) integerReg[r].reinit();
        for (int r = 0;r < 32;r++) floatReg  [r].reinit();
    }

  // --- On ALL LOW-LEVEL REGISTERS clear any set watchpoint flags (write, read, or both) ---

    public void clearWatchPoints() {

        // Passing 0 clears write and read watch flags together.
        pcReg.assignWatchFlags(0);

        fpcr.assignWatchFlags(0);

        for (int r = 0;r < 32;r++) integerReg[r].assignWatchFlags(0);
        for (int r = 0;r < 32;r++) floatReg  [r].assignWatchFlags(0);
    }
}
