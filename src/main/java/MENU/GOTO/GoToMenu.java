/*
 * Builds the Search menu, which holds a single "Find ..." entry bound to the F shortcut.
 */
package MENU.GOTO;

import java.awt.Menu;
import java.awt.MenuShortcut;
import java.awt.event.KeyEvent;

public final class GoToMenu extends Menu {
    public static final int SEARCH      = 0;
    
    public GoToMenu(String lbl) {
        super(lbl);
        // The MenuShortcut for VK_F makes the platform's menu shortcut key plus F trigger this
        // item.
        this.add (new SearchMenuItem("Find ...", new MenuShortcut (KeyEvent.VK_F)));
    }
    
}
