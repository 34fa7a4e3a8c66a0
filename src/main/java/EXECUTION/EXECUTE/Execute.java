/*
 * Computes the effect of one decoded instruction, given as a Jalvotix with operands already
 * gathered in a Read, and packages the outcome in seven final fields for the caller to apply. The
 * constructor switches on the opcode, and for operate formats on the function code. Each case
 * fills local copies of the destination value, a condition flag, a target PC, a PAL mode, a
 * pending trap, an FPCR image and a call-nesting depth. Most cases only compute values. Memory
 * cases call VMEM.dataAccess, and HW_MTPR writes a processor register. An unknown opcode or
 * function code throws an OPCDEC AlphaException, while arithmetic and CALL_PAL exceptions are
 * returned in trap.
 */
package EXECUTION.EXECUTE;

import ALU.Bits;
import ALU.FLOAT.BigFloat;
import ALU.FLOAT.FFloat;
import ALU.FLOAT.GFloat;
import ALU.FLOAT.SFloat;
import ALU.FLOAT.TFloat;
import ALU.INTEGER.Int32;
import ALU.INTEGER.Int64;

import ASSIGN.AssignCheck;

import DISASSEMBLY.FPCR;

import EXECUTION.ALPHAEXCEPTION.AlphaException;
import EXECUTION.ALPHAEXCEPTION.ArithException;
import EXECUTION.VIRTUALMEMORY.VMEM;

import JALVOTIX.Jalvotix;
import JALVOTIX.OpCode;

import INTERFACE.TRACEIFACE.TraceLine;

import STORAGE.CPU.CPU;

import USERERROR.UserError;

import WATCH.HaltSimulator;

/**
 * Immutable record of one instruction's outcome; every field is fixed by the constructor and read
 * through a same-named accessor.
 */
public final class Execute
{
  /**
   * Value for the destination register: loaded data, arithmetic output, or for conditional moves
   * the candidate value that is meaningful only when cond is true. Stays 0 for stores, jumps,
   * branches and the no-op MISC functions.
   */
  private final long result;
  public long result() {return result;}

  /**
   * Outcome of a conditional move or conditional branch; every other instruction, including BR and
   * BSR, leaves it false.
   */
  private final boolean cond;
  public boolean cond() {return cond;}

  /**
   * Target address set by JUMP, BR, BSR, the conditional branches and HW_REI; 0 for all other
   * instructions.
   */
  private final long newPC;
  public long newPC() {return newPC;}

  /**
   * PAL mode to resume in; only HW_REI sets it, from the saved previous-PAL register.
   */
  private final long newPALMode;
  public long newPALMode() {return newPALMode;}

  /**
   * Exception produced without aborting the instruction (CALL_PAL entry, integer overflow or
   * divide by zero, floating-point flags); null when none was raised, so result is still usable
   * alongside it.
   */
  private final AlphaException trap;
  public AlphaException trap() {return trap;}

  /**
   * FPCR image after the instruction; only FLTI and FLTL cases load it from read.fpcr(), so for
   * all other opcodes it is 0 rather than the current FPCR.
   */
  private final long fpcr;
  public long fpcr() {return fpcr;}

  /**
   * Call depth after the instruction: one more than read.nest() for calls, one less for returns
   * and HW_REI, and 0 for every other instruction.
   */
  private final long nest;
  public long nest() {return nest;}

  /**
   * The Read must already hold the sources, effective address, branch target and FPCR the chosen
   * case uses, since this constructor reads nothing from registers itself. Illegal encodings,
   * PAL-only instructions outside PAL mode and unknown processor registers throw OPCDEC
   * immediately, so no field is built for them.
   */
  public Execute(Jalvotix jalvotix,
                 TraceLine line,
                 Read read)
    throws UserError, AlphaException, HaltSimulator, InterruptedException
  {
    // Locals stand in for the final fields so each switch arm can assign freely; the fields are
    // then set exactly once at the end, which final fields require.
    long result_ = 0;
    boolean cond_ = false;
    long newPC_ = 0;
    long newPALMode_ = 0;
    AlphaException trap_ = null;
    long fpcr_ = 0;
    long nest_ = 0;

    switch(jalvotix.opCode())
      {
        // A CALL_PAL number maps to an exception code by its offset inside a kernel or user window
        // of CALL_PAL_MAX entries. For example, data equal to CALL_PAL_KERNELBASE + 3 in current
        // mode 0 yields CALL_PAL_KERNEL + 3.
        case OpCode.CALL_PAL:
          // The kernel window is honoured only when CPU.getCurrMode() is 0; in any other mode such
          // a number falls through to the user test and, if outside the user window, to OPCDEC.
          if (jalvotix.data() >= AlphaException.CALL_PAL_KERNELBASE
              && jalvotix.data() < AlphaException.CALL_PAL_KERNELBASE + AlphaException.CALL_PAL_MAX
              && CPU.getCurrMode() == 0)
            trap_ = new AlphaException(AlphaException.CALL_PAL_KERNEL + jalvotix.data() - AlphaException.CALL_PAL_KERNELBASE);
          else if (jalvotix.data() >= AlphaException.CALL_PAL_USERBASE
                   && jalvotix.data() < AlphaException.CALL_PAL_USERBASE + AlphaException.CALL_PAL_MAX)
            trap_ = new AlphaException(AlphaException.CALL_PAL_USER + jalvotix.data() - AlphaException.CALL_PAL_USERBASE);
          else
            throw new AlphaException(AlphaException.OPCDEC);
          // The CALL_PAL exception is returned in trap, not thrown, so the caller decides when to
          // dispatch it.
          break;
        case OpCode.CALL_XFC: // extended function call, PAL mode only
          // XFC is refused unless CPU.getPAL() is 1; its result is whatever
          // XFC.ExtendedFunctionCall returns for the function number in data and the six sources.
          if (CPU.getPAL() != 1)
            throw new AlphaException(AlphaException.OPCDEC);
          result_ = XFC.ExtendedFunctionCall(jalvotix.data(),
                                             read.source1(),
                                             read.source2(),
                                             read.source3(),
                                             read.source4(),
                                             read.source5(),
                                             read.source6()
      );
          break;
        // Both forms return the effective address already formed by Read; no memory is touched.
        case OpCode.LDA:
        case OpCode.LDAH:
          result_ = read.virtualAddress();
          break;
        // integer and T-float loads
        case OpCode.LDBU:
        case OpCode.LDQ_U:
        case OpCode.LDWU:
        case OpCode.LDT:
        case OpCode.LDL:
        case OpCode.LDQ:
        case OpCode.LDL_L:
        case OpCode.LDQ_L:
          // Loads pass 0 as the store value; dataAccess decides direction and width from jalvotix.
          result_ = VMEM.dataAccess(jalvotix, read.virtualAddress(), 0L);
          break;
        // integer and T-float stores
        case OpCode.STW:
        case OpCode.STB:
        case OpCode.STQ_U:
        case OpCode.STT:
        case OpCode.STL:
        case OpCode.STQ:
        case OpCode.STL_C:
        case OpCode.STQ_C:
          // The store's return value is ignored, so result stays 0 for every store.
          VMEM.dataAccess(jalvotix, read.virtualAddress(), read.source1());
          break;
        case OpCode.INTA: // integer arithmetic
        {
          switch (jalvotix.operateFunction())
          {
            // Each /V variant uses the plain variant's function code plus 64 (0 and 64, 32 and 96,
            // 9 and 73, 41 and 105) and computes the same result.
            case 0: // ADDL
              result_ = Int32.plus(read.source1(), read.source2());
              break;
            case 64: // ADDL/V
              result_ = Int32.plus(read.source1(), read.source2());
              // On overflow the wrapped result is still kept and the trap is only recorded; all
              // overflow cases in this file pass the same code, 32L, to intTrap.
              if (Int32.plusOverflow(read.source1(), read.source2()))
              {
                trap_ = ArithException.intTrap(32L, jalvotix);
              }
              break;
            case 32: // ADDQ
              result_ = Int64.plus(read.source1(), read.source2());
              break;
            case 96: // ADDQ/V
              result_ = Int64.plus(read.source1(), read.source2());
              if (Int64.plusOverflow(read.source1(), read.source2()))
              {
                trap_ = ArithException.intTrap(32L, jalvotix);
              }
              break;
            case 2: // S4ADDL
              // The scaled forms multiply source1 by 4 (shift 2) or 8 (shift 3) before adding or
              // subtracting source2. For example, S4ADDL with source1 = 3 and source2 = 5 gives 12
              // + 5 = 17.
              result_ = Int32.plus(Int64.shiftLeft(read.source1(), 2L), read.source2());
              break;
            case 34: // S4ADDQ
              result_ = Int64.plus(Int64.shiftLeft(read.source1(), 2L), read.source2());
              break;
            case 18: // S8ADDL
              result_ = Int32.plus(Int64.shiftLeft(read.source1(), 3L), read.source2());
              break;
            case 50: // S8ADDQ
              result_ = Int64.plus(Int64.shiftLeft(read.source1(), 3L), read.source2());
              break;
            case 11: // S4SUBL
              result_ = Int32.minus(Int64.shiftLeft(read.source1(), 2L), read.source2());
              break;
            case 43: // S4SUBQ
              result_ = Int64.minus(Int64.shiftLeft(read.source1(), 2L), read.source2());
              break;
            case 27: // S8SUBL
              result_ = Int32.minus(Int64.shiftLeft(read.source1(), 3L), read.source2());
              break;
            case 59: // S8SUBQ
              result_ = Int64.minus(Int64.shiftLeft(read.source1(), 3L), read.source2());
              break;
            case 9: // SUBL
              result_ = Int32.minus(read.source1(), read.source2());
              break;
            case 73: // SUBL/V
              result_ = Int32.minus(read.source1(), read.source2());
              if (Int32.minusOverflow(read.source1(), read.source2()))
              {
                trap_ = ArithException.intTrap(32L, jalvotix);
              }
              break;
            case 41: // SUBQ
              result_ = Int64.minus(read.source1(), read.source2());
              break;
            case 105: // SUBQ/V
              result_ = Int64.minus(read.source1(), read.source2());
              if (Int64.minusOverflow(read.source1(), read.source2()))
              {
                trap_ = ArithException.intTrap(32L, jalvotix);
              }
              break;
            case 15: // CMPBGE
              result_ = Int64.byteGreaterEqual(read.source1(), read.source2());
              break;
            case 45: // CMPEQ
              // compareSigned is read only by its sign against zero, and each compare stores 1 for
              // true and 0 for false.
              result_ = (Int64.compareSigned(read.source1(), read.source2()) == 0) ? 1 : 0;
              break;
            case 109: // CMPLE
              result_ = (Int64.compareSigned(read.source1(), read.source2()) <= 0) ? 1 : 0;
              break;
            case 77: // CMPLT
              result_ = (Int64.compareSigned(read.source1(), read.source2()) < 0) ? 1 : 0;
              break;
            case 61: // CMPULE
              result_ = (Int64.compareUnsigned(read.source1(), read.source2()) <= 0) ? 1 : 0;
              break;
            case 29: // CMPULT
              result_ = (Int64.compareUnsigned(read.source1(), read.source2()) < 0) ? 1 : 0;
              break;
            default:
              // Any other INTA function code is an illegal instruction and aborts with OPCDEC.
              throw new AlphaException(AlphaException.OPCDEC);
          }
        }
        break;
        case OpCode.INTL: // logical and conditional move
        {
          switch (jalvotix.operateFunction())
          {
            case 0: // AND
              result_ = Int64.and(read.source1(), read.source2());
              break;
            case 8: // BIC
              result_ = Int64.andNot(read.source1(), read.source2());
              break;
            case 32: // BIS
              result_ = Int64.or(read.source1(), read.source2());
              break;
            case 36: // CMOVEQ
              // Conditional moves always set result_ to source2 and put the test of source1 in
              // cond_, leaving the caller to skip the register write when cond_ is false.
              cond_ = Int64.testSigned(read.source1()) == 0;
              result_ = read.source2();
              break;
            case 70: // CMOVGE
              cond_ = Int64.testSigned(read.source1()) >= 0;
              result_ = read.source2();
              break;
            case 102: // CMOVGT
              cond_ = Int64.testSigned(read.source1()) > 0;
              result_ = read.source2();
              break;
            case 22: // CMOVLBC
              // The low-bit tests look only at bit 0: source1 = 6 makes CMOVLBC true and CMOVLBS
              // false.
              cond_ = Bits.getUnsigned(read.source1(), 0, 1) == 0;
              result_ = read.source2();
              break;
            case 20: // CMOVLBS
              cond_ = Bits.getUnsigned(read.source1(), 0, 1) == 1;
              result_ = read.source2();
              break;
            case 100: // CMOVLE
              cond_ = Int64.testSigned(read.source1()) <= 0;
              result_ = read.source2();
              break;
            case 68: // CMOVLT
              cond_ = Int64.testSigned(read.source1()) < 0;
              result_ = read.source2();
              break;
            case 38: // CMOVNE
              cond_ = Int64.testSigned(read.source1()) != 0;
              result_ = read.source2();
              break;
            case 72: // EQV
              result_ = Int64.equiv(read.source1(), read.source2());
              break;
            case 40: // ORNOT
              result_ = Int64.orNot(read.source1(), read.source2());
              break;
            case 64: // XOR
              result_ = Int64.exclOr(read.source1(), read.source2());
              break;
            default:
              throw new AlphaException(AlphaException.OPCDEC);
          }
        }
        break;
        case OpCode.INTS: // byte manipulation and shifts
        {
          switch (jalvotix.operateFunction())
          {
            case 6: // EXTBL
              // The low forms start at bit 8 * source2 reduced to its low six bits, so only the
              // low three bits of source2 matter. For example, source2 = 11 gives 88, reduced to
              // 24, which is byte 3.
              result_ = Bits.getUnsigned(read.source1(), (int) Bits.getUnsigned(8 * read.source2(), 6), 8);
              break;
            case 22: // EXTWL
              result_ = Bits.getUnsigned(read.source1(), (int) Bits.getUnsigned(8 * read.source2(), 6), 16);
              break;
            case 38: // EXTLL
              result_ = Bits.getUnsigned(read.source1(), (int) Bits.getUnsigned(8 * read.source2(), 6), 32);
              break;
            case 54: // EXTQL
              result_ = Bits.getUnsigned(read.source1(), (int) Bits.getUnsigned(8 * read.source2(), 6), 64);
              break;
            case 90: // EXTWH
              // The high forms pass a negative position derived from 64 - 8 * source2; for source2
              // = 2 that is 48, so the position is -48.
              result_ = Bits.getUnsigned(read.source1(), -(int) Bits.getUnsigned(64 - 8 * read.source2(), 6), 16);
              break;
            case 106: // EXTLH
              result_ = Bits.getUnsigned(read.source1(), -(int) Bits.getUnsigned(64 - 8 * read.source2(), 6), 32);
              break;
            case 122: // EXTQH
              result_ = Bits.getUnsigned(read.source1(), -(int) Bits.getUnsigned(64 - 8 * read.source2(), 6), 64);
              break;
            case 11: // INSBL
              // INSxL positions source1 at the same byte-derived bit offset that EXTxL reads from,
              // with a field width of 8, 16, 32 or 64 bits.
              result_ = Bits.posnField((int) Bits.getUnsigned(8 * read.source2(), 6), 8, read.source1());
              break;
            case 27: // INSWL
              result_ = Bits.posnField((int) Bits.getUnsigned(8 * read.source2(), 6), 16, read.source1());
              break;
            case 43: // INSLL
              result_ = Bits.posnField((int) Bits.getUnsigned(8 * read.source2(), 6), 32, read.source1());
              break;
            case 59: // INSQL
              result_ = Bits.posnField((int) Bits.getUnsigned(8 * read.source2(), 6), 64, read.source1());
              break;
            // At a byte offset of 0 the high forms touch no byte: INSxH gives 0, MSKxH leaves source1.
            case 87: // INSWH
              // The explicit zero test is needed because 64 - 0 reduces to position 0, which would
              // otherwise place the field at bit 0 instead of producing nothing.
              result_ = (read.source2() & 7) == 0 ? 0 : Bits.posnField(-(int) Bits.getUnsigned(64 - 8 * read.source2(), 6), 16, read.source1());
              break;
            case 103: // INSLH
              result_ = (read.source2() & 7) == 0 ? 0 : Bits.posnField(-(int) Bits.getUnsigned(64 - 8 * read.source2(), 6), 32, read.source1());
              break;
            case 119: // INSQH
              result_ = (read.source2() & 7) == 0 ? 0 : Bits.posnField(-(int) Bits.getUnsigned(64 - 8 * read.source2(), 6), 64, read.source1());
              break;
            case 2: // MSKBL
              // MSKxL clears the field of the given width at the byte-derived position and keeps
              // the other bits of source1.
              result_ = Bits.clearField(read.source1(), (int) Bits.getUnsigned(8 * read.source2(), 6), 8);
              break;
            case 18: // MSKWL
              result_ = Bits.clearField(read.source1(), (int) Bits.getUnsigned(8 * read.source2(), 6), 16);
              break;
            case 34: // MSKLL
              result_ = Bits.clearField(read.source1(), (int) Bits.getUnsigned(8 * read.source2(), 6), 32);
              break;
            case 50: // MSKQL
              result_ = Bits.clearField(read.source1(), (int) Bits.getUnsigned(8 * read.source2(), 6), 64);
              break;
            case 82: // MSKWH
              result_ = (read.source2() & 7) == 0 ? read.source1() : Bits.clearField(read.source1(), -(int) Bits.getUnsigned(64 - 8 * read.source2(), 6), 16);
              break;
            case 98: // MSKLH
              result_ = (read.source2() & 7) == 0 ? read.source1() : Bits.clearField(read.source1(), -(int) Bits.getUnsigned(64 - 8 * read.source2(), 6), 32);
              break;
            case 114: // MSKQH
              result_ = (read.source2() & 7) == 0 ? read.source1() : Bits.clearField(read.source1(), -(int) Bits.getUnsigned(64 - 8 * read.source2(), 6), 64);
              break;
            case 57: // SLL
              // Shift counts use only the low six bits of source2, so a count of 65 shifts by 1.
              result_ = Int64.shiftLeft(read.source1(), (int) Bits.getUnsigned(read.source2(), 6));
              break;
            case 52: // SRL
              result_ = Int64.shiftRightUnsigned(read.source1(), (int) Bits.getUnsigned(read.source2(), 6));
              break;
            case 60: // SRA
              result_ = Int64.shiftRightSigned(read.source1(), (int) Bits.getUnsigned(read.source2(), 6));
              break;
            case 48: // ZAP
              // The low eight bits of source2 form a byte mask; ZAPNOT passes byteZap the bitwise
              // complement of the same mask.
              result_ = Int64.byteZap(read.source1(), Bits.getUnsigned(read.source2(), 8));
              break;
            case 49: // ZAPNOT
              result_ = Int64.byteZap(read.source1(),
                                      ~Bits.getUnsigned(read.source2(), 8));
              break;
            default:
              throw new AlphaException(AlphaException.OPCDEC);
          }
        }
        break;
        case OpCode.INTM: // multiply, divide and remainder
        {
          switch (jalvotix.operateFunction())
          {
            case 0: // MULL
              // MULL/V and MULQ/V again keep the product when overflow is detected and record the
              // shared overflow trap code.
              result_ = Int32.times(read.source1(), read.source2());
              break;
            case 64: // MULL/V
              result_ = Int32.times(read.source1(), read.source2());
              if (Int32.timesOverflow(read.source1(), read.source2()))
              {
                trap_ = ArithException.intTrap(32L, jalvotix);
              }
              break;
            case 32: // MULQ
              result_ = Int64.times(read.source1(), read.source2());
              break;
            case 96: // MULQ/V
              result_ = Int64.times(read.source1(), read.source2());
              if (Int64.timesOverflow(read.source1(), read.source2()))
              {
                trap_ = ArithException.intTrap(32L, jalvotix);
              }
              break;
            case 48: // UMULH
              result_ = Int64.timesHigh(read.source1(), read.source2());
              break;
            // The function codes 112 to 119 are quotient and remainder forms: 112 and 113 are
            // 32-bit signed and unsigned division, 114 and 115 are 64-bit, 116 and 117 are 32-bit
            // signed and unsigned remainders, 118 and 119 are 64-bit.
            case 112:
              result_ = Int32.divSigned(read.source1(), read.source2());
              // The quotient is computed before the divisor is checked; a zero divisor records
              // intTrap with code 2L but result_ keeps whatever the divide returned.
              if (Int32.divideByZero(read.source2()))
              {
                trap_ = ArithException.intTrap(2L, jalvotix);
              }
              break;
            case 114:
              result_ = Int64.divSigned(read.source1(), read.source2());
              if (Int64.divideByZero(read.source2()))
              {
                trap_ = ArithException.intTrap(2L, jalvotix);
              }
              break;
            case 115:
              result_ = Int64.divUnsigned(read.source1(), read.source2());
              if (Int64.divideByZero(read.source2()))
              {
                trap_ = ArithException.intTrap(2L, jalvotix);
              }
              break;
            case 113:
              result_ = Int32.divUnsigned(read.source1(), read.source2());
              if (Int32.divideByZero(read.source2()))
              {
                trap_ = ArithException.intTrap(2L, jalvotix);
              }
              break;
            case 116:
              result_ = Int32.modSigned(read.source1(), read.source2());
              if (Int32.divideByZero(read.source2()))
              {
                trap_ = ArithException.intTrap(2L, jalvotix);
              }
              break;
            case 118:
              result_ = Int64.modSigned(read.source1(), read.source2());
              if (Int64.divideByZero(read.source2()))
              {
                trap_ = ArithException.intTrap(2L, jalvotix);
              }
              break;
            case 119:
              result_ = Int64.modUnsigned(read.source1(), read.source2());
              if (Int64.divideByZero(read.source2()))
              {
                trap_ = ArithException.intTrap(2L, jalvotix);
              }
              break;
            case 117:
              result_ = Int32.modUnsigned(read.source1(), read.source2());
              if (Int32.divideByZero(read.source2()))
              {
                trap_ = ArithException.intTrap(2L, jalvotix);
              }
              break;
            default:
              throw new AlphaException(AlphaException.OPCDEC);
          }
        }
        break;
        // Every FLTV encoding is rejected as illegal.
        case OpCode.FLTV:
        {
          throw new AlphaException(AlphaException.OPCDEC);
        }
        case OpCode.ITFP: // integer to floating register moves
        {
          switch (jalvotix.fOperateFunction())
          {
            // Function 36 copies the integer bits unchanged; 4 and 20 treat the low 32 bits of
            // source1 as a memory-format S or F value and convert them to register format.
            case 36:
              result_ = read.source1();
              break;
            case 4:
              {
                result_ = SFloat.fromMemory((int) read.source1());
              }
              break;
            case 20:
              {
                result_ = FFloat.fromMemory((int) read.source1());
              }
              break;
            default:
              throw new AlphaException(AlphaException.OPCDEC);
          }
        }
        break;
        case OpCode.FLTI: // IEEE floating point operate
        {
          // Starting from the current FPCR lets each case OR in new exception flags while keeping
          // flags set earlier.
          fpcr_ = read.fpcr();

          // rounding mode 3 takes the mode from the FPCR
          int roundMode =
              jalvotix.rounding() == 3
              ? (int) Bits.getUnsigned(fpcr_, 58, 2)
              : jalvotix.rounding();

          // Arithmetic cases share one pattern: compute exactly in BigFloat, round to S or T
          // format with roundMode, OR the flags into fpcr_, let floatTrap build a trap from the
          // same flags, and keep the rounded bits as the result even when a trap is returned.
          switch (jalvotix.fOperateFunction())
          {
            case 0: // ADDS
            {
              BigFloat r = new BigFloat(read.source1()).add(new BigFloat(read.source2())).toSFloat(roundMode);
              fpcr_ |= FPCR.setTraps(0L, r.trap());
              trap_ = ArithException.floatTrap(r.trap(), jalvotix);
              result_ = r.toFloatBits();
            }
            break;
            case 32: // ADDT
            {
              BigFloat r = new BigFloat(read.source1()).add(new BigFloat(read.source2())).toTFloat(roundMode);
              fpcr_ |= FPCR.setTraps(0L, r.trap());
              trap_ = ArithException.floatTrap(r.trap(), jalvotix);
              result_ = r.toFloatBits();
            }
            break;
            case 37: // CMPTEQ
            {
              BigFloat r1 = new BigFloat(read.source1());
              BigFloat r2 = new BigFloat(read.source2());
              // A NaN operand sets the FPCR bit and returns a compare trap, but the comparison
              // result is still produced: an unordered pair is false, except for CMPTUN. True is
              // BigFloat.LONG2 and false is 0, the value result_ starts with.
              if (r1.isNaN() || r2.isNaN())
              {
                // All four compares set the same FPCR flag value and return a compare trap for a
                // NaN operand, whatever the predicate.
                fpcr_ |= FPCR.setTraps(0L, 1L);
                trap_ = ArithException.compareTrap(jalvotix);
              }
              else
                result_ = r1.compareTo(r2) == 0 ? BigFloat.LONG2 : 0;
            }
            break;
            case 39: // CMPTLE
            {
              BigFloat r1 = new BigFloat(read.source1());
              BigFloat r2 = new BigFloat(read.source2());
              if (r1.isNaN() || r2.isNaN())
              {
                fpcr_ |= FPCR.setTraps(0L, 1L);
                trap_ = ArithException.compareTrap(jalvotix);
              }
              else
                result_ = r1.compareTo(r2) <= 0 ? BigFloat.LONG2 : 0;
            }
            break;
            case 38: // CMPTLT
            {
              BigFloat r1 = new BigFloat(read.source1());
              BigFloat r2 = new BigFloat(read.source2());
              if (r1.isNaN() || r2.isNaN())
              {
                fpcr_ |= FPCR.setTraps(0L, 1L);
                trap_ = ArithException.compareTrap(jalvotix);
              }
              else
                result_ = r1.compareTo(r2) < 0 ? BigFloat.LONG2 : 0;
            }
            break;
            // Only CMPTUN assigns result_ inside the NaN branch; for an ordered pair it leaves
            // result_ at 0, meaning false.
            case 36: // CMPTUN
            {
              BigFloat r1 = new BigFloat(read.source1());
              BigFloat r2 = new BigFloat(read.source2());
              if (r1.isNaN() || r2.isNaN())
              {
                fpcr_ |= FPCR.setTraps(0L, 1L);
                trap_ = ArithException.compareTrap(jalvotix);
                result_ = BigFloat.LONG2;
              }
            }
            break;
            case 44: // CVTTS
            {
              // Single-operand conversions read only source2, as the register encoding places the
              // operand there.
              BigFloat r = new BigFloat(read.source2()).toSFloat(roundMode);
              fpcr_ |= FPCR.setTraps(0L, r.trap());
              trap_ = ArithException.floatTrap(r.trap(), jalvotix);
              result_ = r.toFloatBits();
            }
            break;
            case 47: // CVTTQ
            {
              // CVTTQ rounds to an integer and returns integer bits through toQuadBits rather than
              // floating bits.
              BigFloat r = new BigFloat(read.source2()).toQuad(roundMode);
              fpcr_ |= FPCR.setTraps(0L, r.trap());
              trap_ = ArithException.floatTrap(r.trap(), jalvotix);
              result_ = r.toQuadBits();
            }
            break;
            case 60: // CVTQS
            {
              // CVTQS and CVTQT interpret source2 as a 64-bit integer through fromQuadBits before
              // rounding to a floating format.
              BigFloat r = BigFloat.fromQuadBits(read.source2()).toSFloat(roundMode);
              fpcr_ |= FPCR.setTraps(0L, r.trap());
              trap_ = ArithException.floatTrap(r.trap(), jalvotix);
              result_ = r.toFloatBits();
            }
            break;
            case 62: // CVTQT
            {
              BigFloat r = BigFloat.fromQuadBits(read.source2()).toTFloat(roundMode);
              fpcr_ |= FPCR.setTraps(0L, r.trap());
              trap_ = ArithException.floatTrap(r.trap(), jalvotix);
              result_ = r.toFloatBits();
            }
            break;
            case 3: // DIVS
            {
              BigFloat r = new BigFloat(read.source1()).divide(new BigFloat(read.source2())).toSFloat(roundMode);
              fpcr_ |= FPCR.setTraps(0L, r.trap());
              trap_ = ArithException.floatTrap(r.trap(), jalvotix);
              result_ = r.toFloatBits();
            }
            break;
            case 35: // DIVT
            {
              BigFloat r = new BigFloat(read.source1()).divide(new BigFloat(read.source2())).toTFloat(roundMode);
              fpcr_ |= FPCR.setTraps(0L, r.trap());
              trap_ = ArithException.floatTrap(r.trap(), jalvotix);
              result_ = r.toFloatBits();
            }
            break;
            case 2: // MULS
            {
              BigFloat r = new BigFloat(read.source1()).multiply(new BigFloat(read.source2())).toSFloat(roundMode);
              fpcr_ |= FPCR.setTraps(0L, r.trap());
              trap_ = ArithException.floatTrap(r.trap(), jalvotix);
              result_ = r.toFloatBits();
            }
            break;
            case 34: // MULT
            {
              BigFloat r = new BigFloat(read.source1()).multiply(new BigFloat(read.source2())).toTFloat(roundMode);
              fpcr_ |= FPCR.setTraps(0L, r.trap());
              trap_ = ArithException.floatTrap(r.trap(), jalvotix);
              result_ = r.toFloatBits();
            }
            break;
            case 1: // SUBS
            {
              BigFloat r = new BigFloat(read.source1()).subtract(new BigFloat(read.source2())).toSFloat(roundMode);
              fpcr_ |= FPCR.setTraps(0L, r.trap());
              trap_ = ArithException.floatTrap(r.trap(), jalvotix);
              result_ = r.toFloatBits();
            }
            break;
            case 33: // SUBT
            {
              BigFloat r = new BigFloat(read.source1()).subtract(new BigFloat(read.source2())).toTFloat(roundMode);
              fpcr_ |= FPCR.setTraps(0L, r.trap());
              trap_ = ArithException.floatTrap(r.trap(), jalvotix);
              result_ = r.toFloatBits();
            }
            break;
            default:
              throw new AlphaException(AlphaException.OPCDEC);
          }
        }
        break;
        case OpCode.FLTL: // floating point sign copy, FPCR access and conditional move
        {
          // Loading the FPCR here makes RDFPCR return it and lets the moves and sign copies pass
          // it through unchanged.
          fpcr_ = read.fpcr();

          switch (jalvotix.fOperateFunction())
          {
            case 42: // FCMOVEQ
            {
              // Floating conditional moves follow the integer ones: cond_ holds the test of
              // source1 through TFloat.test and result_ is source2 regardless.
              cond_ = TFloat.test(read.source1()) == 0;
              result_ = read.source2();
            }
            break;
            case 45: // FCMOVGE
            {
              cond_ = TFloat.test(read.source1()) >= 0;
              result_ = read.source2();
            }
            break;
            case 47: // FCMOVGT
            {
              cond_ = TFloat.test(read.source1()) > 0;
              result_ = read.source2();
            }
            break;
            case 46: // FCMOVLE
            {
              cond_ = TFloat.test(read.source1()) <= 0;
              result_ = read.source2();
            }
            break;
            case 44: // FCMOVLT
            {
              cond_ = TFloat.test(read.source1()) < 0;
              result_ = read.source2();
            }
            break;
            case 43: // FCMOVNE
            {
              cond_ = TFloat.test(read.source1()) != 0;
              result_ = read.source2();
            }
            break;
            case 36: // WRFPCR
            {
              // WRFPCR replaces the whole FPCR image with source2 instead of merging bits.
              fpcr_ = read.source2();
            }
            break;
            case 37: // RDFPCR
            {
              result_ = fpcr_;
            }
            break;
            case 33: // CPYSN
            {
              // CPYSN writes bit 63 of source2 with the complemented sign of source1; a positive
              // source1 (sign 0) complements to all ones, whose low bit sets the sign.
              result_ = Bits.setField(read.source2(),
                                      63,
                                      1,
                                      ~Bits.getUnsigned(read.source1(), 63, 1));
            }
            break;
            case 32: // CPYS
            {
              result_ = Bits.setField(read.source2(),
                                      63,
                                      1,
                                      Bits.getUnsigned(read.source1(), 63, 1));
            }
            break;
            case 34: // CPYSE
            {
              // CPYSE copies bits 52 to 63, the sign and 11-bit exponent of a T-format value, from
              // source1 and keeps the 52 fraction bits of source2.
              result_ = Bits.setField(read.source2(),
                                      52,
                                      12,
                                      Bits.getUnsigned(read.source1(), 52, 12));
            }
            break;
            case 16: // CVTLQ
            {
              // CVTLQ rebuilds a longword from the register image: bits 29 to 58 of source2 become
              // bits 0 to 29, then the signed two-bit value in bits 62 and 63 fills bits 30 to 63.
              // For example, top bits 1 and 0 give -2, so bit 30 is 0 and bits 31 to 63 are ones.
              result_ = Bits.setField(0L,
                                      0,
                                      30,
                                      Bits.getUnsigned(read.source2(), 29, 30));
              result_ = Bits.setField(result_,
                                      30,
                                      34,
                                      Bits.getSigned(read.source2(), 62, 2));
            }
            break;
            case 48: // CVTQL
            {
              // CVTQL calls toLong with a fixed argument of 4 instead of the roundMode used by the
              // FLTI conversions.
              BigFloat r = BigFloat.fromQuadBits(read.source2()).toLong(4);
              fpcr_ |= FPCR.setTraps(0L, r.trap());
              trap_ = ArithException.floatTrap(r.trap(), jalvotix);
              result_ = r.toLongBits();
            }
            break;
            default:
              throw new AlphaException(AlphaException.OPCDEC);
          }
        }
        break;
        case OpCode.HW_MFPR:
        {
          if (CPU.getPAL() != 1)
            throw new AlphaException(AlphaException.OPCDEC);
          // The processor-register number comes from the Read's virtual-address slot, cast to int;
          // a null lookup means no such register and is illegal.
          AssignCheck ireg = CPU.getProcessorReg((int)read.virtualAddress());
          if (ireg == null)
            throw new AlphaException(AlphaException.OPCDEC);
          result_ = ireg.readCheck();
        }
        break;
        case OpCode.JUMP: // JMP, JSR, RET, JSR_COROUTINE
          // The low two bits of the target are cleared, so 0x1003 becomes 0x1000.
          newPC_ = Bits.clearField(read.source2(), 0, 2);
          // Jump function 1 raises the nesting depth and 2 lowers it; other jump functions leave
          // nest_ at 0.
          switch (jalvotix.jumpFunction())
          {
            case 1: // call
              nest_ = read.nest() + 1;
              break;
            case 2: // return
              nest_ = read.nest() - 1;
              break;
          }
          break;
        case OpCode.LDF:
          // LDF and LDS keep only the low 32 bits of the loaded data before converting to register
          // format; LDG converts all 64 bits.
          result_ = FFloat.fromMemory((int) VMEM.dataAccess(jalvotix, read.virtualAddress(), 0L));
          break;
        case OpCode.LDG:
          result_ = GFloat.fromMemory(VMEM.dataAccess(jalvotix, read.virtualAddress(), 0L));
          break;
        case OpCode.LDS:
          result_ = SFloat.fromMemory((int) VMEM.dataAccess(jalvotix, read.virtualAddress(), 0L));
          break;
        case OpCode.STF:
        {
          // Floating stores convert the register image to memory format first, so the value
          // written differs from source1.
          long value = FFloat.toMemory(read.source1());
          VMEM.dataAccess(jalvotix, read.virtualAddress(), value);
        }
          break;
        case OpCode.STG:
        {
          long value = GFloat.toMemory(read.source1());
          VMEM.dataAccess(jalvotix, read.virtualAddress(), value);
        }
          break;
        case OpCode.STS:
        {
          long value = SFloat.toMemory(read.source1());
          VMEM.dataAccess(jalvotix, read.virtualAddress(), value);
        }
        break;
        case OpCode.HW_REI:
          if (CPU.getPAL() != 1)
            throw new AlphaException(AlphaException.OPCDEC);
          // HW_REI resumes at the saved previous PC and PAL mode and lowers the nesting depth, as
          // a return does.
          newPC_ = CPU.special().prevPCReg().readCheck();
          newPALMode_ = CPU.special().prevPALReg().readCheck();
          nest_ = read.nest() - 1;
          break;
        // HW_ST and HW_LD share the PAL-mode check and then go through the same dataAccess path as
        // ordinary stores and loads.
        case OpCode.HW_ST:
          if (CPU.getPAL() != 1)
            throw new AlphaException(AlphaException.OPCDEC);
          VMEM.dataAccess(jalvotix, read.virtualAddress(), read.source1());
          break;
        case OpCode.HW_LD:
          if (CPU.getPAL() != 1)
            throw new AlphaException(AlphaException.OPCDEC);
          result_ = VMEM.dataAccess(jalvotix, read.virtualAddress(), 0L);
          break;
        case OpCode.HW_MTPR:
        {
          if (CPU.getPAL() != 1)
            throw new AlphaException(AlphaException.OPCDEC);
          AssignCheck ireg = CPU.getProcessorReg((int)read.virtualAddress());
          if (ireg == null)
            throw new AlphaException(AlphaException.OPCDEC);
          // Unlike most cases, HW_MTPR takes effect here, writing source1 to the register through
          // writeCheck, and leaves result_ at 0.
          ireg.writeCheck(read.source1());
        }
        break;
        case OpCode.MISC: // miscellaneous memory-format instructions
          // The four accepted memory function codes complete with no effect in this class; every
          // other code is illegal.
          switch (jalvotix.memoryFunction())
          {
            case 0:     // TRAPB
            case 16384: // MB
            case 32768: // FETCH
            case 40960: // FETCH_M
              break;
            default:
              throw new AlphaException(AlphaException.OPCDEC);
          }
          break;
        case OpCode.FPTI: // integer extensions and floating to integer moves
        {
          switch (jalvotix.operateFunction())
          {
            case 0:
              // Functions 0 and 1 sign-extend the low byte or low 16 bits of source2 through Java
              // narrowing casts: a low byte of 0xFF gives -1.
              result_ = (byte) read.source2();
              break;
            case 1:
              result_ = (short) read.source2();
              break;
            case 48:
              // Functions 48 to 63 hand source2, or both sources, to the matching Int64 helper
              // without further checks.
              result_ = Int64.population(read.source2());
              break;
            case 49:
              result_ = Int64.errorBytes(read.source1(), read.source2());
              break;
            case 50:
              result_ = Int64.leadingZeros(read.source2());
              break;
            case 51:
              result_ = Int64.trailingZeros(read.source2());
              break;
            case 52:
              result_ = Int64.unpackBytesToWords(read.source2());
              break;
            case 53:
              result_ = Int64.unpackBytesToLongs(read.source2());
              break;
            case 54:
              result_ = Int64.packWordsToBytes(read.source2());
              break;
            case 55:
              result_ = Int64.packLongsToBytes(read.source2());
              break;
            case 56:
              result_ = Int64.minSignedBytes(read.source1(), read.source2());
              break;
            case 57:
              result_ = Int64.minSignedWords(read.source1(), read.source2());
              break;
            case 58:
              result_ = Int64.minUnsignedBytes(read.source1(), read.source2());
              break;
            case 59:
              result_ = Int64.minUnsignedWords(read.source1(), read.source2());
              break;
            case 62:
              result_ = Int64.maxSignedBytes(read.source1(), read.source2());
              break;
            case 63:
              result_ = Int64.maxSignedWords(read.source1(), read.source2());
              break;
            case 60:
              result_ = Int64.maxUnsignedBytes(read.source1(), read.source2());
              break;
            case 61:
              result_ = Int64.maxUnsignedWords(read.source1(), read.source2());
              break;
            case 112:
              // Function 112 copies source1 unchanged; 120 converts it to S memory format with
              // SFloat.toMemory.
              result_ = read.source1();
              break;
            case 120:
              result_ = SFloat.toMemory(read.source1());
              break;
            default:
              throw new AlphaException(AlphaException.OPCDEC);
          }
        }
        break;
        // direct branches
        case OpCode.BR:
        case OpCode.BSR:
          // BR and BSR both raise the nesting depth and take the target precomputed by Read; cond_
          // stays false for both.
          newPC_ = read.newPC();
          nest_ = read.nest() + 1;
          break;
        case OpCode.FBEQ:
          // Floating branches test the sign of source1 through TFloat.test; the target is always
          // supplied and cond_ decides whether it is taken.
          cond_ = TFloat.test(read.source1()) == 0;
          newPC_ = read.newPC();
          break;
        case OpCode.FBGE:
          cond_ = TFloat.test(read.source1()) >= 0;
          newPC_ = read.newPC();
          break;
        case OpCode.FBGT:
          cond_ = TFloat.test(read.source1()) > 0;
          newPC_ = read.newPC();
          break;
        case OpCode.FBLE:
          cond_ = TFloat.test(read.source1()) <= 0;
          newPC_ = read.newPC();
          break;
        case OpCode.FBLT:
          cond_ = TFloat.test(read.source1()) < 0;
          newPC_ = read.newPC();
          break;
        case OpCode.FBNE:
          cond_ = TFloat.test(read.source1()) != 0;
          newPC_ = read.newPC();
          break;
        case OpCode.BLBC:
          // BLBC and BLBS test only bit 0 of source1; the remaining branches use the sign of
          // testSigned.
          cond_ = Bits.getUnsigned(read.source1(), 0, 1) == 0;
          newPC_ = read.newPC();
          break;
        case OpCode.BEQ:
          cond_ = Int64.testSigned(read.source1()) == 0;
          newPC_ = read.newPC();
          break;
        case OpCode.BLT:
          cond_ = Int64.testSigned(read.source1()) < 0;
          newPC_ = read.newPC();
          break;
        case OpCode.BLE:
          cond_ = Int64.testSigned(read.source1()) <= 0;
          newPC_ = read.newPC();
          break;
        case OpCode.BLBS:
          cond_ = Bits.getUnsigned(read.source1(), 0, 1) == 1;
          newPC_ = read.newPC();
          break;
        case OpCode.BNE:
          cond_ = Int64.testSigned(read.source1()) != 0;
          newPC_ = read.newPC();
          break;
        case OpCode.BGE:
          cond_ = Int64.testSigned(read.source1()) >= 0;
          newPC_ = read.newPC();
          break;
        case OpCode.BGT:
          cond_ = Int64.testSigned(read.source1()) > 0;
          newPC_ = read.newPC();
          break;
        // Any opcode not listed here is illegal and aborts with OPCDEC.
        default:
          throw new AlphaException(AlphaException.OPCDEC);
      } // end switch
    // Each final field is assigned exactly once, after the switch; a thrown exception leaves no
    // Execute object at all.
    result = result_;
    cond = cond_;
    newPC = newPC_;
    newPALMode = newPALMode_;
    trap = trap_;
    fpcr = fpcr_;
    nest = nest_;
  } // end Execute


}
