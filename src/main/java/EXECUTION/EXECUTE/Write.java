package EXECUTION.EXECUTE;

import JALVOTIX.Jalvotix;

import INTERFACE.TRACEIFACE.TraceLine;

import STORAGE.CPU.CPU;

import WATCH.HaltSimulator;

/**
 *
 * Writes the results of an executed instruction back
 * to the registers and updates the PC.
 * 
 */

public final class Write {
    /**
     * All writes happen in this constructor; returnPC is the sequential next PC, the current PC
     * plus 4, computed by performJalvotix.
     */
    public Write(Jalvotix jalvotix, long returnPC, TraceLine tab, Execute executed)
        throws HaltSimulator
    {
        // Only jumps, taken branches and HW_RET replace this default.
        long newPC = returnPC;
        switch (jalvotix.opCode()) {
        case 0x01:                      // result goes to R0
            CPU.general().integerReg(0).writeCheck(executed.result());
            break;
        
        case 0x20 :                     // floating point loads into Ra
        case 0x21 :
        case 0x22 :
        case 0x23 :
            CPU.general().floatReg(jalvotix.regA()).writeCheck(executed.result());
            break;
                
        case 0x08 :                     // LDA
        case 0x09 :                     // LDAH
        case 0x0a :
        case 0x0b :
        case 0x0c :
        case 0x1b :                     // HW_LD
        case 0x28 :
        case 0x29 :
        case 0x2a :
        case 0x2b :
            CPU.general().integerReg(jalvotix.regA()).writeCheck(executed.result());
            break;
                
        case 0x10 :                     // Integer Instructions
        case 0x12 :                     // Integer Instructions
        case 0x13 :                     // Integer Instructions
            CPU.general().integerReg(jalvotix.regC()).writeCheck(executed.result());
            break;        
            
        case 0x14 : // Generic 4 floating operate (SQRTS/F)
            CPU.general().floatReg(jalvotix.regC()).writeCheck(executed.result());
            break;
                 
        case 0x15 : // Generic floating point operate
        case 0x16 : // Generic floating point operate
            CPU.general().floatReg(jalvotix.regC()).writeCheck(executed.result());
            // These two groups always update the FPCR alongside Rc.
            CPU.general().fpcr().writeCheck(executed.fpcr());
            break;

        case 0x17 : // Generic floating point operate
            // Functions not listed write no float register, but the FPCR is written for every 0x17
            // function.
            switch (jalvotix.fOperateFunction()) {
            case 0x2a :                                         // FCMOVEQ
            case 0x2b :                                         // FCMOVNE
            case 0x2c :                                         // FCMOVLT
            case 0x2d :                                         // FCMOVGE
            case 0x2e :                                         // FCMOVLE
            case 0x2f :                                         // FCMOVGT
                // A false condition leaves Rc unchanged.
                if (executed.cond()) {
                    CPU.general().floatReg(jalvotix.regC()).writeCheck(executed.result());        
                }
                break;
            case 0x10 :                                         // ADDS/F
            case 0x20 :                                         // CVTLQ
            case 0x21 :                                         // CPYS
            case 0x22 :                                         // CPYSN
            case 0x25 :                                         // CPYSE
            case 0x30 :                                         // CVTQL
                CPU.general().floatReg(jalvotix.regC()).writeCheck(executed.result());    
                break;
            }
            CPU.general().fpcr().writeCheck(executed.fpcr());
           break;

        case 0x19 :                     // move from processor register
            CPU.general().integerReg(jalvotix.regA()).writeCheck(executed.result());
            break;
            
        case 0x1a :              // Ra <- PC, PC <- target address
            // Ra receives the sequential return address before the PC is replaced; only jsr and
            // jsr_coroutine also update the nest register.
            CPU.general().integerReg(jalvotix.regA()).writeCheck(returnPC);
            switch (jalvotix.jumpFunction()) {
            case 0x1 : // jsr
            case 0x2 : // jsr_coroutine
                CPU.special().nestReg().writeCheck(executed.nest());
            }
            newPC = executed.newPC();
            break;
            
        case 0x1c :                     // FPTI : 
            CPU.general().integerReg(jalvotix.regC()).writeCheck(executed.result());
            break;
            
        // Special register writes from hw_ret
        case 0x1e : // HW_RET
            // The PAL mode comes from the executed result, and the saved previous PAL mode and PC
            // are zeroed.
            CPU.special().palReg().writeCheck(executed.newPALMode());
            
            // Clear the previous PAL mode and the previous PC register
            CPU.special().prevPALReg().writeCheck(0L);
            CPU.special().prevPCReg().writeCheck(0L);
            
            CPU.special().nestReg().writeCheck(executed.nest());
            newPC = executed.newPC();
            break;
        
        case 0x30 : // br
            CPU.general().integerReg(jalvotix.regA()).writeCheck(returnPC);
            newPC = executed.newPC();
            break;

        case 0x31 : // fbeq
        case 0x32 : // fblt
        case 0x33 : // fble
        case 0x35 : // fbne
        case 0x36 : // fbge
        case 0x37 : // fbgt
        case 0x38 : // blbc
        case 0x39 : // beq
        case 0x3a : // blt
        case 0x3b : // ble
        case 0x3c :
        case 0x3d : // bne
        case 0x3e : // bge
        case 0x3f : // bgt
            // Conditional branches write no register; the PC moves only when the condition holds.
            if (executed.cond()) {  
                newPC = executed.newPC();
            }
            break;
            
        case 0x34 : // branch saving the return address and nesting level
            CPU.general().integerReg(jalvotix.regA()).writeCheck(returnPC);
            CPU.special().nestReg().writeCheck(executed.nest());
            newPC = executed.newPC();
            break;
            
        case 0x11 : // Generic integer operate
            // Operate functions not listed here write no register.
            switch (jalvotix.operateFunction()) {
            case 0x00 : // AND
            case 0x08 : // BIC
            case 0x20 : // BIS
            case 0x28 : // ORNOT
            case 0x40 : // XOR
            case 0x48 : // EQV            
                CPU.general().integerReg(jalvotix.regC()).writeCheck(executed.result());
                break;
            case 0x14 : // CMOVLBS
            case 0x16 : // CMOVLBC
            case 0x24 : // CMOVEQ
            case 0x26 : // CMOVNE
            case 0x44 : // CMOVLT
            case 0x46 : // CMOVGE
            case 0x64 : // CMOVLE
            case 0x66 : // CMOVGT
                // A false condition leaves Rc unchanged.
                if (executed.cond()) {
                    CPU.general().integerReg(jalvotix.regC()).writeCheck(executed.result());
                }
                break;
            }            
            break;
        // Other opcodes write no register here.
        default :
        }

        // Written for every opcode, so each instruction advances the PC even when it has no
        // register result.
        CPU.general().pcReg().write(newPC);
    }
}
