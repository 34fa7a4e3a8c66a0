/*
 * A text canvas that draws one window's rows in the screen's shared font, with any selection
 * highlighted in yellow underneath the text. On each paint it asks the owning window to check its
 * base, turns the clip rectangle into a range of rows and draws every row the window returns as
 * non-null.
 */
package GRAPHICS;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

//-------------------------------------------------------------------
// C L A S S  C L A S S  C L A S S  C L A S S  C L A S S  C L A S S
//-------------------------------------------------------------------
final class GraphicsPane extends Canvas {
	private GraphicsWindow window;

	//-----
	public GraphicsPane(GraphicsWindow window) {
		this.window=window;

		setFont(GraphicsScreen.font());
		setBackground(Color.white);
	}

	//-----
	public Dimension getCharSize() {
		FontMetrics fm=getFontMetrics(getFont());

		// The width of '0' stands for every character, which holds for the monospaced font that
		// the screen sets.
		return new Dimension(fm.charWidth('0'), fm.getHeight());
	}

	//-----
	public int getCharHeight() {
		FontMetrics fm=getFontMetrics(getFont());

		return fm.getHeight();
	}

	//-----
	public void paint(Graphics g) {
		window.checkBase();

		Rectangle clipRect=g.getClipBounds();

		FontMetrics fontMetrics=getFontMetrics(getFont());
		int leading=fontMetrics.getLeading();
		int ascent=fontMetrics.getAscent();
		int descent=fontMetrics.getDescent();
		int char_h=fontMetrics.getHeight();
		// For example, with a line height of 15, a clip at y=20 with height 40 covers rows 1
		// (20/15) to 4 (60/15); the last row may be only partly visible.
		int lineIx1=clipRect.y/char_h;
		int lineIx2=(clipRect.y+clipRect.height)/char_h;

		Rectangle selectRect=window.selectInfo().rect();
		if (selectRect!=null) {
			Rectangle selectPaneRect=window.ifaceToPaneRect(selectRect);

			g.setColor(Color.yellow);
			// A zero-width selection marks whole lines, so the band spans the full pane width.
			if (selectRect.width==0)
				g.fillRect(0,selectPaneRect.y,getSize().width,selectPaneRect.height);
			else
				g.fillRect(selectPaneRect.x,selectPaneRect.y,selectPaneRect.width,selectPaneRect.height);
		}

		g.setColor(Color.black);
		for (int ix=lineIx1; ix<=lineIx2; ix++) {
			String s=window.getPaneRowText(ix);
			if (s!=null) {
				int x=0;
				// The baseline sits half the leading plus the ascent below the row's top edge.
				int y=(ix*char_h)+(leading/2)+ascent;
				g.drawString(s,x,y);
			}
		}
	}
}
