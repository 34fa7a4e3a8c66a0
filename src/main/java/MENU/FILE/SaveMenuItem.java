/*
 * File menu entry that runs the specification save dialog and then repaints every window. A
 * UserError from the save is reported through IfaceTable rather than thrown from the event
 * handler.
 */
package MENU.FILE;

import GRAPHICS.GraphicsScreen;
import GRAPHICS.GraphicsWindow;

import INTERFACE.IfaceTable;

import USERERROR.UserError;

import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveMenuItem extends MenuItem implements ActionListener {

    private GraphicsWindow window;

    /*
      Functions
      */

    public SaveMenuItem(String menuText, GraphicsWindow window) {

        super(menuText);
        this.window = window;
        addActionListener(this);

    } // SaveMenuItem::SaveMenuItem()

    public void actionPerformed(ActionEvent event) {

        try {

            if (window != null) {

                new SaveFileDialog(window.frame());

            } else {

                new SaveFileDialog(GraphicsScreen.searchFrame());

            } // if

        } catch (UserError error) {

            // The message is shown under the same title the load entry uses.
            IfaceTable.error("Menu Error", error.getMessage());

        } // try

        // Unlike loading, saving posts no restart request; only this repaint follows, on success
        // or failure.
        GraphicsScreen.repaintAll();

    } // SaveMenuItem::actionPerformed()

} // SaveMenuItem
