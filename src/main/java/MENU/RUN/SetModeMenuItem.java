package MENU.RUN;

import EXECUTION.EXECUTE.Simulator;

import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SetModeMenuItem extends MenuItem implements ActionListener {
    private int newMode;
    
    public SetModeMenuItem (String lbl, MenuShortcut shc, int flag) {
        super(lbl, shc);
        newMode = flag;
        this.addActionListener(this);
    }
    
    /**
     * Only records the request code with Simulator; this handler runs nothing itself.
     */
    public void actionPerformed (ActionEvent evt) {
        Simulator.setSimulatorRequest(newMode);
    }
}
