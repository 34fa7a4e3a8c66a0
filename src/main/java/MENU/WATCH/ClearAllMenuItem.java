/*
 * Defines the entry that clears watchpoints in both CPU and Physical and then repaints every
 * screen through GraphicsScreen.repaintAll.
 */
package MENU.WATCH;

import GRAPHICS.GraphicsScreen;

import STORAGE.CPU.CPU;
import STORAGE.PHYSICALMEMORY.Physical;

import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearAllMenuItem extends MenuItem implements ActionListener {

    
    public ClearAllMenuItem (String lbl) {
        super (lbl);
        this.addActionListener (this);
    }
    
    public void actionPerformed (ActionEvent evt) {
        // Both stores are cleared before the repaint, so the redraw shows neither set of marks.
        CPU.clearWatchPoints();
        Physical.clearWatchPoints();
        // This repaints all screens, not a single window, since the item holds no window.
        GraphicsScreen.repaintAll();
    }
}
