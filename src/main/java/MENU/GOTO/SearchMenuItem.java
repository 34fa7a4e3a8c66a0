/*
 * Defines the menu entry that raises the search window: a click fetches GraphicsScreen's search
 * frame and calls bringToFront on it.
 */
package MENU.GOTO;

import GRAPHICS.GraphicsScreen;

import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SearchMenuItem extends MenuItem implements ActionListener {
    public SearchMenuItem (String lbl, MenuShortcut shc) {
        super(lbl, shc);
        this.addActionListener(this);
    }
    
    public void actionPerformed(ActionEvent evt) {
        // The frame is looked up on every click rather than kept in a field.
        GraphicsScreen.searchFrame().bringToFront();
    }
}
