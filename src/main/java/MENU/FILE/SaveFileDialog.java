/*
 * Save-mode dialog for the specification file. It starts in the directory of the config held by
 * FileConfig, lists only .config names, and on confirmation has FileConfig write the configuration
 * to the chosen name. A UserError from that save propagates out of the constructor.
 */
package MENU.FILE;

import EXECUTION.FILE.FileConfig;
import EXECUTION.FILE.FileName;
import EXECUTION.FILE.SuffixFilter;

import USERERROR.UserError;

import java.awt.FileDialog;
import java.awt.Frame;

final class SaveFileDialog extends FileDialog {

    private String directory;
    private String name;

    /*
      Functions
      */

    public SaveFileDialog(Frame parent) throws UserError {

        super(parent, "Specification file", FileDialog.SAVE);

        if (FileConfig.config() != null) {

            this.setDirectory(FileConfig.config().getParentName());
            this.setFile(FileConfig.config().getName());

        } // if

	this.setFile("alpha.config");
	this.setFilenameFilter(new SuffixFilter(".config"));

        // Displays dialog and waits for a response from the user.

        this.show();

        directory = this.getDirectory();
        name = this.getFile();

        // A cancel leaves the file name null, so nothing is written.
        if ((directory != null) && (name != null)) {

	    FileConfig.saveFileConfig(new FileName(directory, name));
            
        } // if

    } // SaveFileDialog::SaveFileDialog()

} // SaveFileDialog
