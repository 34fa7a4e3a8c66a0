/*
 * File menu entry that, when chosen, only posts an exit request to the Simulator. It closes
 * nothing itself, so acting on the request is left to the simulator.
 */
package MENU.FILE;

import EXECUTION.EXECUTE.Simulator;

import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class QuitMenuItem extends MenuItem implements ActionListener {

    public QuitMenuItem(String menuText, MenuShortcut accelerator) {
        super(menuText, accelerator);
        this.setShortcut(accelerator);
        addActionListener(this);
    } // QuitMenuItem::QuitMenuItem()

    /**
     * Unlike the other items, this one needs no window.
     */
    public void actionPerformed(ActionEvent event) {
        Simulator.setSimulatorRequest(Simulator.REQUEST_EXIT);
    } // QuitMenuItem::actionPerformed()

} // QuitMenuItem
