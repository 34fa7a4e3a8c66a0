/*
 * Builds a submenu listing seven font sizes, from 9 to 24, in ascending order; each entry applies
 * its own size when chosen.
 */
package MENU.FONTSIZE;

import java.awt.Menu;

public final class FontSizeMenu extends Menu {
    public FontSizeMenu(String lbl) {
        super(lbl);
        // Each item's label is its size, so the menu shows the numbers themselves.
        this.add(new FontSizeMenuItem(9));
   	        this.add(new FontSizeMenuItem(10));
   	        this.add(new FontSizeMenuItem(12));
   	        this.add(new FontSizeMenuItem(14));
   	        this.add(new FontSizeMenuItem(16));
   	        this.add(new FontSizeMenuItem(20));
   	        this.add(new FontSizeMenuItem(24));
    }
}
