/*
 * Builds the Watch menu. When a window is given, it adds set, assign and clear entries that act on
 * that window. The clear-all entry and the two flag submenus are always added.
 */
package MENU.WATCH;

import GRAPHICS.GraphicsWindow;

import java.awt.Menu;
import java.awt.MenuShortcut;
import java.awt.event.KeyEvent;

public final class WatchMenu extends Menu {
    public static final int SET = 0;
    public static final int ASSIGN = 1;
    public static final int CLEAR = 2;
    public static final int CLEARALL = 3;
    public static final int SETTINGFLAGS = 4;
    public static final int ENABLEFLAGS = 5;
    
    public WatchMenu (String lbl, GraphicsWindow wnd) {
        super (lbl);
        // With a null window, the three per-window entries are left out, since they would have no
        // window to act on; clear-all still works because it uses static calls.
        if (wnd != null) {
            this.add (new SetWatchMenuItem 
                ("Set Watchpoints", wnd, new MenuShortcut (KeyEvent.VK_W)));
            this.add (new AssgnWatchMenuItem
                ("Assign Watchpoints", wnd));
            this.add (new ClearWatchMenuItem
                ("Clear Watchpoints", wnd));
        }
        this.add (new ClearAllMenuItem ("Clear All Watchpoints"));
        this.addSeparator();
        // The submenus read the current flag state when they are built here.
        this.add (new WatchSettingsMenu("Watchpoint Setting Flags ..."));
        this.add (new WatchEnableMenu("Watchpoint Enable Flags ..."));
    }
}
