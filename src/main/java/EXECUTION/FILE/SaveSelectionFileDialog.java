package EXECUTION.FILE;

import CODEFILE.FileError;

import GRAPHICS.GraphicsWindow;

import USERERROR.UserError;

import java.awt.FileDialog;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

//
// SaveSelectionFileDialog extends FileDialog.
// It allows selection of a file name with a file dialog when saving
// selection settings.
// It then executes a save operation through the associated graphics window.
//
public final class SaveSelectionFileDialog extends FileDialog
{
    private GraphicsWindow window;

    
    // Constructor
    public SaveSelectionFileDialog(GraphicsWindow w)
        throws UserError
    {
        // Constructing this dialog also performs the save, so callers need nothing beyond the
        // constructor.
        super(w.frame(), "Saved selection file", FileDialog.SAVE);

        // Use the graphics window as parent for file save operation.
        window = w;

        // Use user.dir as default directory for file I/O.
        String directory = System.getProperty("user.dir");
        setDirectory(directory);

        // Suggest as default name the interface title plus the
        // suffix ".selection".
        String defaultName = window.iface().title() + ".selection";
        setFile(defaultName);

        // Let the file dialog know which pathnames are suitable
        setFilenameFilter(new SuffixFilter(".selection"));

        // Make the frame visible.
        show();
        
        // Retrieve the directory and file as specified by the user.
        saveSelection(getDirectory(), getFile());
    }

    /**
     * A null directory or file name means the dialog was cancelled, and nothing is written.
     */
    public void saveSelection(String directory, String fileName) throws UserError
    {
        // Nothing to save if the dialog was cancelled.
        if (directory == null || fileName == null) return;

        // out is declared outside the try block so that finally can flush and close it.
        BufferedWriter out = null;

        // Now invoke the save selection operations.
        try {
            //
            // Configure the file writer.
            //
            File file = new File(directory, fileName);
            // FileWriter truncates any existing file of that name.
            FileWriter fw = new FileWriter(file);
            out = new BufferedWriter(fw);

            //
            // Execute the save selection operations
            //
            window.save(out);
        } catch(IOException e) {
            // The IOException is rethrown as a FileError carrying the same message.
            throw new FileError(e.getMessage());
        } finally {
            if (out != null) {
                try {
                    // Flushing before close pushes buffered output to the file. A FileError thrown
                    // from this block replaces any FileError already thrown by the catch.
                    try {
                        out.flush();
                    } finally {
                        out.close();
                    }
                } catch (IOException e) {
                    throw new FileError("Unable to close output file");
                }
            }
        }
    }
}
