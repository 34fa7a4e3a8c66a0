/*
 * Defines the watch menu entry that applies the current watch setting flags, from
 * Watch.watchSettings, through the owning window's assignWatchFlags, then repaints that window.
 */
package MENU.WATCH;

import GRAPHICS.GraphicsWindow;

import WATCH.Watch;

import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AssgnWatchMenuItem extends MenuItem implements ActionListener {
    private GraphicsWindow services;
    
    public AssgnWatchMenuItem (String lbl, GraphicsWindow wnd) {
        super (lbl);
        services = wnd;
        this.addActionListener (this);
    }
    
    public void actionPerformed (ActionEvent evt) {
        // The flags are read at click time, so any change made in the settings submenu takes
        // effect here.
        services.assignWatchFlags(Watch.watchSettings());
        // The repaint follows the change so the window shows the new watchpoints.
        services.repaint();
    }
}
