package ALU.FLOAT;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

import SIMULATOR.BatchRun;

public class FloatInstructionsTest {

	@Test
	public void operatesMovesAndClearGiveTheirResultsAndDivideByZeroTraps() throws Exception {
		BatchRun run = BatchRun.run(new File("src/test/resources/xfc/float.config"), "");
		// addt, mult and subt rounded to even, divt, fmov and fneg, cmptlt, fclr then divt; then
		// -1.5/0 below 1.5, 1.5 below infinity, addt rounding up to 2, stf/ldf of -1.5, stg/ldg,
		// cmptun and cmpteq of a NaN, the inexact flag of adds
		assertEquals("4" + "8" + "3" + "1" + "2" + "!" + "2" + "2" + "2" + "2" + "2" + "!2" + "!0" + "1", run.out);
	}
}
