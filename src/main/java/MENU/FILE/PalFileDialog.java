/*
 * Modal load dialog for choosing the PAL file. It starts in the directory of the PAL held by
 * FileConfig, if any, lists names ending in .pal or .pal.s, and on confirmation stores the chosen
 * directory and name in FileConfig.
 */
package MENU.FILE;

import EXECUTION.FILE.FileConfig;
import EXECUTION.FILE.FileName;
import EXECUTION.FILE.SuffixFilter;

import java.awt.FileDialog;
import java.awt.Frame;

final class PalFileDialog extends FileDialog {

    private String directory;
    private String name;

    /*
      Functions
      */

    public PalFileDialog(Frame parent) {

        super(parent, "PAL file", FileDialog.LOAD);

        if (FileConfig.pal() != null) {

            this.setDirectory(FileConfig.pal().getParentName());
            this.setFile(FileConfig.pal().getName());

        } // if

	this.setFile("alpha.pal");
	this.setFilenameFilter(new SuffixFilter(".pal", ".pal.s"));

        // Displays dialog and waits for a response from the user.

        this.show();

        directory = this.getDirectory();
        name = this.getFile();

        // Both parts are null after a cancel, so the stored PAL file stays as it was.
        if ((directory != null) && (name != null)) {

            FileConfig.setPal(new FileName(directory, name));

        } // if

    } // PalFileDialog::PalFileDialog()

} // PalFileDialog
