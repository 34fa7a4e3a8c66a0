package ALU.FLOAT;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

import SIMULATOR.BatchRun;

public class FloatInstructionsTest {

	@Test
	public void operatesMovesAndClearGiveTheirResultsAndDivideByZeroTraps() throws Exception {
		BatchRun run = BatchRun.run(new File("src/test/resources/xfc/float.config"), "");
		// addt, mult and subt rounded to even, divt, fmov and fneg, cmptlt, fclr then divt
		assertEquals("4" + "8" + "3" + "1" + "2" + "!", run.out);
	}
}
