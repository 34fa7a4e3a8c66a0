/*
 * Builds the submenu of checkbox entries for Watch's enable flags. It has nine entries in three
 * groups of three: stop on access, update on access, and trace in user, kernel or PAL mode.
 */
package MENU.WATCH;

import WATCH.Watch;

import java.awt.Menu;

final class WatchEnableMenu extends Menu {  
    /**
     * These local index constants are separate from the Watch masks passed to the items below.
     */
    public static final int WRITESTOP   = 0;
    public static final int READSTOP    = 1;
    public static final int EXECSTOP    = 2;
    public static final int WRITEUPDATE = 3;
    public static final int READUPDATE  = 4;
    public static final int EXECUPDATE  = 5;
    public static final int USERUPDATE  = 6;
    public static final int KERNELUPDATE = 7;
    public static final int PALUPDATE   = 8;
    
    public WatchEnableMenu(String lbl) {
        super(lbl);
        // each item toggles one bit of the watch enable flags
        this.add (new WatchEnableMenuItem ("Stop on Write", Watch.WRITESTOP));
        this.add (new WatchEnableMenuItem ("Stop on Read", Watch.READSTOP));
        this.add (new WatchEnableMenuItem ("Stop on Execute", Watch.EXECSTOP));
        this.addSeparator ();
        this.add (new WatchEnableMenuItem ("Update on Write", Watch.WRITEUPDATE));
        this.add (new WatchEnableMenuItem ("Update on Read", Watch.READUPDATE));
        this.add (new WatchEnableMenuItem ("Update on Execute", Watch.EXECUPDATE));
        this.addSeparator ();
        // The trace group appears only in this menu, not in the settings menu.
        this.add (new WatchEnableMenuItem ("Trace in User Mode", Watch.USERUPDATE));
        this.add (new WatchEnableMenuItem ("Trace in Kernel Mode", Watch.KERNELUPDATE));
        this.add (new WatchEnableMenuItem ("Trace in PAL Mode", Watch.PALUPDATE));
    }
}
