/*
 * File menu entry, also reachable by its shortcut, that runs the specification load dialog and
 * then requests a simulator restart. A UserError raised while loading is shown as an error through
 * IfaceTable rather than escaping the AWT event handler.
 */
package MENU.FILE;

import EXECUTION.EXECUTE.Simulator;

import GRAPHICS.GraphicsScreen;
import GRAPHICS.GraphicsWindow;

import INTERFACE.IfaceTable;

import USERERROR.UserError;

import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LoadMenuItem extends MenuItem implements ActionListener {

    private GraphicsWindow window;

    /*
      Functions
      */

    public LoadMenuItem(String menuText, GraphicsWindow window,
			MenuShortcut accelerator) {

        super(menuText, accelerator);
        this.window = window;
        this.setShortcut(accelerator);
        addActionListener(this);

    } // LoadMenuItem::LoadMenuItem()

    public void actionPerformed(ActionEvent event) {

        try {

            if (window != null) {

                new LoadFileDialog(window.frame());

            } else {

                new LoadFileDialog(GraphicsScreen.searchFrame());

            } // if

            // Sits inside the try, so a load that throws UserError skips the restart request.
            Simulator.setSimulatorRequest(Simulator.REQUEST_RESTART);

        } catch (UserError error) {

            IfaceTable.error("Menu Error", error.getMessage());

        } // try

        // Sits outside the try, so the screen is repainted after both a successful and a failed
        // load.
        GraphicsScreen.repaintAll();

    } // LoadMenuItem::actionPerformed()

} // LoadMenuItem
