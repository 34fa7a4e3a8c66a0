/*
 * Builds the Run menu, whose entries each hand a simulator request code to Simulator through
 * SetModeMenuItem. The exception is the final Update entry, which goes through UpdateMenuItem to
 * Watch instead. Separators split the entries into groups: load and rerun, stop, forward run and
 * step, reverse run and step, and update.
 */
package MENU.RUN;

import EXECUTION.EXECUTE.Simulator;

import java.awt.Menu;
import java.awt.MenuShortcut;
import java.awt.event.KeyEvent;

public final class RunMenu extends Menu {    
    public static final int INIT        = 0;
    public static final int RESET       = 1;
    public static final int STOP        = 2;
    public static final int STOPNOW     = 3;
    public static final int RUN         = 4;
    public static final int UPDATE      = 5;
    public static final int STEP        = 6;
    
    public RunMenu(String lbl) {
        super(lbl);
        // the last argument is the simulator request code
        this.add(new SetModeMenuItem("Load Code", new MenuShortcut(KeyEvent.VK_L), Simulator.REQUEST_LOAD));
        this.add(new SetModeMenuItem("Reinitialise", new MenuShortcut(KeyEvent.VK_I), Simulator.REQUEST_REINIT));
        this.add(new SetModeMenuItem("Run/Rerun",   new MenuShortcut(KeyEvent.VK_X),      Simulator.REQUEST_RERUN));
        this.add(new SetModeMenuItem("Run/Rerun Update", new MenuShortcut(KeyEvent.VK_E), Simulator.REQUEST_RERUNUPDATE));
        this.addSeparator ();
        // The shortcut is the platform's menu key plus the period key.
        this.add(new SetModeMenuItem("Stop", new MenuShortcut(KeyEvent.VK_PERIOD), Simulator.REQUEST_STOP));
   	        this.addSeparator();
   	        // The forward entries use R, U and S; the reverse group below reuses the same letters.
   	        this.add(new SetModeMenuItem("Run/Continue",   new MenuShortcut(KeyEvent.VK_R), Simulator.REQUEST_RUN));  
   	this.add (new SetModeMenuItem("Run/Continue Update",   new MenuShortcut(KeyEvent.VK_U), Simulator.REQUEST_UPDATE));  
   	        this.add(new SetModeMenuItem("Step",        new MenuShortcut(KeyEvent.VK_S), Simulator.REQUEST_STEP));
   	        this.addSeparator();
   	        // The second MenuShortcut argument true adds Shift, so the reverse entries are Shift
   	        // plus R, U and S, and they do not clash with the forward ones.
   	        this.add(new SetModeMenuItem("Reverse Run/Continue", new MenuShortcut(KeyEvent.VK_R, true), Simulator.REQUEST_REVERSE_RUN));
   	        this.add(new SetModeMenuItem("Reverse Run/Continue Update", new MenuShortcut(KeyEvent.VK_U, true), Simulator.REQUEST_REVERSE_UPDATE));
   	        this.add(new SetModeMenuItem("Reverse Step", new MenuShortcut(KeyEvent.VK_S, true), Simulator.REQUEST_REVERSE_STEP));
   	        this.addSeparator();
   	        // Unlike the items above, this one sends no simulator request; it calls
   	        // Watch.setRequestUpdate.
   	        this.add(new UpdateMenuItem("Update",       new MenuShortcut(KeyEvent.VK_SLASH)));
                                       
    }
}
