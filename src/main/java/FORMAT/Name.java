/*
 * Gives integer codes to named machine registers and state, and turns a code, optionally with an
 * index, into display text. text(int) matches single codes and then several ranges of numbered
 * slots. text(int,long) adds per-index names for integer and floating registers and kernel entry
 * slots, plus bracketed indexed forms, falling back to text(int) otherwise. A Name instance holds
 * one kind and index and formats them through text(int,long) on demand.
 */
package FORMAT;

public final class Name { 
	public static final int NAMEWIDTH= 8;
	
	// named registers
	public static final int NAME_PALREG= 0x0;
	/**
	 * Codes 0x0 to 0xe each map to one fixed string in text(int).
	 */
	public static final int NAME_CURRMODEREG= 0x1;
	public static final int NAME_ASNREG= 0x2;
	public static final int NAME_PALBASEREG= 0x3;
	public static final int NAME_PREVPCREG= 0x4;
	public static final int NAME_PREVPALREG= 0x5;
	public static final int NAME_PAGETABLEBASEREG= 0x6;
	public static final int NAME_KGPREG= 0x7;
	public static final int NAME_KSPREG= 0x8;
	public static final int NAME_USPREG= 0x9;
	public static final int NAME_VAREG= 0xa;
	public static final int NAME_ARITHSUMMARYREG= 0xb;
	public static final int NAME_REGISTERMASK= 0xc;
	public static final int NAME_DATASUMMARYREG= 0xd;
	public static final int NAME_NESTREG= 0xe;
	
	/**
	 * text(int) treats 0x100..0x11f as temporary slots, e.g. 0x105 gives "temp05", and
	 * 0x200..0x205 as kernel entry slots, e.g. 0x203 gives "kentry[entIF]".
	 */
	public static final int NAME_PALTEMPREG= 0x100;
	public static final int NAME_ENTREG= 0x200;
	
	public static final int NAME_ITB= 0x20;
	public static final int NAME_DTB= 0x21;
	public static final int NAME_ITBCONTROL= 0x22;
	public static final int NAME_DTBCONTROL= 0x23;
	public static final int NAME_TLBTAGREG= 0x24;
	
	/**
	 * text(int,long) renders VIRTPAGE and PTE with a bracketed hex index, while MRU has only its
	 * fixed name.
	 */
	public static final int NAME_MRU= 0x300;
	public static final int NAME_VIRTPAGE= 0x400;
	public static final int NAME_PTE= 0x500;
	
	public static final int NAME_INTERRUPTREQUEST= 0x30;
	public static final int NAME_INTERRUPTENABLE= 0x31;
	public static final int NAME_RXDBREG= 0x32;
	public static final int NAME_TXDBREG= 0x33;
	public static final int NAME_CLOCKREG= 0x34;
	
	public static final int NAME_FPCREG= 0x40;
	public static final int NAME_PCREG= 0x41;
	public static final int NAME_INTEGERREG= 0x42;
	public static final int NAME_FLOATREG= 0x43;
	
	/**
	 * text(int) recognises eight slots above each save base and appends the offset as two hex
	 * digits; e.g. 0x703 gives "ksp03".
	 */
	public static final int NAME_SAVPTBREG= 0x600; // save ptbr in this range
	public static final int NAME_SAVKSPREG= 0x700; // save ksp in this range
	public static final int NAME_SAVUSPREG= 0x800; // save usp in this range
	/**
	 * With an index, this kind prints only the index as eight hex digits, with no prefix.
	 */
	public static final int NAME_MEMORY= 0x900;

	// kernel entry subcodes
	public static final int ENT_INTREG= 0;
	/**
	 * Offsets from NAME_ENTREG; text(NAME_ENTREG, n) names each of these six.
	 */
	public static final int ENT_ARITHREG= 1;
	public static final int ENT_MMREG= 2;
	public static final int ENT_IFREG= 3;
	public static final int ENT_UNAREG= 4;
	public static final int ENT_SYSREG= 5;
	
	// integer register names
	public static final int V0= 0x0;
	/**
	 * These numbers equal the index cases under NAME_INTEGERREG in text(int,long); e.g. RA is 0x1a
	 * and prints as "ra".
	 */
	public static final int T0= 0x1;
	public static final int T1= 0x2;
	public static final int T2= 0x3;
	public static final int T3= 0x4;
	public static final int T4= 0x5;
	public static final int T5= 0x6;
	public static final int T6= 0x7;
	public static final int T7= 0x8;
	public static final int S0= 0x9;
	public static final int S1= 0xa;
	public static final int S2= 0xb;
	public static final int S3= 0xc;
	public static final int S4= 0xd;
	public static final int S5= 0xe;
	public static final int FP= 0xf;
	public static final int A0= 0x10;
	public static final int A1= 0x11;
	public static final int A2= 0x12;
	public static final int A3= 0x13;
	public static final int A4= 0x14;
	public static final int A5= 0x15;
	public static final int T8= 0x16;
	public static final int T9= 0x17;
	public static final int T10= 0x18;
	public static final int T11= 0x19;
	public static final int RA= 0x1a;
	public static final int PV= 0x1b;
	public static final int AT= 0x1c;
	public static final int GP= 0x1d;
	public static final int SP= 0x1e;
	public static final int ZERO= 0x1f;

	// floating register names
	public static final int FV0= 0x0;
	/**
	 * These match the NAME_FLOATREG index cases, except that 0x1f prints as "f0.0".
	 */
	public static final int FV1= 0x1;
	public static final int FS0= 0x2;
	public static final int FS1= 0x3;
	public static final int FS2= 0x4;
	public static final int FS3= 0x5;
	public static final int FS4= 0x6;
	public static final int FS5= 0x7;
	public static final int FS6= 0x8;
	public static final int FS7= 0x9;
	public static final int FT0= 0xa;
	public static final int FT1= 0xb;
	public static final int FT2= 0xc;
	public static final int FT3= 0xd;
	public static final int FT4= 0xe;
	public static final int FT5= 0xf;
	public static final int FA0= 0x10;
	public static final int FA1= 0x11;
	public static final int FA2= 0x12;
	public static final int FA3= 0x13;
	public static final int FA4= 0x14;
	public static final int FA5= 0x15;
	public static final int FT6= 0x16;
	public static final int FT7= 0x17;
	public static final int FT8= 0x18;
	public static final int FT9= 0x19;
	public static final int FT10= 0x1a;
	public static final int FT11= 0x1b;
	public static final int FT12= 0x1c;
	public static final int FT13= 0x1d;
	public static final int FT14= 0x1e;
	public static final int FZERO= 0x1f;

	/**
	 * Exact codes are tried first and ranges only in the default branch; any code matching neither
	 * prints as four hex digits, so only its low 16 bits show, e.g. 0x12345 gives "2345".
	 */
	public static final String text(int kind) {
	 	switch (kind){
			case NAME_ASNREG:
				return "asn";
			case NAME_ARITHSUMMARYREG:
				return "arithSum";
			case NAME_CLOCKREG:
				return "clock";
			case NAME_CURRMODEREG:
				return "currMode";
			case NAME_DATASUMMARYREG:
				return "dataSum";
			case NAME_DTB:
				return "dtb";
			case NAME_DTBCONTROL:
				return "dtbcontrol";
			case NAME_FPCREG:
				return "fpcr";
			case NAME_ITB:
				return "itb";
			case NAME_ITBCONTROL:
				return "itbcontrol";
			case NAME_INTERRUPTENABLE:
				return "intEnb";
			case NAME_INTERRUPTREQUEST:
				return "intReq";
			case NAME_KGPREG:
				return "kgp";		
			case NAME_KSPREG:
				return "ksp";	
			case NAME_NESTREG:
				return "nest";
			case NAME_PAGETABLEBASEREG:
				return "ptbr";
			case NAME_PALREG:
				return "palMode";
			case NAME_PALBASEREG:
				return "palBase";
			case NAME_PCREG:
				return "pc";
			case NAME_PREVPCREG:
				return "prevPC";
			case NAME_PREVPALREG:
				return "prevPAL";
			case NAME_REGISTERMASK:
				return "regMask";
			case NAME_RXDBREG:
				return "receive";
			case NAME_TLBTAGREG:
				return "TLBTag";
			case NAME_TXDBREG:
				return "transmit";
			case NAME_USPREG:
				return "usp";
			case NAME_VAREG:
				return "virtAddr";
			case NAME_INTEGERREG:
				return "intreg";
			case NAME_FLOATREG:
				return "fltreg";
			case NAME_MRU:
				return "mru";
			case NAME_VIRTPAGE:
				return "virt";
			case NAME_PTE:
				return "pte";
			case NAME_MEMORY:
				return "mem";
			default: {
				// Each of these ranges is disjoint from the others and from the exact codes, so
				// their order does not change the result.
				if (kind>=NAME_PALTEMPREG && kind <NAME_PALTEMPREG+0x20)
					return "temp" + Format.hex(kind-NAME_PALTEMPREG, 2);
				else if (kind>=NAME_ENTREG && kind <NAME_ENTREG+6)
					return "kentry[" + text(NAME_ENTREG, kind-NAME_ENTREG) + "]";
				else if (kind>=NAME_SAVPTBREG && kind<NAME_SAVPTBREG+8)
					return "ptbr" + Format.hex(kind-NAME_SAVPTBREG, 2);
				else if (kind>=NAME_SAVKSPREG && kind<NAME_SAVKSPREG+8)
					return "ksp" + Format.hex(kind-NAME_SAVKSPREG, 2);
				else if (kind>=NAME_SAVUSPREG && kind<NAME_SAVUSPREG+8)
					return "usp" + Format.hex(kind-NAME_SAVUSPREG, 2);
				else
					return Format.hex(kind, 4);
			}
		}
	}

	/**
	 * The index is used only for the kinds listed here; any other kind ignores it and returns
	 * text(kind).
	 */
	public static final String text(int kind, long index) {
		switch (kind) {
			case NAME_FLOATREG:
				// The index is cast to int, so only its low 32 bits pick a case; an out-of-range
				// index prints in decimal, e.g. "fltreg[40]".
				switch ((int) index) {
					case 0x0:
						return "fv0";
					case 0x1:
						return "fv1";
					case 0x2:
						return "fs0";
					case 0x3:
						return "fs1";
					case 0x4:
						return "fs2";
					case 0x5:
						return "fs3";
					case 0x6:
						return "fs4";
					case 0x7:
						return "fs5";
					case 0x8:
						return "fs6";
					case 0x9:
						return "fs7";
					case 0xa:
						return "ft0";
					case 0xb:
						return "ft1";
					case 0xc:
						return "ft2";
					case 0xd:
						return "ft3";
					case 0xe:
						return "ft4";
					case 0xf:
						return "ft5";
					case 0x10:
						return "fa0";
					case 0x11:
						return "fa1";
					case 0x12:
						return "fa2";
					case 0x13:
						return "fa3";
					case 0x14:
						return "fa4";
					case 0x15:
						return "fa5";
					case 0x16:
						return "ft6";
					case 0x17:
						return "ft7";
					case 0x18:
						return "ft8";
					case 0x19:
						return "ft9";
					case 0x1a:
						return "ft10";
					case 0x1b:
						return "ft11";
					case 0x1c:
						return "ft12";
					case 0x1d:
						return "ft13";
					case 0x1e:
						return "ft14";
					case 0x1f:
						return "f0.0";
					default:
						return text(kind)+"["+index+"]";
				}
			case NAME_PALTEMPREG:
				// Long.toHexString prints a negative index as its sixteen-digit two's-complement
				// form.
				return "temp["+ Long.toHexString(index) +"]";
			case NAME_ENTREG:
				switch ((int) index) {
					case ENT_INTREG:
						return "entInt";
					case ENT_ARITHREG:
						return "entArith";
					case ENT_MMREG:
						return "entMM";
					case ENT_IFREG:
						return "entIF";
					case ENT_UNAREG:
						return "entUna";
					case ENT_SYSREG:
						return "entSys";
					default:
						// Unknown entry slots show their index in decimal, e.g. "kentry[9]".
						return "kentry["+index+"]";
				}
			case NAME_INTEGERREG:
				switch ((int) index) {
					case 0x0:
						return "v0";
					case 0x1:
						return "t0";
					case 0x2:
						return "t1";
					case 0x3:
						return "t2";
					case 0x4:
						return "t3";
					case 0x5:
						return "t4";
					case 0x6:
						return "t5";
					case 0x7:
						return "t6";
					case 0x8:
						return "t7";
					case 0x9:
						return "s0";
					case 0xa:
						return "s1";
					case 0xb:
						return "s2";
					case 0xc:
						return "s3";
					case 0xd:
						return "s4";
					case 0xe:
						return "s5";
					case 0xf:
						return "fp";
					case 0x10:
						return "a0";
					case 0x11:
						return "a1";
					case 0x12:
						return "a2";
					case 0x13:
						return "a3";
					case 0x14:
						return "a4";
					case 0x15:
						return "a5";
					case 0x16:
						return "t8";
					case 0x17:
						return "t9";
					case 0x18:
						return "t10";
					case 0x19:
						return "t11";
					case 0x1a:
						return "ra";
					case 0x1b:
						return "pv";
					case 0x1c:
						return "at";
					case 0x1d:
						return "gp";
					case 0x1e:
						return "sp";
					case 0x1f:
						return "zero";
					default:
						return text(kind)+"["+index+"]";
				}
			case NAME_MEMORY:
				// Eight digits show only the low 32 bits of the address.
				return Format.hex(index, 8);
			case NAME_SAVPTBREG:
				// Like PTE, VIRTPAGE and the other save kinds below, the index prints as lowercase
				// hex without padding, e.g. "ptbr[3]".
				return "ptbr["+ Long.toHexString(index) +"]";
			case NAME_PTE:
				return "pte["+ Long.toHexString(index) +"]";
			case NAME_VIRTPAGE:
				return "virt["+ Long.toHexString(index) +"]";
			case NAME_SAVKSPREG:
				return "ksp["+ Long.toHexString(index) +"]";
			case NAME_SAVUSPREG:
				return "usp["+ Long.toHexString(index) +"]";
			default:
				return text(kind);
		}
	}
 
	/**
	 * Set only by the constructors, so text() always reflects the values given at construction.
	 */
	private int kind;
	private long index;

	public Name(int kind, long index) {
		this.kind= kind;
		this.index= index;
	}

	/**
	 * The index defaults to 0, which matters only for kinds that text(int,long) indexes, such as
	 * NAME_INTEGERREG giving "v0".
	 */
	public Name(int kind) {
		this(kind, 0L);
	}
	
	public String text() {
		return text(kind, index);
	}
}
