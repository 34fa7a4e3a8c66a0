package GRAPHICS;

import DISPLAY.Iface;

import EDIT.SelectInfo;

import MENU.MENUBAR.FrameMenuBar;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.Toolkit;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedWriter;
import java.io.IOException;

/**
 * Shows one Iface in its own Frame, with a GraphicsPane for text plus vertical and horizontal
 * scrollbars. The first visible row is base, and the vertical scrollbar's value is always base
 * minus iface.base().
 */
public final class GraphicsWindow {

	private final static int POSNINC = 20;
	private final static int BOTTOMSPACE = 30;
	private final static int METROWERKSINSETS = 20;
	private final static int MRJINSETS = 0;
	private final static int MINWIDTH = 100;
	private final static int MINHEIGHT = 100;
	private final static int INSETS = 0;

	private int windowID; // the ID of this window (top to bottom = 0,1,2,...)
	private Iface iface;
	/**
	 * When true, refreshes and the Home key jump to the last page instead of the first.
	 */
	boolean scroll;
	private boolean deletable;
	SelectInfo selectInfo;

	private String title;
	private GraphicsPane pane;
	Scrollbar vertScrollbar; // vertical
	private Scrollbar horizScrollbar; // horizontal
	private Frame frame;
	/**
	 * First Iface row drawn at the top of the pane. setBase keeps it between iface.base() and
	 * iface.getLimit() minus paneRows().
	 */
	int base;

	/*
	 * Methods to access member variables
	 */

	public int windowID() {
		return (windowID);
	}

	public Iface iface() {
		return (iface);
	}

	public Frame frame() {
		return (frame);
	}

	public boolean scroll() {
		return (scroll);
	}

	public boolean deletable() {
		return (deletable);
	}

	public void setScroll(boolean scroll) {
		this.scroll = scroll;
	}

	public SelectInfo selectInfo() {
		return (selectInfo);
	}

	public String title() {
		return (title);
	}
	
	public boolean isShowing() {
		return frame.isShowing();
	}

	/**
		Constructor for GraphicsWindow class.
		@param windowID Position of window in stacking order from top to bottom
		@param iface Iface to display
		@param scroll Scroll whenever Iface is refreshed
		@param visible Window visible at creation time
		@param deletable Window deletable
	*/
	public GraphicsWindow(int windowID, Iface iface, boolean scroll, boolean visible, boolean deletable) {
		this.windowID = windowID;
		this.iface = iface;
		this.scroll = scroll;
		this.deletable = deletable;

		selectInfo = new SelectInfo();

		title = iface.title();
		pane = new GraphicsPane(this);
		vertScrollbar = new Scrollbar();
		vertScrollbar.setMinimum(0);
		// The visible amount and block increment are set later, when the pane is shown or resized
		// and its row count is known.
		vertScrollbar.setMaximum(iface.getMaxRow());
		vertScrollbar.setUnitIncrement(1);
		horizScrollbar = new Scrollbar(Scrollbar.HORIZONTAL);
		horizScrollbar.setMinimum(0);
		horizScrollbar.setMaximum(0);
		horizScrollbar.setUnitIncrement(1);

		frame = new Frame(title) {
			// minimum size reported for the frame
			public Dimension getMinimumSize() {
				return (new Dimension(MINWIDTH, MINHEIGHT));
			}
		};
		frame.add("Center", pane);
		frame.add("East", vertScrollbar);
		frame.add("South", horizScrollbar);
		frame.addWindowListener(windowListener); // see below
		frame.addKeyListener(keyListener); // see below

		vertScrollbar.addAdjustmentListener(adjustmentListener); // see below
		vertScrollbar.addKeyListener(keyListener); // see below

		pane.addMouseListener(mouseListener); // see below
		pane.addMouseMotionListener(mouseMotionListener);
		pane.addKeyListener(keyListener);
		pane.addComponentListener(componentListener); // see below

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		// Windows are staggered by POSNINC according to their stacking order
		frame.setBounds(INSETS + (POSNINC * (POSNINC - windowID)), INSETS + (POSNINC * windowID), ((screenSize.width) - (POSNINC * POSNINC) - INSETS - INSETS), ((screenSize.height) - INSETS - INSETS - (POSNINC * windowID) - POSNINC - BOTTOMSPACE));

		// Place Frame Menubar
		frame.setMenuBar(new FrameMenuBar(this));
		if (visible) {
			frame.show();
		}

		if (scroll) {
			scrollToEnd();
		}
		else {
			scrollToStart();
		}
	}

	public void setFont(Font font) {
		pane.setFont(font);
		int pageRows = paneRows();
		// One row less than a page, so a block step keeps one row of overlap. For example, 25 rows
		// gives a step of 24.
		vertScrollbar.setBlockIncrement(pageRows - 1);
		vertScrollbar.setVisibleAmount(pageRows);
		// must reset base and scrollbar in case font changes
		setBase(base);
		repaint();
	}

	/**
		Convert a vertical pixel coordinate in the graphics pane to an Iface row.
		@param paneRow Vertical pixel coordinate in graphics pane
		@return Iface row number
	*/
	public int paneToIfaceRow(int paneRow) {
		// paneRow is in pixels and integer division truncates. With a 12-pixel char height, pixel
		// 35 maps to base + 2.
		return (base + paneRow / (pane.getCharHeight()));
	}

	/**
		Convert an Iface row to a vertical pixel coordinate in the graphics pane.
		@param ifaceRow Iface row
		@return Pixel row coordinate in graphics pane
	*/
	public int ifaceToPaneRow(int ifaceRow) {
		return ((ifaceRow - base) * (pane.getCharHeight()));
	}

	/**
		Convert pixel coordinates in the graphics pane to Iface coordinates.
		@param panePoint Pixel coordinates in graphics pane
		@return Iface coordinates (column, row)
	*/
	public Point paneToIfacePoint(Point panePoint) {
		Dimension charSize = pane.getCharSize();
		return (new Point(panePoint.x / charSize.width, base + panePoint.y / charSize.height));
	}

	/**
		Convert Iface coordinates to pixel coordinates in the graphics pane
		@param ifacePoint Iface coordinates (column, row)
		@return Pixel coordinates in graphics pane
	*/
	public Point ifaceToPanePoint(Point ifacePoint) {
		Dimension charSize = pane.getCharSize();
		return (new Point(ifacePoint.x * charSize.width, (ifacePoint.y - base) * charSize.height));
	}

	/**
		Convert a rectangle in pixel coordinates to a rectangle in Iface
		coordinates.
		@param paneRect Rectangle in pixel coordinates
		@return Rectangle in Iface coordinates
	*/
	public Rectangle paneToIfaceRect(Rectangle paneRect) {
		Point ul = paneToIfacePoint(new Point(paneRect.x, paneRect.y));
		// The lower-right corner is exclusive, so width and height come out in whole columns and
		// rows.
		Point lr = paneToIfacePoint(new Point(paneRect.x + paneRect.width, paneRect.y + paneRect.height));
		return (new Rectangle(ul.x, ul.y, lr.x - ul.x, lr.y - ul.y));
	}

	/**
		Convert a rectangle in Iface coordinates to a rectangle in pixel
		coordinates.
		@param rect Rectangle in Iface coordinates
		@return Rectangle in pixel coordinates
	*/
	public Rectangle ifaceToPaneRect(Rectangle rect) {
		Dimension charSize = pane.getCharSize();
		return (new Rectangle(rect.x * charSize.width, (rect.y - base) * charSize.height, rect.width * charSize.width, rect.height * charSize.height));
	}

	// ***************************************************************
	// Event Listeners
	// ***************************************************************

	private AdjustmentListener adjustmentListener = new AdjustmentListener() {
		public void adjustmentValueChanged(AdjustmentEvent e) {
			// Sets base directly without clamping, trusting the scrollbar range.
			base = iface.base() + e.getValue();
			repaint();
		};
	};

	private ComponentListener componentListener = new ComponentAdapter() {
		public void componentResized(ComponentEvent e) {
			// Same steps as componentShown: the page size depends on the pane height, so scrollbar
			// sizes and base are recomputed.
			int pageRows = paneRows();
			vertScrollbar.setBlockIncrement(pageRows - 1);
			vertScrollbar.setVisibleAmount(pageRows);
			// must reset base and scrollbar in case resize exposes
			// new rows which are "offscreen"
			setBase(base);
			repaint();
		};

		public void componentShown(ComponentEvent e) {
			int pageRows = paneRows();
			vertScrollbar.setBlockIncrement(pageRows - 1);
			vertScrollbar.setVisibleAmount(pageRows);
			// must reset base and scrollbar in case resize exposes
			// new rows which are "offscreen"
			setBase(base);
			repaint();
		}
	};

	/**
		Refresh this window and scroll to the end if scrolling is enabled.
	*/
	public void scrollRefresh() {
		// Repaints first; the scroll to the end only happens when scrolling is enabled.
		refresh();

		if (scroll) {
			scrollToEnd();
		}
	}

	public void refresh() {
		repaint();
	}
	
	public void repaint() {
		pane.repaint();
	}
	
	public void recreate() {
		iface.recreate();
	}

	private MouseListener mouseListener = new MouseAdapter() {
		public void mousePressed(MouseEvent e) {
			// Shift-click extends the selection by whole rows. A plain click selects a single
			// point.
			if (e.isShiftDown()) {
				selectRows(paneToIfaceRow(e.getY()));
			}
			else {
				selectPoint(paneToIfacePoint(e.getPoint()));
			}
			repaint();
		};
	};

	private MouseMotionListener mouseMotionListener = new MouseMotionAdapter() {
		public void mouseDragged(MouseEvent e) {
			int row = paneToIfaceRow(e.getY());
			selectRows(row);
			// Dragging past the top or bottom of the pane scrolls so the row under the mouse stays
			// visible.
			scrollIntoView(row);
			repaint();
		}
	};

	public void selectPoint(Point pt) {
		iface().selectPoint(selectInfo, pt);
	}

	public void selectRows(int ifaceRow) {
		iface().selectRows(selectInfo, ifaceRow);
	}

	public void selectAll() {
		iface().selectAll(selectInfo);
	}

	private KeyListener keyListener = new KeyAdapter() {

		public void keyTyped(KeyEvent e) {
			// Only when the Iface reports it handled the key does the view follow the selection
			// and refresh. A negative row means there is no selected row to scroll to.
			if (iface().keyTyped(selectInfo, e.getKeyChar())) {
				int selectedRow = selectInfo.row();
				if (selectedRow >= 0) {
					scrollIntoView(selectedRow);
				}
				GraphicsScreen.refreshIface(iface());
			}
		}

		public void keyPressed(KeyEvent e) {
			int code = e.getKeyCode();
			int modifiers = e.getModifiers();

			switch (code) {
				// Page and Home keys are handled here and never reach the Iface.
				case KeyEvent.VK_PAGE_DOWN:
					scrollDownPage();
					break;

				case KeyEvent.VK_PAGE_UP:
					scrollUpPage();
					break;

				case KeyEvent.VK_HOME:
					// Home goes to whichever end new output appears at: the end when scrolling,
					// the start otherwise.
					if (scroll) {
						scrollToEnd();
					}
					else {
						scrollToStart();
					}
					break;

				default:
					if (iface().keyPressed(selectInfo, code, modifiers)) {
						int selectedRow = selectInfo.row();
						if (selectedRow >= 0) {
							scrollIntoView(selectedRow);
						}
						GraphicsScreen.refreshIface(iface());
					}
					break;
			}
		}

		public void keyReleased(KeyEvent e) {
			int code = e.getKeyCode();
			int modifiers = e.getModifiers();

			if (iface().keyReleased(selectInfo, code, modifiers)) {
				int selectedRow = selectInfo.row();
				if (selectedRow >= 0) {
					scrollIntoView(selectedRow);
				}
				GraphicsScreen.refreshIface(iface());
			}
		};
	};

	private WindowListener windowListener = new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
			close();
		}

		public void windowActivated(WindowEvent e) {
			GraphicsScreen.windowActivated(GraphicsWindow.this);
		}
	};

	// ***************************************************************
	// Window Management
	// ***************************************************************

	public void dispose() {
		frame.setVisible(false);
		frame.dispose();
		GraphicsScreen.repaintAll();
	}

	/**
	 * Hides the frame without disposing it, so toFront can show it again.
	 */
	public void close() {
		// the trace window is never hidden
		if (this != GraphicsScreen.traceWindow()) {
			frame.setVisible(false);
		}
		GraphicsScreen.repaintAll();
	}

	public void toFront() {
		frame.setVisible(true);
		frame.toFront();
		// Re-clamps base, because the Iface may have grown or shrunk while the window was hidden.
		setBase(base);
		repaint();
	}

	public void toBack() {
		frame.toBack();
		GraphicsScreen.repaintAll();
	}

	/**
	 * Like dispose, but without repainting the other windows.
	 */
	public void finish() {
		frame.setVisible(false);
		frame.dispose();
	}

	public void setBounds(int x, int y, int width, int height) {
		frame.setBounds(x, y, width, height);
		GraphicsScreen.repaintAll();
	}

	// ***************************************************************
	// Window Editing
	// ***************************************************************

	public void setStyle(int style) {
		iface.setStyle(selectInfo, style);
	}

	public void setSize(int size) {
		iface.setSize(selectInfo, size);
	}

	public void assignWatchFlags(int flags) {
		iface.assignWatchFlags(selectInfo, flags);
	}

	public void setWatchFlags(int flags) {
		iface.setWatchFlags(selectInfo, flags);
	}

	public void clearWatchFlags(int flags) {
		iface.clearWatchFlags(selectInfo, flags);
	}

	// ***************************************************************
	// Window Copy/Paste
	// ***************************************************************

	public void copySelection() {
		iface.copySelection(selectInfo);
	}

	public void pasteSelection() {
		iface.pasteSelection(selectInfo);
	}

	public void zeroSelection() {
		iface.zeroSelection(selectInfo);
	}

	// ***************************************************************
	// Window Save
	// ***************************************************************
	public void save(BufferedWriter out) throws IOException {
		iface.save(out, selectInfo);
	}

	// ***************************************************************
	// Window Scrolling and Searching
	// ***************************************************************

	public void searchForward(String str, boolean usePattern) {
		setBase(iface.searchForward(base, str, selectInfo, usePattern));
		repaint();
		// Beeps after every search, whether or not a match moved the view.
		Toolkit.getDefaultToolkit().beep();
	}

	public void searchBackward(String str, boolean usePattern) {
		setBase(iface.searchBackward(base, str, selectInfo, usePattern));
		repaint();
		Toolkit.getDefaultToolkit().beep();
	}

	public int paneRows() {
		// A partly visible last row is not counted. For example, 310 pixels at 12 per row gives 25
		// rows.
		return (pane.getSize().height / pane.getCharHeight());
	}

	// re-clamps base to the current Iface limits
	public void checkBase() {
		setBase(base);
	}

	/**
	 * The end limit is checked first, so when the Iface has fewer rows than the pane, base becomes
	 * endBase even though that is below startBase. The scrollbar is touched only when base
	 * actually changes.
	 */
	final void setBase(int b) {
		int startBase = iface.base();
		int endBase = iface.getLimit() - paneRows();
		int newBase;

		if (b > endBase) {
			newBase = endBase;
		}
		else if (b < startBase) {
			newBase = startBase;
		}
		else {
			newBase = b;
		}

		if (base != newBase) {
			base = newBase;
			vertScrollbar.setValue(base - startBase);
		}
	}

	public void scrollToStart() {
		int startBase = iface.base();
		// Always moves to iface.base(), so the scrollbar value becomes 0.
		int newBase = iface.base();

		if (base != newBase) {
			base = newBase;
			vertScrollbar.setValue(base - startBase);
			repaint();
		}
	}

	public void scrollToEnd() {
		int startBase = iface.base();
		// Not clamped at the start, unlike setBase.
		int endBase = iface.getLimit() - paneRows();

		if (base != endBase) {
			base = endBase;
			vertScrollbar.setValue(base - startBase);
			repaint();
		}
	}

	public void scrollUpPage() {
		int pageRows = paneRows();
		// Moves a full page, one row more than the scrollbar's block increment.
		setBase(base - pageRows);
		repaint();
	}

	public void scrollDownPage() {
		int pageRows = paneRows();
		setBase(base + pageRows);
		repaint();
	}

	public void scrollIntoView(int ifaceRow) {
		int pageRows = paneRows();

		// A row above the top becomes the new top row. A row at or past base plus a page, below
		// the last visible row, becomes the last visible row.
		if (ifaceRow >= base + pageRows) {
			setBase(ifaceRow - pageRows + 1);
			repaint();
		}
		else if (ifaceRow < base) {
			setBase(ifaceRow);
			repaint();
		}
	}

	public String getPaneRowText(int paneRow) {
		// paneRow here is a row offset from base, not a pixel coordinate.
		return iface.getRow(base + paneRow);
	}
}
