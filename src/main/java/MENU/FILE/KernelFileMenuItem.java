/*
 * File menu entry that opens the kernel file dialog, then asks the Simulator to restart and
 * repaints every window.
 */
package MENU.FILE;

import EXECUTION.EXECUTE.Simulator;

import GRAPHICS.GraphicsScreen;
import GRAPHICS.GraphicsWindow;

import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class KernelFileMenuItem extends MenuItem implements ActionListener {

    private GraphicsWindow window;

    /*
      Functions
      */

    public KernelFileMenuItem(String menuText, GraphicsWindow window) {

        super(menuText);
        this.window = window;
        addActionListener(this);

    } // KernelFileMenuItem::KernelFileMenuItem()

    public void actionPerformed(ActionEvent event) {

        // Parents the dialog on the owning window's frame, or on a frame found through
        // GraphicsScreen when the menu was built without a window.
        if (window != null) {

            new KernelFileDialog(window.frame());

        } else {

            new KernelFileDialog(GraphicsScreen.searchFrame());

        } // if

        // Reached once the modal dialog returns, after a cancel as well, because the dialog passes
        // no result back.
        Simulator.setSimulatorRequest(Simulator.REQUEST_RESTART);

        GraphicsScreen.repaintAll();

    } // KernelFileMenuItem::actionPerformed()

} // KernelFileMenuItem
