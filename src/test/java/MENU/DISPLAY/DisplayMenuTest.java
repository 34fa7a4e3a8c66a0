/*
 * Runs on the example program that OnTheExample prepares and reads rows back as text through the
 * window's iface. A row is found by its leading label and selected with Gui.press, and the style
 * chosen from the Display menu then rewrites that row's value.
 */
package MENU.DISPLAY;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import GRAPHICS.GraphicsScreen;
import GRAPHICS.GraphicsWindow;

import SIMULATOR.Gui;
import SIMULATOR.OnTheExample;

/** Display styles and sizes of selected rows, and the Font Size menu. */
public class DisplayMenuTest extends OnTheExample {

	@Test
	public void eachStyleShowsTheSelectedRowsValueItsWay() throws Exception {
		GraphicsWindow regs = GraphicsScreen.registerWindow();
		int t0 = Gui.row(regs, "    t0 ");
		Gui.press(regs, 13, t0, false);
		// The typed value 4048f5c3c0000000 is 4632222437839208448 as a signed decimal and
		// 49.92003631591797 as a double. In the Jalvotix style, its low longword c0000000, with
		// opcode bits 0x30 and Ra 0, reads as br $v0.
		Gui.type(regs, "4048f5c3c0000000");
		Gui.press(regs, 5, t0, false);
		String[] styles = {"Binary", "Octal", "Decimal", "Hex", "Char", "Symbol", "Address", "TFloat", "SFloat",
				"LFloat", "Jalvotix", "PTE", "Arith Summary", "Interrupt Flags", "Data Summary", "IO Buffer", "FPCR"};
		for (String style : styles) {
			Gui.choose(regs, "Display", style);
			// Every listed style must have its own rendering, with none falling back to
			// Unimplemented.
			assertFalse(style, regs.iface().getRow(t0).contains("Unimplemented"));
			if (style.equals("Decimal")) assertTrue(regs.iface().getRow(t0).endsWith("Dec 4632222437839208448"));
			if (style.equals("TFloat")) assertTrue(regs.iface().getRow(t0).endsWith("49.92003631591797"));
			if (style.equals("Jalvotix")) assertTrue(regs.iface().getRow(t0).contains("br        $v0,"));
		}
	}

	@Test
	public void quadwordsShowAQuadwordOnItsAlignedRow() throws Exception {
		GraphicsWindow user = Gui.window("User 0 Memory");
		int row = Gui.row(user, "    00800000 ");
		int buddy = Gui.row(user, "    00800004 ");
		Gui.press(user, 5, row, false);
		// Passing true extends the selection to the row at 00800004, so both longwords of the
		// aligned quadword are selected.
		Gui.press(user, 5, buddy, true);
		Gui.choose(user, "Display", "Hex");
		Gui.choose(user, "Display", "quadwords");
		// The quadword prints its high longword first, so 2a090000 from 00800004 comes before
		// a53d0000 from 00800000, while the buddy row shows only a placeholder.
		assertTrue(user.iface().getRow(row), user.iface().getRow(row).endsWith("Hex 2a090000a53d0000"));
		assertTrue(user.iface().getRow(buddy), user.iface().getRow(buddy).endsWith("???*       "));
		Gui.choose(user, "Display", "longwords");
		assertTrue(user.iface().getRow(buddy), user.iface().getRow(buddy).endsWith("Hex 2a090000"));
	}

	@Test
	public void fontSizeSetsEveryWindowsFont() throws Exception {
		for (String size : new String[] {"9", "10", "12", "14", "16", "20", "24"}) {
			Gui.choose(GraphicsScreen.traceWindow(), "Font Size", size);
			assertEquals(Integer.parseInt(size), GraphicsScreen.font().getSize());
			// Choosing a size must change the shared font and also the font of the Registers
			// window's first component.
			assertEquals(GraphicsScreen.font(), GraphicsScreen.registerWindow().frame().getComponent(0).getFont());
		}
	}
}
