/*
 * Defines the watch menu entry, with its own keyboard shortcut, that passes the current watch
 * setting flags to the owning window's setWatchFlags and then repaints that window.
 */
package MENU.WATCH;

import GRAPHICS.GraphicsWindow;

import WATCH.Watch;

import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SetWatchMenuItem extends MenuItem implements ActionListener {
    private GraphicsWindow services;
    
    public SetWatchMenuItem (String lbl, GraphicsWindow wnd, MenuShortcut shc) {
        super (lbl, shc);
        services = wnd;
        this.addActionListener (this);
    }
    
    public void actionPerformed (ActionEvent evt) {
        // The current setting flags are read at click time, so the bits ticked in the settings
        // submenu govern which watch kinds get set.
        services.setWatchFlags(Watch.watchSettings());
        services.repaint();
    }
}
