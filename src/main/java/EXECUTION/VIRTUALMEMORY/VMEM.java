/*
 * Moves data between the simulated CPU and Physical memory through virtual addresses. dataAccess
 * performs one load or store for a decoded instruction, jalvotixAccess fetches the instruction
 * word at a trace line's PC, and stringAccess copies a zero-terminated string in or out byte by
 * byte. Data accesses translate through the MMU's DTB and instruction fetches through its ITB,
 * guided by the PAL flag and current mode. Fault bits are gathered into a summary word that
 * travels with each DataException, and a MachineCheck from Physical is turned into a fault with 4
 * OR-ed into the summary.
 */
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
import JALVOTIX.OpCode;

import INTERFACE.TRACEIFACE.TraceLine;

import STORAGE.CPU.CPU;
import STORAGE.PHYSICALMEMORY.Physical;

import WATCH.HaltSimulator;

public final class VMEM {

  /**
   * Upper bound on the bytes stringAccess handles per call, whatever maxCount asks for.
   */
  public static final int MAXSTRING = 256;
  /**
   * Values for stringAccess's rw argument; any rw other than WRITE is treated as a read.
   */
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
    // The summary starts with the instruction's register A and opcode. Store and fault bits are
    // OR-ed in below, and the whole word goes with every DataException thrown here.
    summary = DataSummary.setReg(summary, jalvotix.regA()); 
    summary = DataSummary.setOpCode(summary, jalvotix.opCode()); 

    int opcode = jalvotix.opCode();
    // store opcodes
    switch (opcode) {
      case OpCode.STW:
      case OpCode.STB:
      case OpCode.STQ_U:
      case OpCode.HW_ST:
      case OpCode.STF:
      case OpCode.STG:
      case OpCode.STS:
      case OpCode.STT:
      case OpCode.STL:
      case OpCode.STQ:
      case OpCode.STL_C:
      case OpCode.STQ_C:
        // Bit 0 marks a store; HW_ST is included here although the store permission checks further
        // down skip it.
        summary = summary | 1;
        break;
      default: break;
    }


    // Translation happens only when the high part of vAddr is zero; otherwise paddr and pte stay 0
    // and the D_FAULT check below fires.
    if (VirtualAddress.getHigh(vAddr) == 0) {
      switch (opcode) {
        case OpCode.HW_LD:
        case OpCode.HW_ST:
          // HW_LD and HW_ST skip the DTB and use vAddr directly as the physical address.
          paddr = vAddr;
          break;
        default:
          // A miss raises DTB_MISS_PAL in PAL mode and DTB_MISS_NATIVE otherwise, before any permission or
          // alignment check.
          pte = CPU.mmu().dtb().readCheck(vpn);
          if (pte == 0) {
            if (pal == 1) throw new DataException(AlphaException.DTB_MISS_PAL, summary, vAddr);
            else throw new DataException(AlphaException.DTB_MISS_NATIVE, summary, vAddr);
          }
          paddr = PhysicalAddress.create(PTE.getPhysPage(pte), Address.getOffset(vAddr));
          break;
      }
    }

    switch (opcode) {
      case OpCode.LDBU:
      case OpCode.LDQ_U:
      case OpCode.LDWU:
      case OpCode.LDF:
      case OpCode.LDG:
      case OpCode.LDS:
      case OpCode.LDT:
      case OpCode.LDL:
      case OpCode.LDQ:
      case OpCode.LDL_L:
      case OpCode.LDQ_L:
        // Fault bits 0x8, 0x10 and 0x20 are only collected here. The throw comes after the
        // alignment checks, so a misaligned address reports UNALIGN first. Modes other than 0 and 1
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
      case OpCode.STW:
      case OpCode.STB:
      case OpCode.STQ_U:
      case OpCode.STF:
      case OpCode.STG:
      case OpCode.STS:
      case OpCode.STT:
      case OpCode.STL:
      case OpCode.STQ:
      case OpCode.STL_C:
      case OpCode.STQ_C:
        // Stores mirror the load checks with their own bits: 4 in the entry sets 0x20 in the
        // summary, and modes 0 and 1 need 0x40 and 0x80 respectively.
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
      case OpCode.HW_LD:
      case OpCode.HW_ST:
        // HW_LD and HW_ST skip the permission checks entirely and only add 2 to the summary.
        summary = summary | 2;
        break;

      default: break;
    }

    // Alignment is tested on paddr: quads need a multiple of 8, longs of 4 and words of 2, so an
    // STL at 0x1006 raises UNALIGN. Byte opcodes are not checked.
    switch (opcode) {
      case OpCode.LDQ_U:
      case OpCode.STQ_U:
        // LDQ_U and STQ_U round down to 8 bytes instead of faulting: 0x1007 becomes 0x1000.
        paddr = (paddr & ~7L);
        break;
      case OpCode.LDWU:
      case OpCode.STW:
        if ((paddr & 1) != 0) throw new DataException(AlphaException.UNALIGN, summary, vAddr);
        break;
      case OpCode.HW_LD:
      case OpCode.HW_ST:
      case OpCode.LDG:
      case OpCode.LDT:
      case OpCode.STG:
      case OpCode.STT:
      case OpCode.LDQ:
      case OpCode.LDQ_L:
      case OpCode.STQ:
      case OpCode.STQ_C:
        if ((paddr & 0x7) != 0) throw new DataException(AlphaException.UNALIGN, summary, vAddr);
        break;
      case OpCode.LDF:
      case OpCode.LDS:
      case OpCode.STF:
      case OpCode.STS:
      case OpCode.LDL:
      case OpCode.LDL_L:
      case OpCode.STL:
      case OpCode.STL_C:
        if ((paddr & 0x3) != 0) throw new DataException(AlphaException.UNALIGN, summary, vAddr);
        break;
      default: break;
    }

    // A set high part of either address also fails with D_FAULT. When vAddr is high, pte stays 0
    // and modes 0 and 1 gather fault bits as well.
    if ((summary & 0x38) != 0 || VirtualAddress.getHigh(vAddr) != 0 || PhysicalAddress.getHigh(paddr) != 0)
      throw new DataException(AlphaException.D_FAULT, summary, vAddr);

    try {
      switch (opcode) {
        // LDBU and LDWU zero-extend, so a byte 0xFF returns 255 rather than -1.
        case OpCode.LDBU: return Bits.getUnsigned(Physical.readByteCheck(paddr), 0, 8);
        case OpCode.LDWU: 
            short word = Physical.readWordCheck(paddr);
            return Bits.getUnsigned(word, 0, 16);
        case OpCode.STW: 
            // Stores narrow value with Java casts, keeping only its low 16, 8 or 32 bits.
            Physical.writeWordCheck(paddr, (short)value);
            break;
        case OpCode.STB:
            Physical.writeByteCheck(paddr, (byte)value);
            break;

        case OpCode.STQ_U: case OpCode.HW_ST: case OpCode.STG: case OpCode.STT: case OpCode.STQ: case OpCode.STQ_C:
            Physical.writeQuadCheck(paddr, value);
            break;

        case OpCode.LDF: case OpCode.LDS: case OpCode.LDL: case OpCode.LDL_L:
            return Physical.readLongCheck(paddr);
        case OpCode.LDQ_U: case OpCode.HW_LD: case OpCode.LDG: case OpCode.LDT: case OpCode.LDQ: case OpCode.LDQ_L:
            return  Physical.readQuadCheck(paddr);
        case OpCode.STF: case OpCode.STS: case OpCode.STL: case OpCode.STL_C:
            Physical.writeLongCheck(paddr, (int)value);
            break;
        default: 
          // Any opcode without a case here passes translation and the fault checks, and only then
          // fails with IllegalArgumentException.
          throw new IllegalArgumentException("Invalid opcode for dataAccess");
      }
    }
    catch (MachineCheck exx) {
      // A machine check during the access is reported as D_FAULT with bit 2 added to the summary.
      throw new DataException(AlphaException.D_FAULT, summary | 4, vAddr);
    }
    // Every store breaks out to here, so stores return 0.
    return 0;
  }

  /**
   * Fetches the 32-bit instruction word at the trace line's PC, records it in the trace line and
   * returns it. PAL flag and mode come from the trace line rather than the CPU.
   */
  public static int jalvotixAccess(TraceLine tl) throws AlphaException, HaltSimulator {
    long vAddr = tl.pcReg();
    long vpn = VirtualAddress.getPage(vAddr);
    long pte = 0, paddr = 0;
    int pal = tl.palReg();
    int currMode = tl.currModeReg();
    long summary = 0;

    // A PC with a set high part fails with ITB_ACV before any lookup.
    if (VirtualAddress.getHigh(vAddr) != 0) {
        throw new DataException(
          AlphaException.ITB_ACV,
          summary | 4,
          vAddr);
    }

    // In PAL mode the PC is used directly as the physical address with no ITB lookup, and the
    // summary gains 2.
    if (pal == 1) {
      summary = summary | 2;
      paddr = vAddr;
      if (PhysicalAddress.getHigh(paddr) != 0) {
        throw new DataException(
          AlphaException.ITB_ACV,
          summary | 4,
          vAddr);
      }
    }

    else {

      pte = CPU.mmu().itb().readCheck(vpn);
      // ITB misses and mode violations raise a plain AlphaException with no summary or address.
      // Mode 0 needs entry bit 0x100 and mode 1 needs 0x200; other modes pass.
      if (pte == 0) throw new AlphaException(AlphaException.ITB_MISS); 
      switch (currMode) 
      {
        case 0:
          if ((pte & 0x100) == 0) throw new AlphaException(AlphaException.ITB_ACV);
          break;
        case 1:
          if ((pte & 0x200) == 0) throw new AlphaException(AlphaException.ITB_ACV);
          break;
        default: break;
      }
      paddr = PhysicalAddress.create(PTE.getPhysPage(pte), Address.getOffset(vAddr));
    }

    try {
      int jalvotix = Physical.readLong(paddr);
      // The word is stored in the trace line before execLongCheck runs, so a fetch that then fails
      // with a machine check has still been recorded.
      tl.setJalvotix(Physical.memory(paddr), jalvotix);
      Physical.execLongCheck(paddr);
      return jalvotix;
    }
    catch (MachineCheck e) {
      // A machine check on the fetch is reported as ITB_ACV with 4 in the summary.
      throw new DataException(
        AlphaException.ITB_ACV,
        summary | 4,
        vAddr);
    }
  }

  /**
   * Copies a string at vAddr one byte at a time, for at most maxCount and at most MAXSTRING bytes.
   * A read starts from an empty string and returns it when a zero byte appears or the limit is
   * reached. A write stores the characters of s and, once s is null or used up, writes a zero byte
   * and returns null.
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
    // There is no instruction here, so the summary's opcode field is set to 1, and writes add bit
    // 0 just below.
    summary = DataSummary.setOpCode(summary, 1);

    if (rw == WRITE) {
      summary = summary | 1;
    } else s = "";

    // Pages span 0x2000 bytes, so a read from 0x3ffe translates at i 0 and again at i 2, when
    // vAddr reaches 0x4000. Between boundaries paddr is only incremented.
    for (int i = 0; i < maxCount && i < MAXSTRING; i++) {
      vpn = VirtualAddress.getPage(vAddr);
      // translate again at the start and on every page boundary
      if (i == 0 || (vAddr & 0x1fff) == 0) {
        if (VirtualAddress.getHigh(vAddr) == 0) {
          pte = CPU.mmu().dtb().readCheck(vpn);
          if (pte == 0) {
            if (pal == 1) throw new DataException(AlphaException.DTB_MISS_PAL, summary, vAddr);
            else throw new DataException(AlphaException.DTB_MISS_NATIVE, summary, vAddr);
          }
          paddr = PhysicalAddress.create(PTE.getPhysPage(pte), Address.getOffset(vAddr));
        } else {
          // A high vAddr skips the DTB and sets 4 in the summary, but the D_FAULT test below
          // throws for it regardless.
          summary = summary | 4;
          paddr = vAddr;
          pte = 0;
        }

        // These permission tests use the same entry bits that dataAccess applies to stores and to
        // loads.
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

        // Faults are checked only when a page is translated, so all bytes taken from one page
        // share a single check.
        if ((summary & 0x38) != 0 || VirtualAddress.getHigh(vAddr) != 0 || PhysicalAddress.getHigh(paddr) != 0) {
            throw new DataException(AlphaException.D_FAULT, summary, vAddr);

          }
      }
      try {
        if (rw == WRITE) {
          if (s == null || s.length() <= i) {
            // A null or exhausted s ends a write with a zero terminator and a null return.
            Physical.writeByteCheck(paddr, (byte)0);
            return null;
          }
          else Physical.writeByteCheck(paddr, (byte)s.charAt(i));
        }
        else {
          // Bytes are masked to 0 to 255 before becoming a char, so 0xE9 appends char 233 instead
          // of a negative value.
          byte x = Physical.readByteCheck(paddr);
          if (x == 0) return s;
          else s += (char)(x & 0xFF);
        }
      }
      catch (MachineCheck e) { 
        // A machine check on any byte is reported as D_FAULT with 4 added to the summary.
        throw new DataException(
            AlphaException.D_FAULT,
            summary | 4, vAddr); 
      }
      // paddr advances with vAddr and is recomputed only at the next page boundary.
      paddr++;
      vAddr++;
    }
    // Reached when the count limit ends the loop. For reads this is the bytes gathered so far; for
    // writes it is the unchanged s, with no terminator written.
    return s;
    }

  }
