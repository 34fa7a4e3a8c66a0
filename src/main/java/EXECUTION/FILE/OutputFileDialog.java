package EXECUTION.FILE;

import GRAPHICS.GraphicsWindow;

import java.awt.FileDialog;
import java.io.File;

//
// OutputFileDialog extends FileDialog.
// It allows selection of a file name with a file dialog when saving
// output.
//
public final class OutputFileDialog extends FileDialog
{
    // Output file name
    private File file;

    /**
     * This is null when the dialog was cancelled, so callers must check it before use.
     */
    public File file() {return file;}

    
    // Constructor
    public OutputFileDialog(GraphicsWindow window)
    {
        super(window.frame(), "Output file", FileDialog.SAVE);

        // Use the configured parent directory as default suggestion for file I/O.
        String directory = FileConfig.config().getParentName();
        setDirectory(directory);
        
        // Make the frame visible.
        show();
        
        // Retrieve the directory and file as specified by the user.
        directory = getDirectory();
        // show() blocks until the user closes the modal dialog. After a cancel, getDirectory() or
        // getFile() is null.
        String name = getFile();

        // Look for a non-null name.
        if (directory != null && name != null)
            file = new File(directory, name);
        else
            file = null;
    }
}
