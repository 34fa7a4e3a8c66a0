/*
 * Modal load dialog for choosing the user file. It starts in the directory of the user file held
 * by FileConfig, if any, lists names ending in .user or .user.s, and on confirmation stores the
 * chosen directory and name in FileConfig.
 */
package MENU.FILE;

import EXECUTION.FILE.FileConfig;
import EXECUTION.FILE.FileName;
import EXECUTION.FILE.SuffixFilter;

import java.awt.FileDialog;
import java.awt.Frame;

final class UserFileDialog extends FileDialog {

    private String directory;
    private String name;

    /*
      Functions
      */

    public UserFileDialog(Frame parent) {

        super(parent, "User name", FileDialog.LOAD);

        if (FileConfig.user() != null) {

            this.setDirectory(FileConfig.user().getParentName());
            this.setFile(FileConfig.user().getName());

        } // if

	this.setFile("alpha.user");
	this.setFilenameFilter(new SuffixFilter(".user", ".user.s"));

        // Displays dialog and waits for a response from the user.

        this.show();

        directory = this.getDirectory();
        name = this.getFile();

        // After a cancel the file name is null, so FileConfig keeps its earlier user file.
        if ((directory != null) && (name != null)) {

            FileConfig.setUser(new FileName(directory, name));

        } // if

    } // UserFileDialog::UserFileDialog()

} // UserFileDialog
