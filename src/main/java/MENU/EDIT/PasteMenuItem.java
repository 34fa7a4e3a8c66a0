/*
 * Edit menu entry that pastes into the owning window's selection and then refreshes through
 * GraphicsScreen using the window's iface, rather than repainting only this window as copy does.
 */
package MENU.EDIT;

import GRAPHICS.GraphicsScreen;
import GRAPHICS.GraphicsWindow;

import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PasteMenuItem extends MenuItem implements ActionListener {

    private GraphicsWindow window;

    public PasteMenuItem(String menuText, GraphicsWindow window, 
                         MenuShortcut accelerator) {
        super(menuText, accelerator);
        this.window = window;
        addActionListener(this);
    } // PasteMenuItem::PasteMenuItem()

    /**
     * The paste runs before the refresh so that the refresh happens after the window has changed.
     */
    public void actionPerformed(ActionEvent event) {
        window.pasteSelection();
        GraphicsScreen.refreshIface(window.iface());
    } // PasteMenuItem::actionPerformed()

} // PasteMenuItem
