package ALU.INTEGER;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

import SIMULATOR.BatchRun;

/**
 * Runs alu.pal.s, which checks one instruction of each integer family and prints '1' per
 * correct result and '!' per arithmetic trap, in the order of the checks.
 */
public class IntegerInstructionsTest {

	@Test
	public void eachFamilyGivesItsResultAndTheOverflowAndDivideTrapsAreTaken() throws Exception {
		BatchRun run = BatchRun.run(new File("src/test/resources/alu/alu.config"), "");
		// addl, addl/v, subq/v, s4addl, mull/v, mulq/v, mulq/v without overflow, umulh, divq by 0
		String arithmetic = "1" + "!1" + "!1" + "1" + "!1" + "!1" + "1" + "1" + "!1";
		// divl modl divlu modqu cmpult cmplt cmpbge zapnot zap mskwh mskwh/0
		// mskqh/8 inswh/0 insqh/0 inswh extbl sra eqv
		// ctpop ctlz cttz perr unpkbw pkwb maxsb8 minuw4 cmoveq cmovne branches
		assertEquals(arithmetic + "11111111111111111111111111111", run.out);
	}
}
