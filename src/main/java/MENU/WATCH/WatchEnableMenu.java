package MENU.WATCH;

import java.awt.Menu;

final class WatchEnableMenu extends Menu {  
    /**
     * Each constant n names the bit 1 << n passed below, so PALUPDATE 8 gives 256. Separators mean
     * these numbers are not the item positions.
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
        this.add (new WatchEnableMenuItem ("Stop on Write", 1));
        this.add (new WatchEnableMenuItem ("Stop on Read", 2));
        this.add (new WatchEnableMenuItem ("Stop on Execute", 4));
        this.addSeparator ();
        this.add (new WatchEnableMenuItem ("Update on Write", 8));
        this.add (new WatchEnableMenuItem ("Update on Read", 16));
        this.add (new WatchEnableMenuItem ("Update on Execute", 32));
        this.addSeparator ();
        // The three trace bits appear only here; WatchSettingsMenu has no items for them.
        this.add (new WatchEnableMenuItem ("Trace in User Mode", 64));
        this.add (new WatchEnableMenuItem ("Trace in Kernel Mode", 128));
        this.add (new WatchEnableMenuItem ("Trace in PAL Mode", 256));
    }
}
