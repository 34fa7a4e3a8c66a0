/*
 * Builds the File menu: loading and saving the specification, choosing the PAL, kernel and user
 * files, and quitting, followed by a submenu of fixed text. The window is passed through to each
 * file item unchecked. Those items use it to parent their dialogs, and when it is null they look
 * up a frame through GraphicsScreen instead.
 */
package MENU.FILE;

import GRAPHICS.GraphicsWindow;

import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.KeyEvent;

public final class FileMenu extends Menu {
    
    public static final int LOAD = 0;
    public static final int SAVE = 1;
    public static final int BOOT = 2;
    public static final int KERNEL = 3;
    public static final int USER = 4;
    public static final int QUIT = 5;

    public FileMenu(String menuText, GraphicsWindow window) {

        super(menuText);

	// Load is bound to N and Quit below to Q; neither shortcut needs Shift.
	this.add(new LoadMenuItem("Load File Specification ...", window,
				  new MenuShortcut(KeyEvent.VK_N, false)));

	this.add(new SaveMenuItem("Save File Specification ...", window));

	// Separates the specification items from the per-file items.
	this.addSeparator();

	this.add(new PalFileMenuItem("Specify PAL File ...", window));

	this.add(new KernelFileMenuItem("Specify Kernel File ...", window));

	this.add(new UserFileMenuItem("Specify User File ...", window));

	this.add(new QuitMenuItem("Quit", new MenuShortcut(KeyEvent.VK_Q, 
							   false)));

	// Separates the commands from the informational submenu.
	this.addSeparator();

	// None of the items in this submenu gets a listener, so choosing one does nothing.
	Menu authorMenu = new Menu("Alpha Simulator version 6.004 18th March 2003");
	authorMenu.add(new MenuItem("Copyright"));
	authorMenu.add(new MenuItem("Sample Author"));
	authorMenu.add(new MenuItem("Faculty of Sample Studies"));
	authorMenu.add(new MenuItem("Sample Institute"));
	authorMenu.add(new MenuItem("Sampleland"));
	authorMenu.add(new MenuItem("author@institute.example"));

	this.add(authorMenu);				

    } // FileMenu::FileMenu()

} // FileMenu
