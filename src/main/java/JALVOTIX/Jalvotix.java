/*
 * Decodes one packed 32-bit instruction word into its fields, renders it as assembly text, and
 * packs fields back into words. The constructor reads every field layout from the same word at
 * once, so overlapping fields such as literal and regB are all filled and the opcode decides which
 * ones a caller uses. opCodeText picks a mnemonic from the opcode and, for grouped opcodes, a
 * function field. disassemble joins that mnemonic with rounding and qualifier text and up to three
 * operands, naming branch targets through an optional symbol table. The static assemble methods
 * write fields at the same offset and width pairs that the constructor reads.
 */
package JALVOTIX;

import ALU.Bits;

import CODEFILE.SymbolEntry;
import CODEFILE.SymbolEntryList;

import EXECUTION.EXECUTE.XFC;

import FORMAT.Format;
import FORMAT.Name;

// A decoded 32-bit instruction

public final class Jalvotix {

	/**
	 * The raw word as passed to the constructor. Every field below is derived from it once, and
	 * with no setters none of them change afterwards.
	 */
	private int value;

	// decoded instruction parts

	private int opCode, data;
	/**
	 * The register numbers are five bits wide, so each lies in 0..31; disassemble treats regB ==
	 * 31 as "no base register" in memory and processor-register forms.
	 */
	private int regA, regB, regC;
	/**
	 * literalFlag is a single bit and so is only 0 or 1. literal occupies offset 13 with width 8,
	 * which overlaps regB (offset 16, width 5) and uvFlag (bit 13), so only the flag tells which
	 * reading applies.
	 */
	private int literalFlag, literal;
	/**
	 * The two function fields start at the same bit, 5; operateFunction is 7 bits wide (0..0x7F)
	 * and fOperateFunction is 6 bits wide (0..0x3F).
	 */
	private int operateFunction, fOperateFunction;
	/**
	 * Both displacements are read signed so that they can be negative. disassemble depends on this
	 * when it tests memoryDisp >= 0 and scales branchDisp into a backward target.
	 */
	private int memoryDisp, branchDisp, memoryFunction;
	/**
	 * hint shares the low 14 bits with the displacements and is signed; jumpFunction is the 2-bit
	 * field just above it, at offset 14.
	 */
	private int hint, jumpFunction;
	/**
	 * rounding (offset 11, width 2) and the three one-bit qualifier flags at bits 13, 14 and 15
	 * are meaningful for floating-point operate words.
	 */
	private int rounding, uvFlag, sFlag, iFlag;
	/**
	 * index uses the same offset and width as regC, and kind uses the same as fOperateFunction.
	 */
	private int index, kind;

	public int value()				{return value;}

	public int opCode()				{return opCode;}
	public int data()				{return data;}
	public int regA()				{return regA;}
	public int regB()				{return regB;}
	public int regC()				{return regC;}
	public int literalFlag()		{return literalFlag;}
	public int literal()			{return literal;}
	public int operateFunction()	{return operateFunction;}
	public int fOperateFunction()	{return fOperateFunction;}
	public int memoryDisp()			{return memoryDisp;}
	public int branchDisp()			{return branchDisp;}
	public int memoryFunction()		{return memoryFunction;}
	public int hint()				{return hint;}
	public int jumpFunction()		{return jumpFunction;}
	public int rounding()			{return rounding;}
	public int uvFlag()				{return uvFlag;}
	public int sFlag()				{return sFlag;}
	public int iFlag()				{return iFlag;}

	public int index()				{return index;}
	public int kind()				{return kind;}

	// exception trap flags

	public long trap() {
		// Starts from a fixed mask of 0x07 that is always present, then ORs in more bits per flag;
		// sFlag plays no part. Example: uvFlag = 1 and iFlag = 1 give 0x07 | 0x28 | 0x10 = 0x3F,
		// while uvFlag = 1 alone gives 0x2F.
		long trap = 0x07L;
		if (uvFlag == 1)
			trap |= 0x28L;
		if (iFlag == 1)
			trap |= 0x10L;
		return trap;
	}

	// construction from packed instruction

	public Jalvotix(int value) {

		// the instruction
		this.value = value;

		// the decoded fields
		opCode = (int) Bits.getUnsigned (value, 26, 6);
		// Every layout is extracted unconditionally, whatever the opcode, so later code can read
		// any field without re-decoding; fields that make no sense for this opcode simply hold
		// bits from other fields.
		data =   (int) Bits.getUnsigned (value,  0, 26);
		regA =   (int) Bits.getUnsigned (value, 21, 5);
		regB =   (int) Bits.getUnsigned (value, 16, 5);
		regC =   (int) Bits.getUnsigned (value,  0, 5);
		literalFlag =     (int) Bits.getUnsigned (value, 12, 1);
		literal =         (int) Bits.getUnsigned (value, 13, 8);
		operateFunction = (int) Bits.getUnsigned (value,  5, 7);
		fOperateFunction =(int) Bits.getUnsigned (value,  5, 6);
		// Signed reads sign-extend from the field's top bit, so a 16-bit field holding all ones
		// gives -1 rather than 65535.
		memoryDisp =     (int) Bits.getSigned (value,  0, 16);
		branchDisp =     (int) Bits.getSigned (value,  0, 21);
		// memoryFunction covers the same 16 bits as memoryDisp but unsigned, which lets the misc
		// group match values such as 0xC000 directly.
		memoryFunction = (int) Bits.getUnsigned (value,  0, 16);
		hint =           (int) Bits.getSigned (value,  0, 14);
		jumpFunction =   (int) Bits.getUnsigned (value, 14, 2);
		rounding =       (int) Bits.getUnsigned (value, 11, 2);
		uvFlag =         (int) Bits.getUnsigned (value, 13, 1);
		sFlag =          (int) Bits.getUnsigned (value, 14, 1);
		iFlag =          (int) Bits.getUnsigned (value, 15, 1);

		// Read with the same positions as regC and fOperateFunction, so index always equals regC
		// and kind always equals fOperateFunction.
		index = (int) Bits.getUnsigned (value, 0, 5);
		kind =  (int) Bits.getUnsigned (value, 5, 6);
}

	// op-code name

	public String opCodeText() {
		// Opcodes with a fixed meaning return their mnemonic directly. Grouped opcodes switch
		// again on a function field, and an unmatched function yields the group prefix plus the
		// function in hex, so every word gets some text and none throws.
		switch (opCode) {

			case 0x00: return "call_pal";

			case 0x01: return "call_xfc";

			case 0x02: return "opc02";

			case 0x03: return "opc03";

			case 0x04: return "opc04";
			case 0x05: return "opc05";

			case 0x06: return "opc06";
			case 0x07: return "opc07";

			case 0x08: return "lda";
			case 0x09: return "ldah";

			case 0x0A: return "ldbu";
			case 0x0B: return "ldq_u";
			case 0x0C: return "ldwu";
			case 0x0D: return "stw";
			case 0x0E: return "stb";
			case 0x0F: return "stq_u";

			case 0x10:
				// Groups 0x10 to 0x13 are keyed on the 7-bit operateFunction. Example: opcode 0x10
				// with function 0x20 gives "addq", and function 0x21 falls to the default "intA."
				// plus hex of 0x21.
				switch (operateFunction) {
					case 0x00: return "addl";
					case 0x02: return "s4addl";
					case 0x09: return "subl";
					case 0x0B: return "s4subl";
					case 0x0F: return "cmpbge";
					case 0x12: return "s8addl";
					case 0x1B: return "s8subl";
					case 0x1D: return "cmpult";
					case 0x20: return "addq";
					case 0x22: return "s4addq";
					case 0x29: return "subq";
					case 0x2B: return "s4subq";
					case 0x2D: return "cmpeq";
					case 0x32: return "s8addq";
					case 0x3B: return "s8subq";
					case 0x3D: return "cmpule";
					case 0x40: return "addlv";
					case 0x49: return "sublv";
					case 0x4D: return "cmplt";
					case 0x60: return "addqv";
					case 0x69: return "subqv";
					case 0x6D: return "cmple";
					default: return "intA."+Format.hex(operateFunction);
				}

			case 0x11:
				switch (operateFunction) {
					case 0x00: return "and";
					case 0x08: return "bic";
					case 0x14: return "cmovlbs";
					case 0x16: return "cmovlbc";
					case 0x20: return "bis";
					case 0x24: return "cmoveq";
					case 0x26: return "cmovne";
					case 0x28: return "ornot";
					case 0x40: return "xor";
					case 0x44: return "cmovlt";
					case 0x46: return "cmovge";
					case 0x48: return "eqv";
					case 0x64: return "cmovle";
					case 0x66: return "cmovgt";
					default: return "intL."+Format.hex(operateFunction);
				}

			case 0x12:
				switch (operateFunction) {
					case 0x02: return "mskbl";
					case 0x06: return "extbl";
					case 0x0B: return "insbl";
					case 0x12: return "mskwl";
					case 0x16: return "extwl";
					case 0x1B: return "inswl";
					case 0x22: return "mskll";
					case 0x26: return "extll";
					case 0x2B: return "insll";
					case 0x30: return "zap";
					case 0x31: return "zapnot";
					case 0x32: return "mskql";
					case 0x34: return "srl";
					case 0x36: return "extql";
					case 0x39: return "sll";
					case 0x3B: return "insql";
					case 0x3C: return "sra";
					case 0x52: return "mskwh";
					case 0x57: return "inswh";
					case 0x5A: return "extwh";
					case 0x6A: return "extlh";
					case 0x62: return "msklh";
					case 0x67: return "inslh";
					case 0x72: return "mskqh";
					case 0x77: return "insqh";
					case 0x7A: return "extqh";
					default: return "intS."+Format.hex(operateFunction);
				}

			case 0x13:
				switch (operateFunction) {
					case 0x00: return "mull";
					case 0x20: return "mulq";
					case 0x30: return "umulh";
					case 0x40: return "mullv";
					case 0x60: return "mulqv";
					case 0x70: return "divl";
					case 0x71: return "divlu";
					case 0x72: return "divq";
					case 0x73: return "divqu";
					case 0x74: return "modl";
					case 0x75: return "modlu";
					case 0x76: return "modq";
					case 0x77: return "modqu";
					default: return "intM."+Format.hex(operateFunction);
				}

			case 0x14:
				// The floating-point groups 0x14 to 0x17 are keyed on the 6-bit fOperateFunction
				// instead, which drops the top bit that operateFunction would include.
				switch (fOperateFunction) {
					case 0x04: return "itofs";
					case 0x0A: return "sqrtf";
					case 0x0B: return "sqrts";
					case 0x14: return "itoff";
					case 0x24: return "itoft";
					case 0x2A: return "sqrtg";
					case 0x2B: return "sqrtt";
					default: return "ITFP."+Format.hex(fOperateFunction);
				}

			case 0x15:
				switch (fOperateFunction) {
					case 0x000: return "addf";
					case 0x001: return "subf";
					case 0x002: return "mulf";
					case 0x003: return "divf";
					case 0x01E: return "cvtdg";
					case 0x020: return "addg";
					case 0x021: return "subg";
					case 0x022: return "mulg";
					case 0x023: return "divg";
					case 0x02C: return "cvtgf";
					case 0x02D: return "cvtgd";
					case 0x03C: return "cvtqf";
					case 0x03E: return "cvtqg";
					case 0x0A5: return "cmpgeq";
					case 0x0A6: return "cmpglt";
					case 0x0A7: return "cmpgle";
					default: return "fltV."+Format.hex(fOperateFunction);
				}

			case 0x16:
				switch (fOperateFunction) {
					case 0x000: return "adds";
					case 0x001: return "subs";
					case 0x002: return "muls";
					case 0x003: return "divs";
					case 0x020: return "addt";
					case 0x021: return "subt";
					case 0x022: return "mult";
					case 0x023: return "divt";
					case 0x024: return "cmptun";
					case 0x025: return "cmpteq";
					case 0x026: return "cmptlt";
					case 0x027: return "cmptle";
					case 0x02C: return "cvtts";
					case 0x02F: return "cvttq";
					case 0x03C: return "cvtqs";
					case 0x03E: return "cvtqt";
					default: return "fltI."+Format.hex(fOperateFunction);
				}

			case 0x17:
				switch (fOperateFunction) {
					case 0x010: return "cvtlq";
					case 0x020: return "cpys";
					case 0x021: return "cpysn";
					case 0x022: return "cpyse";
					case 0x024: return "mt_fpcr";
					case 0x025: return "mf_fpcr";
					case 0x02A: return "fcmoveq";
					case 0x02B: return "fcmovne";
					case 0x02C: return "fcmovlt";
					case 0x02D: return "fcmovge";
					case 0x02E: return "fcmovle";
					case 0x02F: return "fcmovgt";
					case 0x030: return "cvtql";
					default: return "fltL."+Format.hex(fOperateFunction);
				}

			case 0x18:
				// The misc group uses the full 16-bit low field as its selector, not one of the
				// operate function fields.
				switch (memoryFunction) {
					case 0x0000: return "trapb";
					case 0x4000: return "mb";
					case 0x8000: return "fetch";
					case 0xA000: return "fetch_m";
					case 0xC000: return "rpcc";
					case 0xE000: return "rc";
					case 0xF000: return "rs";
					default: return "misc."+Format.hex(memoryFunction);
				}

			case 0x19: return "hw_mfpr";

			case 0x1A:
				// The 2-bit jumpFunction alone picks among the four jump mnemonics.
				switch (jumpFunction) {
					case 0: return "jmp";
					case 1: return "jsr";
					case 2: return "ret";
					case 3: return "jsr_coroutine";
					default: return "jump."+Format.hex(jumpFunction);
				}

			case 0x1B: return "hw_ld";

			case 0x1C:
				// Opcode 0x1C mixes integer and float-to-integer operations but is keyed on the
				// integer operateFunction.
				switch (operateFunction) {

					case 0x00: return "sextb";
					case 0x01: return "sextw";

					case 0x30: return "ctpop";
					case 0x31: return "perr";
					case 0x32: return "ctlz";
					case 0x33: return "cttz";
					case 0x34: return "unpkbw";
					case 0x35: return "unpkbl";
					case 0x36: return "pkwb";
					case 0x37: return "pklb";
					case 0x38: return "minsb8";
					case 0x39: return "minsw4";
					case 0x3A: return "minub8";
					case 0x3B: return "minuw4";
					case 0x3E: return "maxsb8";
					case 0x3F: return "maxsw4";
					case 0x3C: return "maxub8";
					case 0x3D: return "maxuw4";

					case 0x70: return "ftoit";
					case 0x78: return "ftois";

					default: return "FPTI."+Format.hex(operateFunction);
				}

			case 0x1D: return "hw_mtpr";

			case 0x1E: return "hw_rei";

			case 0x1F: return "hw_st";

			case 0x20: return "ldf";
			case 0x21: return "ldg";
			case 0x22: return "lds";
			case 0x23: return "ldt";
			case 0x24: return "stf";
			case 0x25: return "stg";
			case 0x26: return "sts";
			case 0x27: return "stt";

			case 0x28: return "ldl";
			case 0x29: return "ldq";
			case 0x2A: return "ldl_l";
			case 0x2B: return "ldq_l";
			case 0x2C: return "stl";
			case 0x2D: return "stq";
			case 0x2E: return "stl_c";
			case 0x2F: return "stq_c";

			case 0x30: return "br";

			case 0x31: return "fbeq";
			case 0x32: return "fblt";
			case 0x33: return "fble";

			case 0x34: return "bsr";

			case 0x35: return "fbne";
			case 0x36: return "fbge";
			case 0x37: return "fbgt";

			case 0x38: return "blbc";
			case 0x39: return "beq";
			case 0x3A: return "blt";
			case 0x3B: return "ble";
			case 0x3C: return "blbs";
			case 0x3D: return "bne";
			case 0x3E: return "bge";
			case 0x3F: return "bgt";

			default: return "opc"+Format.hex(opCode);
		}
	}

	// qualifier text for floating-point operations ("u" for the underflow flag)

	public String uflagsText() {
		// Letters are appended in fixed order u, s, i; flags that are off add nothing. Example:
		// uvFlag = 1, sFlag = 1, iFlag = 0 give "us", and all three off give an empty string.
		String s = "";
		if (uvFlag != 0) {s = s + "u";}
		if (sFlag != 0)  {s = s + "s";}
		if (iFlag != 0)  {s = s + "i";}
		return s;
	}

	// qualifier text for floating-point conversions to integer ("v" for the overflow flag)

	public String vflagsText() {
		// Same as uflagsText except that bit 13 prints as "v"; the caller chooses between the two
		// by opcode and function, not by the flags.
		String s = "";
		if (uvFlag != 0) {s = s + "v";}
		if (sFlag != 0)  {s = s + "s";}
		if (iFlag != 0)  {s = s + "i";}
		return s;
	}

	// disassembler
	// (if a symbol table is supplied then it will be used to name branch targets)

	public String disassemble(long pc, SymbolEntryList symbolTable) {

		// Each opcode branch fills only the operands its form needs; the layout step below picks a
		// column layout from how many of operandA, operandB and operandC are non-null.
		StringBuffer t = new StringBuffer();

		// per-opcode variations of instruction text parts

		String ieeeFlags  = "";
		// A null operand means "absent"; operands must be filled in order A, B, C for the layout
		// step to work, since it checks C first, then B, then A.
		String operandA   = null;
		String operandB   = null;
		String operandC   = null;
		String roundText  = "";

		// Case groups with no statements fall through to the next body, so several opcodes share
		// one formatting branch.
		switch (opCode) {

			case 0x00: // call_pal

			case 0x02: // opc02
			case 0x03: // opc03
			case 0x04: // opc04
			case 0x05: // opc05
			case 0x06: // opc06
			case 0x07: // opc07

			// Opcodes with no known operand form show their whole 26-bit data field as 7 hex
			// digits.
			operandA = Format.hex(data,7);
			break;

			case 0x01: // call_xfc
			// For opcode 0x01 the 26-bit data field is turned into a name by XFC.xfcName.
			operandA = XFC.xfcName(data);
			break;

			case 0x08: // lda
			case 0x0A: // ldbu
			case 0x0B: // ldq_u
			case 0x0C: // ldwu
			case 0x0D: // stw
			case 0x0E: // stb
			case 0x0F: // stq_u

			case 0x1B: // hw_ld

			case 0x28: // ldl
			case 0x29: // ldq
			case 0x2A: // ldl_l
			case 0x2B: // ldq_l
			case 0x2C: // stl
			case 0x2D: // stq
			case 0x2E: // stl_c
			case 0x2F: // stq_c

			case 0x1F: // hw_st

			// Integer memory form: register A, then a signed hex displacement, with the base
			// register in parentheses unless regB is 31.
			operandA = "$"+Name.text (Name.NAME_INTEGERREG, regA);
			if (regB == 31) {
				if (memoryDisp >= 0) {
					operandB = "+"+Format.hex(memoryDisp,4);
				} else {
					// The displacement is negated so hex formatting prints a magnitude after an
					// explicit minus sign. Example: memoryDisp = -8 with regB = 30 gives "-" plus
					// 4-digit hex 8 plus "($" and the name of register 30 plus ")". A 16-bit
					// signed value cannot overflow when negated.
					operandB = "-"+Format.hex(-memoryDisp,4);
				}
			} else {
				if (memoryDisp >= 0) {
					operandB = "+"+Format.hex(memoryDisp,4)+"($"+Name.text (Name.NAME_INTEGERREG, regB)+")";
				} else {
					operandB = "-"+Format.hex(-memoryDisp,4)+"($"+Name.text (Name.NAME_INTEGERREG, regB)+")";
				}
			}
			break;

			case 0x09: // ldah
			operandA = "$"+Name.text (Name.NAME_INTEGERREG, regA);
			if (regB == 31) {
				if (memoryDisp >= 0) {
					// Same layout as the integer memory branch, but with an "H" written straight
					// after the displacement digits.
					operandB = "+"+Format.hex(memoryDisp,4)+"H";
				} else {
					operandB = "-"+Format.hex(-memoryDisp,4)+"H";
				}
			} else {
				if (memoryDisp >= 0) {
					operandB = "+"+Format.hex(memoryDisp,4)+"H"+"($"+Name.text (Name.NAME_INTEGERREG, regB)+")";
				} else {
					operandB = "-"+Format.hex(-memoryDisp,4)+"H"+"($"+Name.text (Name.NAME_INTEGERREG, regB)+")";
				}
			}
			break;

			case 0x10: // intA
			case 0x11: // intL
			case 0x12: // intS
			case 0x13: // intM
			// literalFlag has only the values 0 and 1, so the two cases cover every word; the
			// literal form shows the 8-bit literal as 2 hex digits in place of register B.
			switch (literalFlag) {
				case 0:
					operandA = "$"+Name.text (Name.NAME_INTEGERREG, regA);
					operandB = "$"+Name.text (Name.NAME_INTEGERREG, regB);
					operandC = "$"+Name.text (Name.NAME_INTEGERREG, regC);
					break;
				case 1:
					operandA = "$"+Name.text (Name.NAME_INTEGERREG, regA);
					operandB = Format.hex(literal,2);
					operandC = "$"+Name.text (Name.NAME_INTEGERREG, regC);
					break;
			}
			break;

			case 0x14: // ITFP
			switch (fOperateFunction) {
				case 0x04: // itofs
				case 0x14: // itoff
				case 0x24: // itoft
				// itofs, itoff and itoft read integer register A and write float register C, so
				// register B is not shown.
				operandA = "$"+Name.text (Name.NAME_INTEGERREG, regA);
				operandB = "$"+Name.text (Name.NAME_FLOATREG, regC);
				break;
				case 0x0A: // sqrtf
				case 0x0B: // sqrts
				case 0x2A: // sqrtg
				case 0x2B: // sqrtt
				// The square roots show rounding and u/s/i qualifiers after the mnemonic and take
				// only registers B and C.
				roundText = Format.roundingText (rounding);
				ieeeFlags = uflagsText();
				operandA = "$"+Name.text (Name.NAME_FLOATREG, regB);
				operandB = "$"+Name.text (Name.NAME_FLOATREG, regC);
				break;
				default:
				operandA = "$"+Name.text (Name.NAME_FLOATREG, regA);
				operandB = "$"+Name.text (Name.NAME_FLOATREG, regB);
				operandC = "$"+Name.text (Name.NAME_FLOATREG, regC);
				break;
			}
			break;

			case 0x15: // fltV
			switch (fOperateFunction) {
				case 0x1E: // cvtdg
				case 0x2C: // cvtgf
				case 0x2D: // cvtgd
				case 0x3C: // cvtqf
				case 0x3E: // cvtqg
				roundText = Format.roundingText (rounding);
				ieeeFlags = uflagsText();
				// Conversions show source B and destination C only. The other VAX-group operations
				// fall to the default below and show all three float registers, again with
				// rounding and qualifiers.
				operandA = "$"+Name.text (Name.NAME_FLOATREG, regB);
				operandB = "$"+Name.text (Name.NAME_FLOATREG, regC);
				break;
				default:
				roundText = Format.roundingText (rounding);
				ieeeFlags = uflagsText();
				operandA = "$"+Name.text (Name.NAME_FLOATREG, regA);
				operandB = "$"+Name.text (Name.NAME_FLOATREG, regB);
				operandC = "$"+Name.text (Name.NAME_FLOATREG, regC);
				break;
			}
			break;

			case 0x16: // fltI
			switch (fOperateFunction) {
				case 0x2C: // cvtts
				case 0x3C: // cvtqs
				case 0x3E: // cvtqt
				roundText = Format.roundingText (rounding);
				ieeeFlags = uflagsText();
				// In the IEEE group, conversions that produce a float get u-style qualifiers.
				operandA = "$"+Name.text (Name.NAME_FLOATREG, regB);
				operandB = "$"+Name.text (Name.NAME_FLOATREG, regC);
				break;
				case 0x2F: // cvttq
				roundText = Format.roundingText (rounding);
				// cvttq produces an integer result, so it gets the v-style qualifiers instead.
				ieeeFlags = vflagsText();
				operandA = "$"+Name.text (Name.NAME_FLOATREG, regB);
				operandB = "$"+Name.text (Name.NAME_FLOATREG, regC);
				break;
				default:
				roundText = Format.roundingText (rounding);
				ieeeFlags = uflagsText();
				operandA = "$"+Name.text (Name.NAME_FLOATREG, regA);
				operandB = "$"+Name.text (Name.NAME_FLOATREG, regB);
				operandC = "$"+Name.text (Name.NAME_FLOATREG, regC);
				break;
			}
			break;

			case 0x17: // fltL
			switch (fOperateFunction) {
				case 0x010: // cvtlq
				// cvtlq has no rounding or qualifier text; cvtql below adds v-style qualifiers but
				// still no rounding text.
				operandA = "$"+Name.text (Name.NAME_FLOATREG, regB);
				operandB = "$"+Name.text (Name.NAME_FLOATREG, regC);
				break;
				case 0x030: // cvtql
				ieeeFlags = vflagsText();
				operandA = "$"+Name.text (Name.NAME_FLOATREG, regB);
				operandB = "$"+Name.text (Name.NAME_FLOATREG, regC);
				break;
				case 0x024: // mt_fpcr
				// mt_fpcr shows only its source (register B) and mf_fpcr only its destination
				// (register C), giving a single-operand layout.
				operandA = "$"+Name.text (Name.NAME_FLOATREG, regB);
				break;
				case 0x025: // mf_fpcr
				operandA = "$"+Name.text (Name.NAME_FLOATREG, regC);
				break;
				default:
				operandA = "$"+Name.text (Name.NAME_FLOATREG, regA);
				operandB = "$"+Name.text (Name.NAME_FLOATREG, regB);
				operandC = "$"+Name.text (Name.NAME_FLOATREG, regC);
				break;
			}
			break;

			case 0x18: // misc
			// trapb and mb leave every operand null and so print the mnemonic followed by 36 blank
			// columns.
			switch (memoryFunction) {
				case 0x0000: // trapb
				case 0x4000: // mb
				break;
				case 0x8000: // fetch
				case 0xA000: // fetch_m
				operandA = "$"+Name.text (Name.NAME_INTEGERREG, regB);
				break;
				case 0xC000: // rpcc
				case 0xE000: // rc
				case 0xF000: // rs
				operandA = "$"+Name.text (Name.NAME_INTEGERREG, regA);
				break;
				default:
				operandA = Format.hex(data, 7);
				break;
			}
			break;

			case 0x19: // hw_mfpr
			case 0x1D: // hw_mtpr
			operandA = "$"+Name.text (Name.NAME_INTEGERREG, regA);
			if (regB == 31) {
				// For hw_mfpr and hw_mtpr the displacement goes to the one-argument Name.text
				// rather than being printed as hex; register B is added in parentheses unless it
				// is 31.
				operandB = Name.text (memoryDisp);
			} else {
				operandB = Name.text (memoryDisp)+"($"+Name.text (Name.NAME_INTEGERREG, regB)+")";
			}
			break;

			case 0x1A: // jump
			// Register B is always written in parentheses here, with no check for 31, unlike the
			// memory forms.
			operandA = "$"+Name.text (Name.NAME_INTEGERREG, regA);
			operandB = "($"+Name.text (Name.NAME_INTEGERREG, regB)+")";
			switch (jumpFunction) {
				case 0: // jmp
				case 1: // jsr
				// jmp and jsr show the hint as an absolute address, pc + 4*hint + 4. Example: pc =
				// 0x2000 and hint = 3 give 0x2000 + 12 + 4 = 0x2010.
				operandC = Format.hex(pc+4*hint+4,4);
				break;
				case 2: // ret
				case 3: // jsr_coroutine
				// ret and jsr_coroutine show the hint scaled by 4 without adding pc.
				operandC = Format.hex(4*hint,4);
				break;
			}
			break;

			case 0x1C: // FPTI
			switch (operateFunction) {

				case 0x00: // sextb
				case 0x01: // sextw

				case 0x30: // ctpop
				case 0x32: // ctlz
				case 0x33: // cttz
				case 0x34: // unpkbw
				case 0x35: // unpkbl
				case 0x36: // pkwb
				case 0x37: // pklb

				// The single-source operations show register B, or the literal when literalFlag is
				// 1, as source and register C as destination; register A is not shown.
				switch (literalFlag) {
					case 0:
						operandA = "$"+Name.text (Name.NAME_INTEGERREG, regB);
						operandB = "$"+Name.text (Name.NAME_INTEGERREG, regC);
						break;
					case 1:
						operandA = Format.hex(literal,2);
						operandB = "$"+Name.text (Name.NAME_INTEGERREG, regC);
						break;
				}
				break;

				case 0x70: // ftoit
				case 0x78: // ftois
				// ftoit and ftois move from float register A to integer register C.
				operandA = "$"+Name.text (Name.NAME_FLOATREG, regA);
				operandB = "$"+Name.text (Name.NAME_INTEGERREG, regC);
				break;

				default:
				// Every other function in this group, including perr and the min/max operations,
				// uses the three-operand integer layout with an optional literal.
				switch (literalFlag) {
					case 0:
						operandA = "$"+Name.text (Name.NAME_INTEGERREG, regA);
						operandB = "$"+Name.text (Name.NAME_INTEGERREG, regB);
						operandC = "$"+Name.text (Name.NAME_INTEGERREG, regC);
						break;
					case 1:
						operandA = "$"+Name.text (Name.NAME_INTEGERREG, regA);
						operandB = Format.hex(literal,2);
						operandC = "$"+Name.text (Name.NAME_INTEGERREG, regC);
						break;
				}
				break;
			}
			break;

			case 0x1E: // hw_rei
			break;

			case 0x20: // ldf
			case 0x21: // ldg
			case 0x22: // lds
			case 0x23: // ldt
			case 0x24: // stf
			case 0x25: // stg
			case 0x26: // sts
			case 0x27: // stt
			operandA = "$"+Name.text (Name.NAME_FLOATREG, regA);
			if (regB == 31) {
				if (memoryDisp >= 0) {
					operandB = "+"+Format.hex(memoryDisp,4);
				} else {
					operandB = "-"+Format.hex(-memoryDisp,4);
				}
			} else {
				if (memoryDisp >= 0) {
					operandB = "+"+Format.hex(memoryDisp,4)+"($"+Name.text (Name.NAME_INTEGERREG, regB)+")";
				} else {
					operandB = "-"+Format.hex(-memoryDisp,4)+"($"+Name.text (Name.NAME_INTEGERREG, regB)+")";
				}
			}
			break;

			case 0x30: // br
			case 0x34: // bsr

			case 0x38: // blbc
			case 0x39: // beq
			case 0x3A: // blt
			case 0x3B: // ble
			case 0x3C: // blbs
			case 0x3D: // bne
			case 0x3E: // bge
			case 0x3F: // bgt
			operandA = "$"+Name.text (Name.NAME_INTEGERREG, regA);
			// The branch target is the instruction after this one plus the word displacement.
			// Example: pc = 0x1000 and branchDisp = -2 give 0x1000 - 8 + 4 = 0xFFC. 4*branchDisp
			// fits in an int because branchDisp has only 21 bits.
			long address = pc+4*branchDisp+4;
			SymbolEntry symbol = null;
			if (symbolTable != null) {
				// Without a symbol table no lookup is made, and a failed lookup leaves symbol
				// null; both fall back to the raw hex address below.
				symbol = symbolTable.search(address);
			}
			if (symbol != null) {
				operandB = symbol.name(address);
			} else {
				// The fallback target is written as 6 hex digits.
				operandB = Format.hex(address,6);
			}
			break;

			case 0x31: // fbeq
			case 0x32: // fblt
			case 0x33: // fble

			case 0x35: // fbne
			case 0x36: // fbge
			case 0x37: // fbgt
			operandA = "$"+Name.text (Name.NAME_FLOATREG, regA);
			// Same target and symbol rule as the integer branches, with register A named as a
			// float register.
			long branchAddress = pc+4*branchDisp+4;
			SymbolEntry branchSymbol = null;
			if (symbolTable != null) {
				branchSymbol = symbolTable.search(branchAddress);
			}
			if (branchSymbol != null) {
				operandB = branchSymbol.name(branchAddress);
			} else {
				operandB = Format.hex(branchAddress,6);
			}
			break;

			default:
			operandA = Format.hex(data,7);
			break;
		}

		// instruction text: opcode and operands (aligned in columns)

		t.append (Format.left(opCodeText()+roundText+ieeeFlags,10));
		// Whatever the operand count, the operand columns always total 36 (12+12+12, 12+24 or 36),
		// so the lines of a listing stay aligned after the 10-column mnemonic.
		if (operandC != null) {
			t.append (Format.left(operandA+",",12));
			t.append (Format.left(operandB+",",12));
			t.append (Format.left(operandC,12));
		} else if (operandB != null) {
			t.append (Format.left(operandA+",",12));
			t.append (Format.left(operandB,24));
		} else if (operandA != null) {
			t.append (Format.left(operandA,36));
		} else {
			// With no operands the operand columns are still padded, so every line has the same
			// width.
			t.append (Format.left("",36));
		}

		// completed text

		return new String (t);
	}

	// assembling packed instructions from their fields

	// opcode and 26-bit data field
	public static int assembleJalvotix(int opCode, int data) {
		// Each Bits.setField call returns the word with one more field placed, starting from 0L;
		// the final long is narrowed to int. Positions: opcode at offset 26 width 6, data at
		// offset 0 width 26.
		return (int) Bits.setField(Bits.setField(0L, 26, 6, opCode), 0, 26, data);
	}

	// memory format: opcode, registers A and B, 16-bit displacement
	public static int assembleMemory(int opCode, int regA, int regB, int disp) {
		// Fields go at the same offsets the constructor reads: opcode 26, regA 21, regB 16, and
		// the displacement in the low 16 bits.
		return (int) Bits.setField(Bits.setField(Bits.setField(Bits.setField(0L, 26, 6, opCode), 21, 5, regA), 16, 5, regB), 0,
				16, disp);
	}

	// jump format: opcode, jump function, registers A and B
	public static int assembleJump(int opCode, int jumpFunction, int regA, int regB) {
		// The low 14 hint bits are left zero; only the 2-bit jump function at offset 14 is set
		// below the registers.
		return (int) Bits.setField(Bits.setField(Bits.setField(Bits.setField(0L, 26, 6, opCode), 21, 5, regA), 16, 5, regB), 14,
				2, jumpFunction);
	}

	// branch format: opcode, register A, 21-bit displacement
	public static int assembleBranch(int opCode, int regA, int disp) {
		// The 21-bit displacement fills bits 0 to 20 right under regA, matching the constructor's
		// signed branchDisp read.
		return (int) Bits.setField(Bits.setField(Bits.setField(0L, 26, 6, opCode), 21, 5, regA), 0, 21, disp);
	}

	// integer operate format with register B operand
	public static int assembleOperate(int opCode, int function, int regA, int regB, int regC) {
		// The function goes at offset 5 width 7 and the literal flag at bit 12 is written as 0
		// last, so disassemble treats bits 16 to 20 as register B.
		return (int) Bits.setField(Bits.setField(Bits.setField(Bits.setField(Bits.setField(Bits.setField(0L, 26, 6, opCode),
				5, 7, function), 21, 5, regA), 16, 5, regB), 0, 5, regC), 12, 1, 0L);
	}

	// integer operate format with 8-bit literal operand
	public static int assembleLiteralOperate(int opCode, int function, int regA, int literal, int regC) {
		// The literal takes offset 13 width 8, overlapping where register B would go, and bit 12
		// is set to 1 so decoding reads the literal instead of regB.
		return (int) Bits.setField(Bits.setField(Bits.setField(Bits.setField(Bits.setField(Bits.setField(0L, 26, 6, opCode),
				5, 7, function), 21, 5, regA), 13, 8, literal), 0, 5, regC), 12, 1, 1L);
	}

	// floating-point operate format with rounding and qualifier flags
	public static int assembleFOperate(int opCode, int function, int rounding, int uvFlag, int sFlag, int iFlag, int regA, int regB, int regC) {
		// The function here is 6 bits wide, matching fOperateFunction. Rounding sits at offset 11
		// and the u/v, s and i flags at bits 13, 14 and 15. Bit 12 is not set separately.
		return (int) Bits.setField(Bits.setField(Bits.setField(Bits.setField(Bits.setField(Bits.setField(Bits.setField(Bits.setField(Bits.setField(0L,
				26, 6, opCode), 5, 6, function), 11, 2, rounding), 13, 1, uvFlag), 14, 1, sFlag), 15, 1, iFlag), 21, 5, regA), 16, 5, regB), 0, 5, regC);
	}
}
