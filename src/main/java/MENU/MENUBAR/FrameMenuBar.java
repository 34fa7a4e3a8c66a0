/*
 * Builds the main window's menu bar from eight menus: File, Edit, Font Size, Run, Watch, Display,
 * Search and Window. The window passed in goes only to File, Edit, Watch, Display and Window,
 * since their items act on that window. Font Size, Run and Search act through static entry points
 * and get only a label.
 */
package MENU.MENUBAR;

import GRAPHICS.GraphicsWindow;

import MENU.DISPLAY.DisplayMenu;
import MENU.EDIT.EditMenu;
import MENU.FILE.FileMenu;
import MENU.FONTSIZE.FontSizeMenu;
import MENU.GOTO.GoToMenu;
import MENU.RUN.RunMenu;
import MENU.WATCH.WatchMenu;
import MENU.WINDOW.WindowMenu;

import java.awt.MenuBar;

public final class FrameMenuBar extends MenuBar {
    public static final int FILE        = 0;
    public static final int EDIT        = 1;
    public static final int FONT        = 2;
    public static final int ASSEMBLE    = 3;
    public static final int RUN         = 4;
    public static final int WATCH       = 5;
    public static final int DISPLAY     = 6;
    public static final int GOTO        = 7;
    public static final int WINDOW      = 8;
    
    public FrameMenuBar(GraphicsWindow wnd) {
        // Menus appear left to right in the order they are added.
        this.add (new FileMenu("File", wnd));
        this.add (new EditMenu("Edit", wnd));
        this.add (new FontSizeMenu("Font Size"));
        this.add (new RunMenu("Run"));
        // Passing a window here makes WatchMenu add its per-window set, assign and clear items.
        this.add (new WatchMenu("Watch", wnd));
        this.add (new DisplayMenu("Display", wnd));
        this.add (new GoToMenu("Search"));
        this.add (new WindowMenu("Window", wnd));
    }
}
