/*
 * A menu item that, when chosen, sets its stored display style on the window and refreshes the
 * window's interface. It listens to its own action events.
 */
package MENU.DISPLAY;

import GRAPHICS.GraphicsScreen;
import GRAPHICS.GraphicsWindow;

import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StyleMenuItem extends MenuItem implements ActionListener
{
    private int style;
    private GraphicsWindow win;

    public StyleMenuItem(String s, GraphicsWindow w, int style)
    {
        super(s);
        win = w;
        this.style = style;
        addActionListener(this);
    }

    public void actionPerformed(ActionEvent e)
    {
        win.setStyle(style);
        GraphicsScreen.refreshIface(win.iface());
    }
}
