/*
 * Defines the Run menu's Update entry; a click calls Watch.setRequestUpdate and touches no
 * simulator request.
 */
package MENU.RUN;

import WATCH.Watch;

import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UpdateMenuItem extends MenuItem implements ActionListener {
    private int newMode;
    
    public UpdateMenuItem (String lbl, MenuShortcut shc) {
        super(lbl, shc);
        this.addActionListener(this);
    }
    
    public void actionPerformed (ActionEvent evt) {
        // The call takes no argument, so every click makes the same request.
        Watch.setRequestUpdate();
    }
}
