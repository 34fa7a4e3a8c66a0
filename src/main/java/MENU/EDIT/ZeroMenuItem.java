/*
 * Edit menu entry that zeroes the owning window's current selection and then refreshes through
 * GraphicsScreen using the window's iface, following the same two steps as paste.
 */
package MENU.EDIT;

import GRAPHICS.GraphicsScreen;
import GRAPHICS.GraphicsWindow;

import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ZeroMenuItem extends MenuItem implements ActionListener {

    private GraphicsWindow window;

    public ZeroMenuItem(String menuText, GraphicsWindow window, 
                        MenuShortcut accelerator) {
        super(menuText, accelerator);
        this.window = window;
        addActionListener(this);
    } // ZeroMenuItem::ZeroMenuItem()

    /**
     * The selection is zeroed before the refresh, so the refresh runs on the changed window.
     */
    public void actionPerformed(ActionEvent event) {
        window.zeroSelection();
        GraphicsScreen.refreshIface(window.iface());
    } // ZeroMenuItem::actionPerformed()

} // ZeroMenuItem
