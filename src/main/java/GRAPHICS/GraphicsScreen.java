/*
 * Keeps a static table of up to MAXWINDOW graphics windows indexed by id, together with the shared
 * font, the search frame and three permanent windows (trace, simple terminal, registers) created
 * by startup. A second table holds the windows that reinit restores into their slots. init drops
 * every window that is not permanent, reinit rolls the table back to that snapshot, and finish
 * tears everything down. Calls that change the table request a menu update, which setMenuBar later
 * serves and clears. startup must run first, since font and searchFrame stay null until then.
 */
package GRAPHICS;

import DISPLAY.Iface;
import DISPLAY.IfaceError;

import INTERFACE.IfaceTable;

import MENU.MENUBAR.FrameMenuBar;

import USERERROR.UserError;

import WATCH.Watch;

import java.awt.Font;
import java.awt.Toolkit;

//-------------------------------------------------------------------
// C L A S S  C L A S S  C L A S S  C L A S S  C L A S S  C L A S S
//-------------------------------------------------------------------
public final class GraphicsScreen {
	public static final int MAXWINDOW=20;

	private static boolean traceToFront=true;
	private static Font font;

	private static GraphicsWindow[] graphicsWindowTable=new GraphicsWindow[MAXWINDOW];
	/**
	 * Slot id holds a window only if it was added with reinit set; reinit() restores the main
	 * table to these entries.
	 */
	private static GraphicsWindow[] reinitGraphicsWindowTable=new GraphicsWindow[MAXWINDOW];

	private static GraphicsWindow traceWindow;
	private static GraphicsWindow simpleTerminalWindow;
	private static GraphicsWindow registerWindow;
	/**
	 * Set only by windowActivated; refresh() and repaint() act on this window alone.
	 */
	private static GraphicsWindow foregroundWindow;
	private static SearchFrame searchFrame;

	//----
	public static boolean traceToFront() { return traceToFront; }
	public static void setTraceToFront(boolean b) { traceToFront=b; }

	public static Font font() { return font; }

	public static GraphicsWindow traceWindow() { return traceWindow; }
	public static GraphicsWindow simpleTerminalWindow() { return simpleTerminalWindow; }
	public static GraphicsWindow registerWindow() { return registerWindow; }

	public static GraphicsWindow foregroundWindow() { return foregroundWindow; }

	public static SearchFrame searchFrame() { return searchFrame; }

	//-----
	public static void startup() throws IfaceError, UserError {
		font=new Font("Monospaced",Font.PLAIN,12);
		searchFrame=new SearchFrame();
		// The flags are scroll, reinit, showing and deletable. The trace and register windows
		// start showing, the terminal starts hidden, and none of the three can be deleted.
		traceWindow=add(IfaceTable.trace(),true,true,true,false);
		simpleTerminalWindow=add(IfaceTable.simpleTerminal(),true,true,false,false);
		registerWindow=add(IfaceTable.regs(),false,true,true,false);
		Watch.setRequestMenuUpdate();
	}

	//-----
	public static void init() throws IfaceError, UserError {
		for (int id=0; id<MAXWINDOW; id++) {
			GraphicsWindow window=graphicsWindowTable[id];

			// The null check must come first, because isPermanent goes through window(), which
			// throws for an empty slot. Slots that are cleared also lose their reinit entry, so a
			// later reinit does not bring them back.
			if (window!=null && !isPermanent(id)) {
				window.dispose();
				graphicsWindowTable[id]=null;
				reinitGraphicsWindowTable[id]=null;
			}
		}
		Watch.setRequestMenuUpdate();

		Toolkit.getDefaultToolkit().sync();
	}

	//-----
	public static void reinit() throws IfaceError, UserError {
		for (int id=0; id<MAXWINDOW; id++) {
			GraphicsWindow window=graphicsWindowTable[id];

			// A slot whose window differs from its snapshot is disposed and then set to the
			// snapshot entry. That entry is null when the window was not added with reinit, which
			// frees the slot.
			if (window!=null && window!=reinitGraphicsWindowTable[id]) {
				window.dispose();
				graphicsWindowTable[id]=reinitGraphicsWindowTable[id];
			}
		}
		Watch.setRequestMenuUpdate();

		Toolkit.getDefaultToolkit().sync();
	}

	//-----
	public static void finish() {
		for (int id=0; id<MAXWINDOW; id++) {
			if (graphicsWindowTable[id]!=null) {
				graphicsWindowTable[id].finish();
				graphicsWindowTable[id]=null;
			}
			if (reinitGraphicsWindowTable[id]!=null) {
				reinitGraphicsWindowTable[id].finish();
				reinitGraphicsWindowTable[id]=null;
			}
		}
			// searchFrame is created only by startup, so finish relies on startup having run.
			searchFrame.dispose();
			searchFrame=null;
			registerWindow=null;
			traceWindow=null;
			simpleTerminalWindow=null;
	}

	//-----
	public static boolean windowExists(int windowId) {
		// Covers out-of-range ids as well as free slots, so callers can test any int without
		// catching an exception.
		if (windowId<0 || windowId>=MAXWINDOW || graphicsWindowTable[windowId]==null) return false;
		return true;
	}

	//-----
	public static boolean isPermanent(int windowId) throws IfaceError {
		// Throws IfaceError for an invalid id, because it looks the window up through window().
		GraphicsWindow window=window(windowId);

		return
		(	(window==traceWindow)
		||	(window==simpleTerminalWindow)
		||	(window==registerWindow)
		);
	}

	//-----
	public static GraphicsWindow window(int windowId) throws IfaceError {
		if (!windowExists(windowId))
			throw new IfaceError("Illegal window ID");

		return graphicsWindowTable[windowId];
	}

	//-----
	private static int allocWindowID() throws IfaceError {
		// Takes the lowest free slot, so the ids of deleted windows are reused.
		for (int id=0; id<MAXWINDOW; id++) {
			if (graphicsWindowTable[id]==null)
				return id;
		}

		throw new IfaceError("Graphics window table full");
	}

	//-----
	public static GraphicsWindow add(Iface iface, boolean scroll, boolean reinit, boolean showing, boolean deletable) throws IfaceError {
		int id=allocWindowID();
		GraphicsWindow window;

		window=new GraphicsWindow(id,iface,scroll,showing,deletable);
		graphicsWindowTable[id]=window;

		if (reinit) reinitGraphicsWindowTable[id]=window;

		Watch.setRequestMenuUpdate();

		return window;
	}

	//-----
	public static void delete(int windowId) throws IfaceError {
		GraphicsWindow window=window(windowId);

		// A permanent or non-deletable window is left in place without any error, and a menu
		// update is still requested.
		if (!isPermanent(windowId) && window.deletable()) {
			window.dispose();
			graphicsWindowTable[windowId]=null;
		}
		Watch.setRequestMenuUpdate();
	}

	//-----
	public static void replaceIface(Iface iface, Iface newIface, boolean scroll, boolean reinit, boolean showing) throws IfaceError {
		GraphicsWindow window;

		// With no old interface, a new window is added that cannot be deleted. Otherwise every
		// window showing the old interface is replaced in its own slot by a window that keeps its
		// scroll, showing and deletable settings. A null newIface simply empties those slots. The
		// scroll, reinit and showing arguments are used only on the add path, and the reinit table
		// is left unchanged.
		if ((iface==null) && newIface!=null)
			add(newIface,scroll,reinit,showing,false);

		else if (iface!=null) {
			for (int id=0; id<MAXWINDOW; id++) {
				window=graphicsWindowTable[id];

				if (window!=null && window.iface()==iface) {
					GraphicsWindow newWindow=null;

					if (newIface!=null) {
						newWindow =new GraphicsWindow(id,newIface,window.scroll(),window.isShowing(),window.deletable());
					}
					window.dispose();
					graphicsWindowTable[id]=newWindow;
				}
			}
		}
		Watch.setRequestMenuUpdate();
	}

	//-----
	public static void toFront(int windowId) throws IfaceError {
		GraphicsWindow window=window(windowId);

		window.toFront();
	}

	//-----
	public static void toBack(int windowId) throws IfaceError {
		GraphicsWindow window=window(windowId);

		window.toBack();
	}

	//-----
	public static void close(int windowId) throws IfaceError {
		GraphicsWindow window=window(windowId);

		window.close();
	}

	//-----
	public static void reshape(int windowId, int x, int y, int w, int h) throws IfaceError {
		GraphicsWindow window=window(windowId);

		window.setBounds(x,y,w,h);
	}

	//-----
	public static void setScroll(int windowId, int scroll) throws IfaceError {
		GraphicsWindow window=window(windowId);

		// Any nonzero value turns scrolling on.
		if (scroll!=0)
			window.setScroll(true);
		else
			window.setScroll(false);
	}

	//-----
	public static void scrollRefresh() {
		for (int id=0; id<MAXWINDOW; id++) {
			if (graphicsWindowTable[id]!=null)
				graphicsWindowTable[id].scrollRefresh();
		}

		Toolkit.getDefaultToolkit().sync();
	}

	//-----
	public static void refresh() {
		if (foregroundWindow!=null) foregroundWindow.refresh();

		Toolkit.getDefaultToolkit().sync();
	}

	//-----
	public static void repaint() {
		if (foregroundWindow!=null) foregroundWindow.repaint();

		Toolkit.getDefaultToolkit().sync();
	}

	//-----
	public static void repaintAll() {
		for (int id=0; id<MAXWINDOW; id++)
			if (graphicsWindowTable[id]!=null)
				graphicsWindowTable[id].repaint();

		Toolkit.getDefaultToolkit().sync();
	}

	//-----
	public static void refreshIface(Iface iface) {
		for (int id=0; id<MAXWINDOW; id++) {
			if (graphicsWindowTable[id]!=null && graphicsWindowTable[id].iface()==iface)
				graphicsWindowTable[id].refresh();
		}

		Toolkit.getDefaultToolkit().sync();
	}

	//-----
	public static void scrollRefreshIface(Iface iface) {
		for (int id=0; id<MAXWINDOW; id++) {
			if (graphicsWindowTable[id]!=null && graphicsWindowTable[id].iface()==iface)
				graphicsWindowTable[id].scrollRefresh();
		}

		Toolkit.getDefaultToolkit().sync();
	}

	//-----
	public static void recreate() {
		for (int id=0; id<MAXWINDOW; id++) {
			if (graphicsWindowTable[id]!=null)
				graphicsWindowTable[id].recreate();
		}
		refresh();
	}

	//-----
	public static void windowActivated(GraphicsWindow window) {
		// The check skips the refresh and sync when the window that is already in front is
		// activated again.
		if (window!=null && window!=foregroundWindow) {
			foregroundWindow=window;
			if (foregroundWindow!=null) foregroundWindow.refresh();
			Toolkit.getDefaultToolkit().sync();
		}
	}

	//-----
	public static void setFontSize(int n) {
		// Keeps the current font family but always uses plain style. Every existing window gets
		// the new font, and panes created later pick it up through font().
		font=new Font(font.getName(),Font.PLAIN,n);

		for (int id=0; id<MAXWINDOW; id++)
			if (graphicsWindowTable[id]!=null)
				graphicsWindowTable[id].setFont(font);
	}

	//-----
	public static void setMenuBar() {
		// Gives each window a fresh menu bar bound to that window, while the search frame gets one
		// bound to null. It then clears the pending update request that changes to the table set.
		for (int id=0; id<MAXWINDOW; id++)
			if (graphicsWindowTable[id]!=null)
				graphicsWindowTable[id].frame().setMenuBar(new FrameMenuBar(graphicsWindowTable[id]));

		searchFrame.setMenuBar(new FrameMenuBar(null));

		Watch.clearRequestMenuUpdate();
	}
}
