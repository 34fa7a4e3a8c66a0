/*
 * Builds the submenu of checkbox entries for Watch's setting flags: three stop-on-access entries
 * and three update-on-access entries. These bits are what the set, assign and clear watch entries
 * pass to the window. Unlike the enable menu, this one has no trace-by-mode entries.
 */
package MENU.WATCH;

import WATCH.Watch;

import java.awt.Menu;

final class WatchSettingsMenu extends Menu {
    /**
     * These index constants are local to this menu; the entries themselves use the Watch masks.
     */
    public static final int WRITESTOP = 0;
    public static final int READSTOP = 1;
    public static final int EXECSTOP = 2;
    public static final int WRITEUPDATE = 3;
    public static final int READUPDATE = 4;
    public static final int EXECUPDATE = 5;
    public static final int USERUPDATE = 6;
    
    public WatchSettingsMenu (String lbl) {
        super(lbl);
        // each item toggles one bit of the watch setting flags
        this.add (new WatchSettingsMenuItem ("Stop on Write", Watch.WRITESTOP));
        this.add (new WatchSettingsMenuItem ("Stop on Read", Watch.READSTOP));
        this.add (new WatchSettingsMenuItem ("Stop on Execute", Watch.EXECSTOP));
        // The separator divides the stop entries from the update entries.
        this.addSeparator ();
        this.add (new WatchSettingsMenuItem ("Update on Write", Watch.WRITEUPDATE));
        this.add (new WatchSettingsMenuItem ("Update on Read", Watch.READUPDATE));
        this.add (new WatchSettingsMenuItem ("Update on Execute", Watch.EXECUPDATE));
    }
}
