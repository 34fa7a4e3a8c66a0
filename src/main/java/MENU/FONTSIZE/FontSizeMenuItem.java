/*
 * Defines one font size menu entry, labelled with its number, that passes that number to
 * GraphicsScreen.setFontSize when clicked.
 */
package MENU.FONTSIZE;

import GRAPHICS.GraphicsScreen;

import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FontSizeMenuItem extends MenuItem implements ActionListener {
    /**
     * Fixed at construction; it is the same value shown as the label.
     */
    int size;
    
    public FontSizeMenuItem (int value) {
        super(Integer.toString(value));
        this.size = value;
        // The item listens to itself, so no outside listener is needed to make the click take
        // effect.
        this.addActionListener (this);
    }
    
    public void actionPerformed(ActionEvent evt) {
        GraphicsScreen.setFontSize(size);
    }
}
