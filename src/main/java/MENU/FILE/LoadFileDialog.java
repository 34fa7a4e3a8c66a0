/*
 * Modal dialog for the specification file. It opens in the directory of the config held by
 * FileConfig, lists only .config names, and on confirmation has FileConfig load the chosen file. A
 * UserError from that load is not caught here but leaves the constructor, so the caller decides
 * how to report it.
 */
package MENU.FILE;

import EXECUTION.FILE.FileConfig;
import EXECUTION.FILE.FileName;
import EXECUTION.FILE.SuffixFilter;

import USERERROR.UserError;

import java.awt.FileDialog;
import java.awt.Frame;

public final class LoadFileDialog extends FileDialog {

    private String directory;
    private String name;

    /*
      Functions
      */

    public LoadFileDialog(Frame parent) throws UserError {

        super(parent, "Specification file", FileDialog.LOAD);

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

        // A cancelled dialog leaves the file name null, so nothing is loaded and no error is
        // raised.
        if ((directory != null) && (name != null)) {

	    FileConfig.loadFileConfig(new FileName(directory, name));
            
        } // if
            
    } // LoadFileDialog::LoadFileDialog()

} // LoadFileDialog
