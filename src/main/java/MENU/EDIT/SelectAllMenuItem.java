/*
 * Edit menu entry that, when chosen, makes the owning window select everything and then repaints
 * that window so the new selection is drawn.
 */
package MENU.EDIT;

import GRAPHICS.GraphicsWindow;

import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectAllMenuItem extends MenuItem implements ActionListener {

    private GraphicsWindow window;

    public SelectAllMenuItem(String menuText, GraphicsWindow window, 
                             MenuShortcut accelerator) {
        super(menuText, accelerator);
        this.window = window;
        addActionListener(this);
    } // SelectAllMenuItem::SelectAllMenuItem()

    /**
     * Runs on the AWT event thread; the selection change happens first and the repaint second.
     */
    public void actionPerformed(ActionEvent event) {
        window.selectAll();
        window.repaint();
    } // SelectAllMenuItem::actionPerformed()

} // SelectAllMenuItem
