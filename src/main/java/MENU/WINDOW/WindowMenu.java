/*
 * Builds a window menu: given a window, it starts with entries acting on that window, then always
 * adds the screen-wide trace and clear entries, then one bring-to-front entry per existing screen
 * window. The int constants number consecutively from SAVE = 0 to TOBACK = 15, and this class
 * never reads them.
 */
package MENU.WINDOW;

import DISPLAY.IfaceError;

import GRAPHICS.GraphicsScreen;
import GRAPHICS.GraphicsWindow;

import java.awt.Menu;
import java.awt.MenuShortcut;
import java.awt.event.KeyEvent;

public final class WindowMenu extends Menu
{
	public static final int SAVE        = 0;
    public static final int REFRESH     = SAVE        +1;
    public static final int CURRENTREGS = REFRESH     +1;
    public static final int SAVEDREGS   = CURRENTREGS +1;
    public static final int USERMEMORY  = SAVEDREGS   +1;
    public static final int KERNELMEMORY  = USERMEMORY  +1;
    public static final int PALMEMORY   = KERNELMEMORY  +1;
    public static final int PAGETABLEMEMORY = PALMEMORY +1;
    public static final int TRACE        = PAGETABLEMEMORY    +1;
    public static final int SIMPLETERMINAL = TRACE  +1;
    public static final int TERMINAL     = SIMPLETERMINAL +1;
    
    public static final int FILE          = TERMINAL + 1;
    public static final int CLOSE         = FILE     + 1;
    public static final int DELETE        = CLOSE    + 1;
    public static final int TOFRONT       = DELETE   + 1;
    public static final int TOBACK        = TOFRONT  + 1;
    public WindowMenu(String label, GraphicsWindow window)
	{
		super(label);
		// A null window gives a menu with only the shared entries and the window list.
		if(window != null)
		{
			add(new DuplicateMenuItem("Duplicate Window", window));
			add(new CloseMenuItem("Close", window, new MenuShortcut(KeyEvent.VK_Y, false)));
			add(new DeleteMenuItem("Delete", window));
			add(new ToBackMenuItem("To Back", window, new MenuShortcut(KeyEvent.VK_B, false)));
			add(new SetScrollMenuItem("Auto Scroll", window));
			add(new SaveSelectionMenuItem("Save Selection ...", window));
		}
    	addSeparator();
    	add(new SetTraceToFrontMenuItem("Auto Trace To Front"));
    	add(new ClearMenuItem("Clear Trace/Terminal", new MenuShortcut(KeyEvent.VK_K, false)));
    	addSeparator();
    	// IDs 0 to 19 are scanned. IDs 0–9 get an unshifted digit shortcut (VK_0 + i), and IDs
    	// 10–19 get a shifted letter counting from A, so ID 12 gets Shift+C. A window whose lookup
    	// raises IfaceError is left out silently.
    	for(int i = 0; i < 20; i++)
    	{
    		if(GraphicsScreen.windowExists(i))
    		{
    			try
    			{
    				if(i < 10)
    					add(new ToFrontMenuItem(GraphicsScreen.window(i), new MenuShortcut(KeyEvent.VK_0+i, false)));
    					else
    					add(new ToFrontMenuItem(GraphicsScreen.window(i), new MenuShortcut(KeyEvent.VK_A+i-10, true)));
    			}
    			catch(IfaceError e) {}
    		}
    	}
	}
}
