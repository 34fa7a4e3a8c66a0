/*
 * Edit menu entry bound to one graphics window; when chosen it has that window copy its current
 * selection and then repaints it. The item registers itself as its own action listener, so
 * building it is enough to wire it up.
 */
package MENU.EDIT;

import GRAPHICS.GraphicsWindow;

import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CopyMenuItem extends MenuItem implements ActionListener {

    private GraphicsWindow window;

    public CopyMenuItem(String menuText, GraphicsWindow window, 
                        MenuShortcut accelerator) {
        super(menuText, accelerator);
        this.window = window;
        addActionListener(this);
    } // CopyMenuItem::CopyMenuItem()

    /**
     * Called by AWT when the item is chosen or its shortcut is pressed; the copy runs before the
     * repaint.
     */
    public void actionPerformed(ActionEvent event) {
        window.copySelection();
        window.repaint();
    } // CopyMenuItem::actionPerformed()

} // CopyMenuItem
