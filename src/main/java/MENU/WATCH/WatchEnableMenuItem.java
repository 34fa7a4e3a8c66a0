/*
 * Defines one checkbox entry tied to a single Watch enable mask. Its tick is read from
 * Watch.watchEnable when the entry is built, and each toggle sets or clears that mask before
 * GraphicsScreen.setMenuBar is called.
 */
package MENU.WATCH;

import GRAPHICS.GraphicsScreen;

import WATCH.Watch;

import java.awt.CheckboxMenuItem;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class WatchEnableMenuItem extends CheckboxMenuItem implements ItemListener {
    private int flag;
    
    public WatchEnableMenuItem (String lbl, int flag) {
        super(lbl);
        this.flag = flag;
        // The tick is shown when any bit of the mask is set in the current enable flags.
        this.setState ((Watch.watchEnable() & flag) != 0);
        this.addItemListener (this);
    }

    public void itemStateChanged(ItemEvent e) {
        switch (e.getStateChange()) {
            case ItemEvent.DESELECTED:
                Watch.clearWatchEnable(flag);
            break;
            case ItemEvent.SELECTED:
                Watch.setWatchEnable(flag);
            break;
        }
        // This is called after either change, so the new flag state is in place first.
        GraphicsScreen.setMenuBar();
    }
}
