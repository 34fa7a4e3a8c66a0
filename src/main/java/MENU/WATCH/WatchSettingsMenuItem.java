/*
 * Defines one checkbox entry tied to a single Watch settings mask. Its tick is read from
 * Watch.watchSettings when the entry is built, and each toggle sets or clears that mask before
 * GraphicsScreen.setMenuBar is called.
 */
package MENU.WATCH;

import GRAPHICS.GraphicsScreen;

import WATCH.Watch;

import java.awt.CheckboxMenuItem;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class WatchSettingsMenuItem extends CheckboxMenuItem implements ItemListener {
    private int flag;
    
    public WatchSettingsMenuItem (String lbl, int flag) {
        super(lbl);
        this.flag = flag;
        // The tick is shown when any bit of the mask is set in the current setting flags.
        this.setState ((Watch.watchSettings() & flag) != 0);
        this.addItemListener (this);
    }

    public void itemStateChanged(ItemEvent e) {
        switch (e.getStateChange()) {
            case ItemEvent.DESELECTED:
                Watch.clearWatchSettings(flag);
            break;
            case ItemEvent.SELECTED:
                Watch.setWatchSettings(flag);
            break;
        }
        // This is called after either branch, once the flag has been updated.
        GraphicsScreen.setMenuBar();
    }
}
