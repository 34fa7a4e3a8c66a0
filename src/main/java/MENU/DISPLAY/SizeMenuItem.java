/*
 * A menu item that, when chosen, sets its stored chunk size on the window and then refreshes the
 * window's interface so the new size shows.
 */
package MENU.DISPLAY;

import GRAPHICS.GraphicsScreen;
import GRAPHICS.GraphicsWindow;

import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SizeMenuItem extends MenuItem implements ActionListener
{
    private int size;
    private GraphicsWindow win;

    public SizeMenuItem(String s, GraphicsWindow w, int size)
    {
        super(s);
        win = w;
        this.size = size;
        addActionListener(this);
    }

    public void actionPerformed(ActionEvent e)
    {
        win.setSize(size);
        GraphicsScreen.refreshIface(win.iface());
    }
}
