/*
 * Builds the Edit menu for a single graphics window: copy, paste, zero and select-all items, each
 * tied to that window and to a keyboard shortcut. The item classes are package-private, so this
 * constructor is the only place outside them that creates them, and each item handles its own
 * events afterwards.
 */
package MENU.EDIT;

import GRAPHICS.GraphicsWindow;

import java.awt.Menu;
import java.awt.MenuShortcut;
import java.awt.event.KeyEvent;

public final class EditMenu extends Menu {
    
    public static final int COPY = 0;
    public static final int PASTE = 1;
    public static final int ZERO = 2;
    public static final int SELECTALL = 3;

    public EditMenu(String menuText, GraphicsWindow window) {

        super(menuText);

        // With a null window the menu is returned empty, because every item acts on its window
        // when chosen.
        if (window != null) {

            // The shortcut letters are C, V, Z and A; the false argument means the shortcut is
            // used without Shift.
            this.add(new CopyMenuItem("Copy", window, 
                                      new MenuShortcut(KeyEvent.VK_C, 
                                                       false)));
            this.add(new PasteMenuItem("Paste", window, 
                                       new MenuShortcut(KeyEvent.VK_V, 
                                                        false)));
            this.add(new ZeroMenuItem("Zero", window, 
                                      new MenuShortcut(KeyEvent.VK_Z, 
                                                       false)));
            this.add(new SelectAllMenuItem("Select All", window, 
                                           new MenuShortcut(KeyEvent.VK_A, 
                                                            false)));

        } // if

    } // EditMenu::EditMenu()

} // EditMenu
