/*
 * Gathers the operands an instruction needs before it runs: the constructor switches once on the
 * opcode and reads only the registers that instruction uses, leaving every other field at zero.
 * Memory formats form virtualAddress from register B plus the displacement, branch formats form
 * newPC from namePC, and operate formats take source2 either from register B or from the
 * instruction's literal. The fields are set only in the constructor, and the accessors then hand
 * these values on unchanged.
 */
package EXECUTION.EXECUTE;

import JALVOTIX.FPTI;
import JALVOTIX.Jalvotix;
import JALVOTIX.Jump;
import JALVOTIX.OpCode;

import INTERFACE.TRACEIFACE.TraceLine;

import STORAGE.CPU.CPU;

import WATCH.HaltSimulator;

// Read : execute.
// Reads the operands of an instruction, selected by its opcode, from the
// CPU registers into source1..source6, newPC, virtualAddress, fpcr and nest.

public final class
Read
{

/**
 * Which of these hold meaning depends on the opcode; any the constructor does not set keep their
 * default of zero.
 */
private long	source1;
private long	source2;
private long	source3;
private long	source4;
private long	source5;
private long	source6;
private long	newPC;
private long	base;
private long	virtualAddress;
private long	fpcr;

/**
 * Nesting count from the special nest register, filled only for JSR, RET, HW_REI and BSR.
 */
private long	nest;

public long source1() {return source1;};
public long source2() {return source2;};
public long source3() {return source3;};
public long source4() {return source4;};
public long source5() {return source5;};
public long source6() {return source6;};
public long newPC() {return newPC;};
public long virtualAddress() {return virtualAddress;};
public long fpcr() {return fpcr;};

public long nest(){return nest;};


public
Read(Jalvotix jalvotix, TraceLine theLine, long namePC)
throws HaltSimulator

// namePC : address the branch displacement is relative to

{
// Every read goes through readCheck, whose HaltSimulator passes straight out of the constructor,
// so a failed read stops before any later operand is read.
switch (jalvotix.opCode())
  {

  // CALL_XFC takes its six operands from the fixed registers R16 to R21, not from instruction
  // fields.
  case OpCode.CALL_XFC :
    {
    // argument registers R16..R21
    source1 = CPU.general().integerReg(16).readCheck();
    source2 = CPU.general().integerReg(17).readCheck();
    source3 = CPU.general().integerReg(18).readCheck();
    source4 = CPU.general().integerReg(19).readCheck();
    source5 = CPU.general().integerReg(20).readCheck();
    source6 = CPU.general().integerReg(21).readCheck();
    }break;
	
// MEMORY_FORMAT, address only

  case OpCode.LDA :
  case OpCode.LDBU :
  case OpCode.LDQ_U :
  case OpCode.LDWU :
  case OpCode.HW_MFPR :
  case OpCode.HW_LD :
  case OpCode.LDF :
  case OpCode.LDG :
  case OpCode.LDS :
  case OpCode.LDT :
  case OpCode.LDL :
  case OpCode.LDQ :
  case OpCode.LDL_L :
  case OpCode.LDQ_L :
    {
    base = CPU.general().integerReg(jalvotix.regB()).readCheck();

    // Address-only loads compute register B plus memoryDisp; base 0x1000 with displacement -8
    // gives 0xFF8.
    virtualAddress = base + jalvotix.memoryDisp();
    }break;

  // LDAH widens the displacement to long before shifting, so displacement 2 with base 0 yields
  // 0x20000.
  case OpCode.LDAH :
    {
    base = CPU.general().integerReg(jalvotix.regB()).readCheck();

    // displacement shifted left by 16

    virtualAddress = base + ( ((long)jalvotix.memoryDisp()) << 16);
    }break;

// MEMORY_FORMAT, integer data and address

  case OpCode.STW :
  case OpCode.STB :
  case OpCode.STQ_U :
  case OpCode.HW_MTPR :
  case OpCode.HW_ST :
  case OpCode.STL :
  case OpCode.STQ :
  case OpCode.STL_C :
  case OpCode.STQ_C :
    {
    // Integer stores also need the value to store, taken from register A into source1.
    source1 = CPU.general().integerReg(jalvotix.regA()).readCheck();

    base = CPU.general().integerReg(jalvotix.regB()).readCheck();

    virtualAddress = base + jalvotix.memoryDisp();
    }break;

// MEMORY_FORMAT, float data and address

  case OpCode.STF :
  case OpCode.STG :
  case OpCode.STS :
  case OpCode.STT :
    {
    // Float stores take the stored value from the float file but still form the address from
    // integer register B.
    source1 = CPU.general().floatReg(jalvotix.regA()).readCheck();

    base = CPU.general().integerReg(jalvotix.regB()).readCheck();

    virtualAddress = base + jalvotix.memoryDisp();
    }break;

// JUMPS

  case OpCode.JUMP : {
    // The jump target comes from register B and is kept in source2, not newPC.
    source2 = CPU.general().integerReg(jalvotix.regB()).readCheck();

    // Only JSR and RET also read the nesting count.
    switch (jalvotix.jumpFunction())
      {
      case Jump.JSR :
      case Jump.RET :
        nest = CPU.special().nestReg().readCheck();
        break;
      default : break;
      }
    }break;

 case OpCode.HW_REI : {
   nest = CPU.special().nestReg().readCheck();
   }break;
    
// BRANCH_FORMAT

  case OpCode.BR :
    {
    // The branch displacement counts four-byte instructions, so it is widened and multiplied by
    // four; displacement -3 from namePC 0x2000 gives 0x1FF4.
    newPC = namePC + (((long)jalvotix.branchDisp())<<2); 
    }break;

// FLOATCONDL_FORMAT

  case OpCode.FBEQ :
  case OpCode.FBLT :
  case OpCode.FBLE :
  case OpCode.FBNE :
  case OpCode.FBGE :
  case OpCode.FBGT :
    {
    source1 = CPU.general().floatReg(jalvotix.regA()).readCheck();
    newPC = namePC + (((long)jalvotix.branchDisp())<<2); 
    }break;

  case OpCode.BSR :
    {
    newPC = namePC + (((long)jalvotix.branchDisp())<<2); 
    // BSR reads the nest count as JSR does, in addition to its target.
    nest = CPU.special().nestReg().readCheck();
    }break;

// INTCONDL_FORMAT

  case OpCode.BLBC :
  case OpCode.BEQ :
  case OpCode.BLT :
  case OpCode.BLE :
  case OpCode.BLBS :
  case OpCode.BNE :
  case OpCode.BGE :
  case OpCode.BGT :
    {
    source1 = CPU.general().integerReg(jalvotix.regA()).readCheck();
    newPC = namePC + (((long)jalvotix.branchDisp())<<2); 
    }break;


// OPERATE_FORMAT

  case OpCode.INTA :
  case OpCode.INTL :
  case OpCode.INTS :
  case OpCode.INTM :
    {
    source1 = CPU.general().integerReg(jalvotix.regA()).readCheck();
	
    // literalFlag 0 reads register B, 1 takes the literal; any other value leaves source2 at zero.
    switch (jalvotix.literalFlag())
      {
      case 0 :
	source2 = CPU.general().integerReg(jalvotix.regB()).readCheck();
	break;
      case 1 :
	source2 = jalvotix.literal();
	break;
      default : break;
      }
    }break;
  case OpCode.FPTI :
    {
    switch (jalvotix.operateFunction())
      {
      // FTOIT and FTOIS read register A from the float file; every other function reads
      // integer operands.
      case FPTI.FTOIT :
      case FPTI.FTOIS :
	{
	// float register source
	source1 = CPU.general().floatReg(jalvotix.regA()).readCheck();
	}break;
      default :
	{
	source1 = CPU.general().integerReg(jalvotix.regA()).readCheck();
	switch (jalvotix.literalFlag())
	  {
	  case 0 :
	    source2 = CPU.general().integerReg(jalvotix.regB()).readCheck();
	    break;
	  case 1 :
	    source2 = jalvotix.literal();
	    break;
	  default : break;
	  }
	}break;
      }
    }break;

  case OpCode.ITFP :
    {
    // ITFP reads register A from the integer file but register B from the float file.
    source1 = CPU.general().integerReg(jalvotix.regA()).readCheck();
    source2 = CPU.general().floatReg(jalvotix.regB()).readCheck();
    }break;

  case OpCode.FLTV :
  case OpCode.FLTI :
  case OpCode.FLTL :
    {
    source1 = CPU.general().floatReg(jalvotix.regA()).readCheck();
    source2 = CPU.general().floatReg(jalvotix.regB()).readCheck();
    // Float operates also capture the floating-point control register into fpcr.
    fpcr = CPU.general().fpcr().readCheck();
    }break;

  case OpCode.MISC :
	{
	// MISC reads only register B, into source2.
	source2 = CPU.general().integerReg(jalvotix.regB()).readCheck();
	}break;

  // Opcodes not listed read nothing, so every accessor returns zero.
  default :
    break;
    
  }//s

}
}//C Read.
