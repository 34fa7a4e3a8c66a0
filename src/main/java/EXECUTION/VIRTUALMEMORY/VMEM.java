package EXECUTION.VIRTUALMEMORY;

import ALU.Bits;

import DISASSEMBLY.Address;
import DISASSEMBLY.DataSummary;
import DISASSEMBLY.PTE;
import DISASSEMBLY.PhysicalAddress;
import DISASSEMBLY.VirtualAddress;

import EXECUTION.ALPHAEXCEPTION.AlphaException;
import EXECUTION.ALPHAEXCEPTION.DataException;
import EXECUTION.ALPHAEXCEPTION.MachineCheck;

import JALVOTIX.Jalvotix;

import INTERFACE.TRACEIFACE.TraceLine;

import STORAGE.CPU.CPU;
import STORAGE.PHYSICALMEMORY.Physical;

import WATCH.HaltSimulator;

/**
 * Translates and checks data, instruction and string accesses, turning failures into the exception
 * codes used below.
 */
public final class VMEM {

  public static final int MAXSTRING = 256;
  public static final int READ = 0;
  public static final int WRITE = 1;

  /**
   * Performs one load or store for jalvotix at vAddr. Loads return the value read, and stores return
   * 0.
   */
  public static long dataAccess(Jalvotix jalvotix, long vAddr, long value)
    throws DataException, HaltSimulator
  {
    long vpn = VirtualAddress.getPage(vAddr);
    long pte = 0;  
    long paddr = 0;
    int pal = CPU.getPAL();
    int currMode = CPU.getCurrMode();
    long summary = 0;
    summary = DataSummary.setReg(summary, jalvotix.regA()); 
    summary = DataSummary.setOpCode(summary, jalvotix.opCode()); 

    int opcode = jalvotix.opCode();
    // store opcodes
    switch (opcode) {
      case 13:
      case 14:
      case 15:
      case 31:
      case 36:
      case 37:
      case 38:
      case 39:
      case 44:
      case 45:
      case 46:
      case 47:
        // Bit 0 of summary marks the access as a store.
        summary = summary | 1;
        break;
      default: break;
    }


    if (VirtualAddress.getHigh(vAddr) == 0) {
      switch (opcode) {
        case 27:
        case 31:
          // Opcodes 27 and 31 skip the DTB and use vAddr directly as the physical address.
          paddr = vAddr;
          break;
        default:
          // A miss raises code 8 in PAL mode and code 7 otherwise, before any permission or
          // alignment check.
          pte = CPU.mmu().dtb().readCheck(vpn);
          if (pte == 0) {
            if (pal == 1) throw new DataException(8, summary, vAddr);
            else throw new DataException(7, summary, vAddr);
          }
          paddr = PhysicalAddress.create(PTE.getPhysPage(pte), Address.getOffset(vAddr));
          break;
      }
    }

    switch (opcode) {
      case 10:
      case 11:
      case 12:
      case 32:
      case 33:
      case 34:
      case 35:
      case 40:
      case 41:
      case 42:
      case 43:
        // Fault bits 0x8, 0x10 and 0x20 are only collected here. The throw comes after the
        // alignment checks, so a misaligned address reports code 9 first. Modes other than 0 and 1
        // skip the per-mode checks.
        if ((pte & 2) != 0) summary = summary | 0x10;
        switch (currMode) {
          case 0:
            if ((pte & 0x10) == 0) summary = summary | 8;
            break;
          case 1:
            if ((pte & 0x20) == 0) summary = summary | 8;
            break; //User is never ACV
          default: break;
        }
        break;
      case 13:
      case 14:
      case 15:
      case 36:
      case 37:
      case 38:
      case 39:
      case 44:
      case 45:
      case 46:
      case 47:
        if ((pte & 4) != 0) summary = summary | 0x20;
        switch (currMode) 
        {
          case 0:
              if ((pte & 0x40) == 0) summary = summary | 8;
              break;
          case 1:
              if ((pte & 0x80) == 0) summary = summary | 8;
              break;
          default: break;
        }
        break;
      case 27:
      case 31:
        summary = summary | 2;
        break;

      default: break;
    }

    switch (opcode) {
      case 11:
      case 15:
        // Opcodes 11 and 15 round down to 8 bytes instead of faulting: 0x1007 becomes 0x1000.
        paddr = (paddr & ~7L);
        break;
      case 12:
      case 13:
        if ((paddr & 1) != 0) throw new DataException(9, summary, vAddr);
        break;
      case 27:
      case 31:
      case 33:
      case 35:
      case 37:
      case 39:
      case 41:
      case 43:
      case 45:
      case 47:
        if ((paddr & 0x7) != 0) throw new DataException(9, summary, vAddr);
        break;
      case 32:
      case 34:
      case 36:
      case 38:
      case 40:
      case 42:
      case 44:
      case 46:
        if ((paddr & 0x3) != 0) throw new DataException(9, summary, vAddr);
        break;
      default: break;
    }

    // A set high part of either address also fails with code 4. When vAddr is high, pte stays 0
    // and modes 0 and 1 gather fault bits as well.
    if ((summary & 0x38) != 0 || VirtualAddress.getHigh(vAddr) != 0 || PhysicalAddress.getHigh(paddr) != 0)
      throw new DataException(4, summary, vAddr);

    try {
      switch (opcode) {
        // Byte and word loads are zero-extended: byte 0xFF returns 255.
        case 10: return Bits.getUnsigned(Physical.readByteCheck(paddr), 0, 8);
        case 12: 
            short word = Physical.readWordCheck(paddr);
            return Bits.getUnsigned(word, 0, 16);
        case 13: 
            Physical.writeWordCheck(paddr, (short)value);
            break;
        case 14:
            Physical.writeByteCheck(paddr, (byte)value);
            break;

        case 15: case 31: case 37: case 39: case 45: case 47:
            Physical.writeQuadCheck(paddr, value);
            break;

        case 32: case 34: case 40: case 42:
            return Physical.readLongCheck(paddr);
        case 11: case 27: case 33: case 35: case 41: case 43:
            return  Physical.readQuadCheck(paddr);
        case 36: case 38: case 44: case 46:
            Physical.writeLongCheck(paddr, (int)value);
            break;
        default: 
          throw new IllegalArgumentException("Invalid opcode for dataAccess");
      }
    }
    catch (MachineCheck exx) {
      // A machine check during the access is reported as code 4 with bit 2 added to the summary.
      throw new DataException(4, summary | 4, vAddr);
    }
    return 0;
  }

  /**
   * Fetches the instruction at the trace line's PC and returns it.
   */
  public static int jalvotixAccess(TraceLine tl) throws AlphaException, HaltSimulator {
    long vAddr = tl.pcReg();
    long vpn = VirtualAddress.getPage(vAddr);
    long pte = 0, paddr = 0;
    int pal = tl.palReg();
    int currMode = tl.currModeReg();
    long summary = 0;

    if (VirtualAddress.getHigh(vAddr) != 0) {
        throw new DataException(
          6,
          summary | 4,
          vAddr);
    }

    // In PAL mode the PC is used as the physical address without an ITB lookup.
    if (pal == 1) {
      summary = summary | 2;
      paddr = vAddr;
      if (PhysicalAddress.getHigh(paddr) != 0) {
        throw new DataException(
          6,
          summary | 4,
          vAddr);
      }
    }

    else {

      pte = CPU.mmu().itb().readCheck(vpn);
      // ITB misses and mode-permission failures raise plain AlphaExceptions, not DataExceptions.
      if (pte == 0) throw new AlphaException(5); 
      switch (currMode) 
      {
        case 0:
          if ((pte & 0x100) == 0) throw new AlphaException(6);
          break;
        case 1:
          if ((pte & 0x200) == 0) throw new AlphaException(6);
          break;
        default: break;
      }
      paddr = PhysicalAddress.create(PTE.getPhysPage(pte), Address.getOffset(vAddr));
    }

    try {
      int jalvotix = Physical.readLong(paddr);
      // The trace line is filled before the execute check, so it holds the word even when that
      // check throws.
      tl.setJalvotix(Physical.memory(paddr), jalvotix);
      Physical.execLongCheck(paddr);
      return jalvotix;
    }
    catch (MachineCheck e) {
      throw new DataException(
        6,
        summary | 4,
        vAddr);
    }
  }

  /**
   * Copies a zero-terminated string of at most min(maxCount, 256) bytes. A read ignores the
   * incoming s and returns the bytes before the first zero. A write stores the low 8 bits of each
   * char, then a zero, and returns null. If the limit is reached first, no zero is written and s
   * is returned.
   */
  public static String stringAccess(int rw, long vAddr, long maxCount, String s)
    throws DataException, HaltSimulator
  {
    long vpn;
    long pte = 0;
    long paddr = 0;
    int pal = CPU.getPAL();
    int currMode = CPU.getCurrMode();
    long summary = 0;
    summary = DataSummary.setOpCode(summary, 1);

    if (rw == WRITE) {
      summary = summary | 1;
    } else s = "";

    for (int i = 0; i < maxCount && i < MAXSTRING; i++) {
      vpn = VirtualAddress.getPage(vAddr);
      // translate again at the start and on every page boundary
      if (i == 0 || (vAddr & 0x1fff) == 0) {
        if (VirtualAddress.getHigh(vAddr) == 0) {
          pte = CPU.mmu().dtb().readCheck(vpn);
          if (pte == 0) {
            if (pal == 1) throw new DataException(8, summary, vAddr);
            else throw new DataException(7, summary, vAddr);
          }
          paddr = PhysicalAddress.create(PTE.getPhysPage(pte), Address.getOffset(vAddr));
        } else {
          summary = summary | 4;
          paddr = vAddr;
          pte = 0;
        }

        if (rw == WRITE) 
        {
          if ((pte & 4) != 0) summary = summary | 0x20;
          switch (currMode) {
            case 0:
                if ((pte & 0x40) == 0) summary = summary | 8;
                break;
            case 1:
                if ((pte & 0x80) == 0) summary = summary | 8;
                break;
            default: break;
          }
        }
        else   //never a type of read exception for user
        {
            if ((pte & 2) != 0) summary = summary | 0x10;
            switch (currMode) 
            {
              case 0:
                  if ((pte & 0x10) == 0) summary = summary | 8;
                  break;
              case 1:
                  if ((pte & 0x20) == 0) summary = summary | 8;
                  break; 
              default: break;
            }
        }

        if ((summary & 0x38) != 0 || VirtualAddress.getHigh(vAddr) != 0 || PhysicalAddress.getHigh(paddr) != 0) {
            throw new DataException(4, summary, vAddr);

          }
      }
      try {
        if (rw == WRITE) {
          if (s == null || s.length() <= i) {
            Physical.writeByteCheck(paddr, (byte)0);
            return null;
          }
          else Physical.writeByteCheck(paddr, (byte)s.charAt(i));
        }
        else {
          byte x = Physical.readByteCheck(paddr);
          if (x == 0) return s;
          else s += (char)(x & 0xFF);
        }
      }
      catch (MachineCheck e) { 
        throw new DataException(
            4,
            summary | 4, vAddr); 
      }
      paddr++;
      vAddr++;
    }
    return s;
    }

  }
