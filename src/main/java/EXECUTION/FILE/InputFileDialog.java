package EXECUTION.FILE;

import GRAPHICS.GraphicsWindow;

import java.awt.FileDialog;
import java.io.File;

/**
 * Prompts user for input filename.
 * The dialog will be relative to last
 * configuration file selection.
 */

public final class InputFileDialog extends FileDialog {

    /** the file name directory and name */
    private String directory, name;
    
    /** the selected file */
    private File file;
    
    /**
     * @return the selected file
     */
    public File file() { return file; }

    /**
     * Popup the file dialog.
     * 
     * @param frame the owner window
     */
    public InputFileDialog(GraphicsWindow frame) {
        super(frame.frame(), "Input file", LOAD);
        // A configuration file must already be set, because the dialog opens in its directory.
        setDirectory(FileConfig.config().getParentName());
        show();
        // FileDialog is modal, so show() returns only after the user chooses or cancels. A cancel
        // yields null here.
        directory = getDirectory();
        name = getFile();
        if (directory == null || name == null) file = null;
        else {
            file = new File(directory, name);
        }
    }
}
