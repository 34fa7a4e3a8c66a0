/*
 * Defines the watch menu entry that passes the current watch setting flags to the owning window's
 * clearWatchFlags, then repaints that window.
 */
package MENU.WATCH;

import GRAPHICS.GraphicsWindow;

import WATCH.Watch;

import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearWatchMenuItem extends MenuItem implements ActionListener {
    private GraphicsWindow services;
    
    public ClearWatchMenuItem (String lbl, GraphicsWindow wnd) {
        super (lbl);
        services = wnd;
        this.addActionListener (this);
    }
    
    public void actionPerformed (ActionEvent evt) {
        // Watch.watchSettings is read on each click rather than cached.
        services.clearWatchFlags(Watch.watchSettings());
        // The repaint follows so the cleared watchpoints disappear from the display.
        services.repaint();
    }
}
