/*
 * Defines a Run menu entry that forwards a fixed simulator request code to
 * Simulator.setSimulatorRequest whenever it is clicked.
 */
package MENU.RUN;

import EXECUTION.EXECUTE.Simulator;

import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SetModeMenuItem extends MenuItem implements ActionListener {
    /**
     * Set once in the constructor and sent unchanged on every click.
     */
    private int request;
    
    public SetModeMenuItem (String lbl, MenuShortcut shc, int request) {
        super(lbl, shc);
        this.request = request;
        // The listener is registered after the request is stored, so a click always has its code.
        this.addActionListener(this);
    }
    
    public void actionPerformed (ActionEvent evt) {
        Simulator.setSimulatorRequest(request);
    }
}
