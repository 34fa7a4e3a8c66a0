/*
 * Builds one static table from mnemonic strings to JalvotixInfo encodings and answers lookups from
 * it. createTable fills the table through one private helper per instruction format, and each
 * helper stores a new object of the matching JalvotixInfo class; search reads the table.
 * createTable has to run before search, since until then the table is empty and every lookup
 * returns null. Several names map to the same opcode and function pair, such as bis and or, so an
 * encoding does not identify a single name. Because the table is static, one fill serves all
 * callers.
 */
package ASSEMBLER.ASSEM;

import java.util.Hashtable;

/**
 * Maps each mnemonic to the JalvotixInfo that encodes it. Lookup is by exact string, so a name must
 * match an entry below character for character.
 */
public final class JalvotixTable {

  /**
   * Shared by all callers and filled only by createTable. It is a raw Hashtable with String keys
   * and JalvotixInfo values.
   */
  private static Hashtable jalvotixTable = new Hashtable();

  /**
   * Returns null for any name that createTable did not add; a null s makes Hashtable.get throw
   * NullPointerException.
   */
  public static JalvotixInfo search(String s)
  {
    return (JalvotixInfo) jalvotixTable.get(s);
  }

  /**
   * Running this again puts a fresh object under each name, so the entry count stays the same. Put
   * order matters only for a name added twice, where the later put wins.
   */
  public static void createTable()
  {
    // These entries carry only an opcode, here 0 to 7, with no function code.
    addSimple("call_pal", 0);
    addSimple("call_xfc", 1);
    addSimple("opc02", 2);
    addSimple("opc03", 3);
    addSimple("opc04", 4);
    addSimple("opc05", 5);
    addSimple("opc06", 6);
    addSimple("opc07", 7);

    // Memory entries also carry only an opcode: 8 to 15 here, and the rest of this format appears
    // further down under 25, 27, 29 and 31 to 47.
    addMemory("lda",    8);
    addMemory("ldah",   9);
    addMemory("ldbu",  10);
    addMemory("ldq_u", 11);
    addMemory("ldwu",  12);
    addMemory("stw",   13);
    addMemory("stb",   14);
    addMemory("stq_u", 15);

    // Operate entries pair an opcode with a function code, so one opcode serves many names: addl
    // and addq are both opcode 16 and differ only in function 0 versus 32. This short form passes
    // no register flags, leaving them to the JalvotixInfoOperate constructor.
    addOperate("addl",   16,  0);
    addOperate("s4addl", 16,  2);
    addOperate("subl",   16,  9);
    addOperate("s4subl", 16, 11);
    addOperate("cmpbge", 16, 15);
    addOperate("s8addl", 16, 18);
    addOperate("s8subl", 16, 27);
    addOperate("cmpult", 16, 29);
    addOperate("addq",   16, 32);
    addOperate("s4addq", 16, 34);
    addOperate("subq",   16, 41);
    addOperate("s4subq", 16, 43);
    addOperate("cmpeq",  16, 45);
    addOperate("s8addq", 16, 50);
    addOperate("s8subq", 16, 59);
    addOperate("cmpule", 16, 61);
    addOperate("addlv",  16, 64);
    addOperate("sublv",  16, 73);
    addOperate("cmplt",  16, 77);
    addOperate("addqv",  16, 96);
    addOperate("cmple",  16, 109);
    addOperate("subqv",  16, 105);
    // bic and andnot, bis and or, and eqv and xornot each share one encoding, so either name of a
    // pair yields the same opcode and function.
    addOperate("and",   17,  0);
    addOperate("bic",   17,  8);
    addOperate("andnot",17,  8);
    addOperate("cmovlbs",17, 20);
    addOperate("cmovlbc",17, 22);
    addOperate("bis",   17, 32);
    addOperate("or",    17, 32);
    addOperate("cmoveq", 17, 36);
    addOperate("cmovne", 17, 38);
    addOperate("ornot", 17, 40);
    addOperate("xor",   17, 64);
    addOperate("cmovlt", 17, 68);
    addOperate("cmovge", 17, 70);
    addOperate("eqv",   17, 72);
    addOperate("xornot",17, 72);
    addOperate("cmovgt", 17, 102);
    addOperate("cmovle",17, 100);
    addOperate("mskbl", 18, 2);
    addOperate("extbl", 18, 6);
    addOperate("insbl", 18, 11);
    addOperate("mskwl", 18, 18);
    addOperate("extwl", 18, 22);
    addOperate("inswl", 18, 27);
    addOperate("mskll", 18, 34);
    addOperate("extll", 18, 38);
    addOperate("insll", 18, 43);
    addOperate("zap",   18, 48);
    addOperate("zapnot",18, 49);
    addOperate("mskql", 18, 50);
    addOperate("srl",   18, 52);
    addOperate("extql", 18, 54);
    addOperate("sll",   18, 57);
    addOperate("insql", 18, 59);
    addOperate("sra",   18, 60);
    addOperate("mskwh", 18, 82);
    addOperate("inswh", 18, 87);
    addOperate("extwh", 18, 90);
    addOperate("extlh", 18, 106);
    addOperate("msklh", 18, 98);
    addOperate("inslh", 18, 103);
    addOperate("extqh", 18, 122);
    addOperate("mskqh", 18, 114);
    addOperate("insqh", 18, 119);
    addOperate("mull",   19,  0);
    addOperate("mulq",   19, 32);
    addOperate("umulh",  19, 48);
    addOperate("mullv",  19, 64);
    addOperate("mulqv",  19, 96);
    addOperate("divl",   19, 112);
    addOperate("divlu",  19, 113);
    addOperate("divq",   19, 114);
    addOperate("divqu",  19, 115);
    addOperate("modl",   19, 116);
    addOperate("modlu",  19, 117);
    addOperate("modq",   19, 118);
    addOperate("modqu",  19, 119);

    // The booleans are useAReg, useBReg and useCReg, in that order: the itof entries mark only the
    // a and c registers as used, and the sqrt entries only b and c.
    addFOperate("itofs", 20,  4, true, false, true);
    addFOperate("itoff", 20, 20, true, false, true);
    addFOperate("itoft", 20, 36, true, false, true);
    addFOperate("sqrtf", 20, 10, false, true, true);
    addFOperate("sqrts", 20, 11, false, true, true);
    addFOperate("sqrtg", 20, 42, false, true, true);
    addFOperate("sqrtt", 20, 43, false, true, true);

    // The same three flags apply to integer operates (useRa, useRb, useRc); these entries mark Ra
    // unused, while perr and the min and max entries take the short form.
    addOperate("sextb", 28, 0, false, true, true);
    addOperate("sextw", 28, 1, false, true, true);
    addOperate("ctpop", 28, 48, false, true, true);
    addOperate("perr",  28, 49);
    addOperate("ctlz",  28, 50, false, true, true);
    addOperate("cttz",  28, 51, false, true, true);
    addOperate("unpkbw", 28, 52, false, true, true);
    addOperate("unpkbl", 28, 53, false, true, true);
    addOperate("pkwb",   28, 54, false, true, true);
    addOperate("pklb",   28, 55, false, true, true);
    addOperate("minsb8", 28, 56);
    addOperate("minsw4", 28, 57);
    addOperate("minub8", 28, 58);
    addOperate("minuw4", 28, 59);
    addOperate("maxsb8", 28, 62);
    addOperate("maxsw4", 28, 63);
    addOperate("maxub8", 28, 60);
    addOperate("maxuw4", 28, 61);
    
    // 0x70 and 0x78 are functions 112 and 120; these two mark Rb unused instead of Ra.
    addOperate("ftoit", 28, 0x70, true, false, true);
    addOperate("ftois", 28, 0x78, true, false, true);

    addFOperate("addf", 21,  0);
    addFOperate("subf", 21,  1);
    addFOperate("mulf", 21,  2);
    addFOperate("divf", 21,  3);
    addFOperate("addg", 21, 32);
    addFOperate("subg", 21, 33);
    addFOperate("mulg", 21, 34);
    addFOperate("divg", 21, 35);
    addFOperate("cmpgeq", 21,165);
    addFOperate("cmpglt", 21,166);
    addFOperate("cmpgle", 21,167);
    // The cvt entries, like the sqrt ones, mark only the b and c registers as used.
    addFOperate("cvtdg", 21,30, false, true, true);
    addFOperate("cvtgf", 21,44, false, true, true);
    addFOperate("cvtgd", 21,45, false, true, true);
    addFOperate("cvtqf", 21,60, false, true, true);
    addFOperate("cvtqg", 21,62, false, true, true);

    addFOperate("adds",   22,  0);
    addFOperate("subs",   22,  1);
    addFOperate("muls",   22,  2);
    addFOperate("divs",   22,  3);
    addFOperate("addt",   22, 32);
    addFOperate("subt",   22, 33);
    addFOperate("mult",   22, 34);
    addFOperate("divt",   22, 35);
    addFOperate("cmptun", 22, 36);
    addFOperate("cmpteq", 22, 37);
    addFOperate("cmptlt", 22, 38);
    addFOperate("cmptle", 22, 39);
    addFOperate("cvtts",  22, 44, false, true, true);
    addFOperate("cvttq",  22, 47, false, true, true);
    addFOperate("cvtqs",  22, 60, false, true, true);
    addFOperate("cvtqt",  22, 62, false, true, true);    
    addFOperate("cpys",   23, 32);
    addFOperate("cpysn",  23, 33);
    addFOperate("cpyse",  23, 34);
    addFOperate("fcmoveq", 23,42);
    addFOperate("fcmovne", 23,43);
    addFOperate("fcmovlt", 23,44);
    addFOperate("fcmovge", 23,45);
    addFOperate("fcmovle", 23,46);
    addFOperate("fcmovgt", 23,47);
    addFOperate("cvtlq", 23,16, false, true, true);
    addFOperate("cvtql", 23,48, false, true, true);
    // mt_fpcr sets only useBReg and is the single floating entry with useCReg false; mf_fpcr sets
    // only useCReg.
    addFOperate("mt_fpcr", 23,36, false, true, false);
    addFOperate("mf_fpcr", 23,37, false, false, true);

    // Function entries keep opcode 24 and put the distinguishing value in the function argument,
    // written in hex: 0x8000 is 32768 and 0x0000 is 0.
    addFunction("fetch",   24,    0x8000);
    addFunction("fetch_m", 24,    0xA000);
    addFunction("mb",      24,    0x4000);
    addFunction("rpcc",    24,    0xC000);
    addFunction("rc",      24,    0xE000);
    addFunction("rs",      24,    0xF000);
    addFunction("trapb",   24,    0x0000);

    // hw_mfpr, hw_ld, hw_mtpr and hw_st use the memory form with opcodes 25, 27, 29 and 31, placed
    // among the jump and hw_rei entries so this stretch runs in opcode order.
    addMemory("hw_mfpr", 25);

    // The four jump names share opcode 26 and differ only in function 0 to 3.
    addJump("jmp",          26,    0);
    addJump("jsr",          26,    1);
    addJump("ret",          26,    2);
    addJump("jsr_coroutine",26,    3);

    addMemory("hw_ld",     27);
    addMemory("hw_mtpr",   29);

    // Like the simple entries, this one has only an opcode, 30, but it is stored as a
    // JalvotixInfoREI.
    addREI("hw_rei",       30);

    addMemory("hw_st",     31);
    addMemory("ldf",       32);
    addMemory("ldg",       33);
    addMemory("lds",       34);
    addMemory("ldt",       35);
    addMemory("stf",       36);
    addMemory("stg",       37);
    addMemory("sts",       38);
    addMemory("stt",       39);
    addMemory("ldl",       40);
    addMemory("ldq",       41);
    addMemory("ldl_l",     42);
    addMemory("ldq_l",     43);
    addMemory("stl",       44);
    addMemory("stq",       45);
    addMemory("stl_c",     46);
    addMemory("stq_c",     47);

    // Branch entries carry only an opcode, with one name for each of 48 to 63.
    addBranch("br",        48);
    addBranch("fbeq",      49);
    addBranch("fblt",      50);
    addBranch("fble",      51);
    addBranch("bsr",       52);
    addBranch("fbne",      53);
    addBranch("fbge",      54);
    addBranch("fbgt",      55);
    addBranch("blbc",      56);
    addBranch("beq",       57);
    addBranch("blt",       58);
    addBranch("ble",       59);
    addBranch("blbs",      60);
    addBranch("bne",       61);
    addBranch("bge",       62);
    addBranch("bgt",       63);
    
    // These are stored as JalvotixInfoLoadImm, so ldiq and ldq share opcode 41 but search returns
    // objects of different classes for them.
    addLoadImm("ldiq",  41);	// ldiq uses the ldq opcode
    addLoadImm("ldit",  35);	// ldit uses the ldt opcode

    // These aliases reuse an existing operate encoding and differ only in the JalvotixInfo class
    // stored for them. mov is 16/32 like addq, negq is 16/41 like subq, and not is 17/40 like
    // ornot.
    addMove("mov",16, 32);
    addMove("negq",16, 41);
    // negl, negqv and neglv likewise reuse subl (16/9), subqv (16/105) and sublv (16/73).
    addMove("negl",16, 9);
    addMove("negqv",16, 105);
    addMove("neglv",16, 73);
    addMove("not",17, 40);

    // clr takes 17/32, the encoding stored for bis and or, as a JalvotixInfoClear.
    addClear("clr", 17, 32);

    // The floating aliases reuse opcode 22 encodings: fmov and fclr match addt (22/32), negt and
    // fneg both match subt (22/33), and negs matches subs (22/1).
    addFMove("fmov", 22, 32);
    addFMove("negt", 22, 33);
    addFMove("negs", 22, 1);
    addFMove("fneg", 22, 33);
    addFClear("fclr", 22, 32);
  }

  /**
   * Each helper below wraps one JalvotixInfo subclass. A put with a name already present overwrites
   * the earlier entry.
   */
  private static void addSimple(String name, int opcode)
  {
    jalvotixTable.put(name, new JalvotixInfoSimple(opcode));
  }

  private static void addREI(String name, int opcode)
  {
    jalvotixTable.put(name, new JalvotixInfoREI(opcode));
  }

  private static void addMemory(String name, int opcode)
  {
    jalvotixTable.put(name, new JalvotixInfoMemory(opcode));
  }

  private static void addLoadImm(String name, int opcode)
  {
    jalvotixTable.put(name, new JalvotixInfoLoadImm(opcode));
  }
  private static void addFunction(String name, int opcode, int function)
  {
    jalvotixTable.put(name, new JalvotixInfoFunction(opcode, function));
  }

  private static void addJump(String name, int opcode, int function)
  {
    jalvotixTable.put(name, new JalvotixInfoJump(opcode, function));
  }

  private static void addOperate(String name, int opcode, int function)
  {
    jalvotixTable.put(name, new JalvotixInfoOperate(opcode, function));
  }

  /**
   * This overload is used where a register is marked unused; the flags go straight to the
   * constructor.
   */
  private static void addOperate(String name, int opcode, int function, boolean useRa, boolean useRb, boolean useRc)
  {
    jalvotixTable.put(name, new JalvotixInfoOperate(opcode, function, useRa, useRb, useRc));
  }

  private static void addMove(String name, int opcode, int function)
  {
    jalvotixTable.put(name, new JalvotixInfoMove(opcode, function));
  }

  private static void addClear(String name, int opcode, int function)
  {
    jalvotixTable.put(name, new JalvotixInfoClear(opcode, function));
  }

   /**
    * Short form for names with no register flags; the overload below takes useAReg, useBReg and
    * useCReg.
    */
   private static void addFOperate(String name, int opcode, int function)
  {
    jalvotixTable.put(name, new JalvotixInfoFOperate(opcode, function));
  }

  private static void addFOperate(String name, int opcode, int function, boolean useAReg, boolean useBReg, boolean useCReg)
  {
    jalvotixTable.put(name, new JalvotixInfoFOperate(opcode, function, useAReg, useBReg, useCReg));
  }

  private static void addFMove(String name, int opcode, int function)
  {
    jalvotixTable.put(name, new JalvotixInfoFMove(opcode, function));
  }

  private static void addFClear(String name, int opcode, int function)
  {
    jalvotixTable.put(name, new JalvotixInfoFClear(opcode, function));
  }

  private static void addBranch(String name, int opcode)
  {
    jalvotixTable.put(name, new JalvotixInfoBranch(opcode));
  }
}
