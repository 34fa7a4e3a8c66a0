package EXECUTION.EXECUTE;

import JALVOTIX.Jalvotix;

import INTERFACE.TRACEIFACE.TraceLine;

import STORAGE.CPU.CPU;

import WATCH.HaltSimulator;

// Read : execute.
// Reads the operands of an instruction, selected by its opcode, from the
// CPU registers into source1..source6, newPC, virtualAddress, fpcr and nest.

public final class
Read
{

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


/**
 * Only the fields an opcode needs are assigned and the others stay 0, so consumers must select
 * fields by opcode in the same way.
 */
public
Read(Jalvotix jalvotix, TraceLine theLine, long namePC)
throws HaltSimulator

// namePC : address the branch displacement is relative to

{
switch (jalvotix.opCode())
  {

  // Opcode 1 takes its six operands from the fixed registers R16 to R21, not from instruction
  // fields.
  case 1 :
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

  case 8 :
  case 10 :
  case 11 :
  case 12 :
  case 25 :
  case 27 :
  case 32 :
  case 33 :
  case 34 :
  case 35 :
  case 40 :
  case 41 :
  case 42 :
  case 43 :
    {
    base = CPU.general().integerReg(jalvotix.regB()).readCheck();

    virtualAddress = base + jalvotix.memoryDisp();
    }break;

  // The displacement is widened to long before the shift, so the shift is done in 64 bits; for
  // example, disp 2 adds 0x20000.
  case 9 :
    {
    base = CPU.general().integerReg(jalvotix.regB()).readCheck();

    // displacement shifted left by 16

    virtualAddress = base + ( ((long)jalvotix.memoryDisp()) << 16);
    }break;

// MEMORY_FORMAT, integer data and address

  case 13 :
  case 14 :
  case 15 :
  case 29 :
  case 31 :
  case 44 :
  case 45 :
  case 46 :
  case 47 :
    {
    source1 = CPU.general().integerReg(jalvotix.regA()).readCheck();

    base = CPU.general().integerReg(jalvotix.regB()).readCheck();

    virtualAddress = base + jalvotix.memoryDisp();
    }break;

// MEMORY_FORMAT, float data and address

  case 36 :
  case 37 :
  case 38 :
  case 39 :
    {
    source1 = CPU.general().floatReg(jalvotix.regA()).readCheck();

    base = CPU.general().integerReg(jalvotix.regB()).readCheck();

    virtualAddress = base + jalvotix.memoryDisp();
    }break;

// JUMPS

  case 26 : {
    source2 = CPU.general().integerReg(jalvotix.regB()).readCheck();

    // Only jump functions 1 and 2 also read the nesting count.
    switch (jalvotix.jumpFunction())
      {
      case 1 :
      case 2 :
        nest = CPU.special().nestReg().readCheck();
        break;
      default : break;
      }
    }break;

 case 30 : {
   nest = CPU.special().nestReg().readCheck();
   }break;
    
// BRANCH_FORMAT

  case 48 :
    {
    // The branch displacement is scaled by 4 from namePC; for example, disp 3 gives namePC + 12.
    newPC = namePC + (((long)jalvotix.branchDisp())<<2); 
    }break;

// FLOATCONDL_FORMAT

  case 49 :
  case 50 :
  case 51 :
  case 53 :
  case 54 :
  case 55 :
    {
    source1 = CPU.general().floatReg(jalvotix.regA()).readCheck();
    newPC = namePC + (((long)jalvotix.branchDisp())<<2); 
    }break;

  case 52 :
    {
    newPC = namePC + (((long)jalvotix.branchDisp())<<2); 
    nest = CPU.special().nestReg().readCheck();
    }break;

// INTCONDL_FORMAT

  case 56 :
  case 57 :
  case 58 :
  case 59 :
  case 60 :
  case 61 :
  case 62 :
  case 63 :
    {
    source1 = CPU.general().integerReg(jalvotix.regA()).readCheck();
    newPC = namePC + (((long)jalvotix.branchDisp())<<2); 
    }break;


// OPERATE_FORMAT

  case 16 :
  case 17 :
  case 18 :
  case 19 :
    {
    source1 = CPU.general().integerReg(jalvotix.regA()).readCheck();
	
    // literalFlag selects register B or the instruction literal; any other value leaves source2 at
    // 0.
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
  case 28 :
    {
    switch (jalvotix.operateFunction())
      {
      // Functions 112 and 120 read register A from the float file; every other function reads
      // integer operands.
      case 112 :
      case 120 :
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

  case 20 :
    {
    source1 = CPU.general().integerReg(jalvotix.regA()).readCheck();
    source2 = CPU.general().floatReg(jalvotix.regB()).readCheck();
    }break;

  case 21 :
  case 22 :
  case 23 :
    {
    source1 = CPU.general().floatReg(jalvotix.regA()).readCheck();
    source2 = CPU.general().floatReg(jalvotix.regB()).readCheck();
    // These opcodes also need the floating-point control register.
    fpcr = CPU.general().fpcr().readCheck();
    }break;

  case 24 :
	{
	source2 = CPU.general().integerReg(jalvotix.regB()).readCheck();
	}break;

  // Unlisted opcodes read nothing, and every field stays 0.
  default :
    break;
    
  }//s

}
}//C Read.
