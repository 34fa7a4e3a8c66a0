/*
 * Tests the assembler in three ways. A batch run of the example program checks its stdout and
 * stderr. A direct assembly of forms.pal.s compares each emitted instruction word with a
 * hand-encoded table. A batch run of bad.pal.s checks that each error is reported with its file
 * and line. The middle test reads instructions out of the assembled image through word, which cuts
 * one 32-bit instruction out of the quadword holding it.
 */
package ASSEMBLER;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import ASSEMBLER.PARSER.AssembleCodeFile;

import EXECUTION.EXECUTE.Simulator;
import EXECUTION.FILE.FileName;

import SIMULATOR.BatchRun;

public class AssemblerTest {

	@Test
	public void exampleGreetsThenCopiesItsInputInBatchMode() throws Throwable {
		// The second argument is the program's standard input, so the expected stdout is the
		// greeting followed by the two input lines written back.
		BatchRun run = BatchRun.run(new File("examples/hello.config"), "one\ntwo\n");
		assertEquals("Hello from the user program!\none\ntwo\n", run.out);
		assertTrue(run.err, run.err.contains("Assembling USER file"));
		assertTrue(run.err, run.err.trim().endsWith("Exiting..."));
	}

	@Test
	public void eachInstructionFormAndAnImportAssembleToTheirEncodings() throws Throwable {
		Simulator.startup();    // the tables and windows that assembling reports to
		AssembleCodeFile code = new AssembleCodeFile(new FileName(new File("src/test/resources/asm/forms.pal.s").getAbsolutePath()), 3);
		// Entry i is checked at byte address 4 * i, one 4-byte instruction after another. The bne
		// targets itself, so its displacement, counted from the next instruction, is -1, and that
		// fills the low 21 bits with ones.
		int[] expected = {
			0xA4220008, // ldq $1, 8($2)
			0x40220403, // addq $1, $2, $3
			0x4020B403, // addq $1, 5, $3
			0x48220D43, // extlh $1, $2, $3
			0x702207C3, // maxsb8 $1, $2, $3
			0xF43FFFFF, // bne $1, here (itself)
			0x6B5B4000, // jsr $26, ($27)
			0x47FF0404, // bis $31, $31, $4
			0x43E50406, // addq $31, $5, $6
			0xA4FD0000, // ldq $7, 0($29), the first global table entry
			0x58221403, // addt $1, $2, $3
			0x5BE11402, // addt $31, $1, $2
			0x5BFF1403, // addt $31, $31, $3
			0x5C220403, // cpys $1, $2, $3
			0x503F0482, // itoft $1, $2
			0x00000083, // call_pal 0x83
			0x78000000, // hw_rei
			0x6BFA8000, // ret $31, ($26), imported
		};
		for (int i = 0; i < expected.length; i++) {
			// Comparing hex strings makes a failure show both encodings readably.
			assertEquals("instruction " + i, Integer.toHexString(expected[i]), Integer.toHexString(word(code, 4 * i)));
		}
		// The ldq $7 entry reads offset 0 from $29, and that first global table quadword must hold
		// this constant.
		assertEquals(0x123456789L, code.data(code.memoryGlobalTableStart()));
	}

	@Test
	public void syntaxErrorUnknownMnemonicAndOperandCountAreReportedWithFileAndLine() throws Throwable {
		BatchRun run = BatchRun.run(new File("src/test/resources/asm/bad.config"), "");
		assertTrue(run.err, run.err.contains("bad.pal.s : 3 : "));
		assertTrue(run.err, run.err.contains("bad.pal.s : 4 : Invalid opcode \"frob\""));
		assertTrue(run.err, run.err.contains("bad.pal.s : 5 : Invalid number of operands"));
		assertTrue(run.err, run.err.contains("Error in compilation of"));
		assertEquals("", run.out);
	}

	/**
	 * Masking with ~7 picks the aligned quadword, and shifting by 8 bits per byte of offset brings
	 * the wanted longword to the low end. For example, address 12 reads quadword 8 shifted right
	 * 32 bits, which is table entry 3.
	 */
	private static int word(AssembleCodeFile code, long address) throws Throwable {
		return (int) (code.data(address & ~7L) >>> (8 * (address & 7L)));
	}
}
