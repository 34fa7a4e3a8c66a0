/*
 * Modal load dialog for choosing the kernel file. It starts in the directory of the kernel already
 * held by FileConfig, if there is one, and shows only names ending in .kernel or .kernel.s. On
 * confirmation it stores the chosen directory and name back into FileConfig. All the work is done
 * in the constructor, so creating the object is the whole interaction.
 */
package MENU.FILE;

import EXECUTION.FILE.FileConfig;
import EXECUTION.FILE.FileName;
import EXECUTION.FILE.SuffixFilter;

import java.awt.FileDialog;
import java.awt.Frame;

final class KernelFileDialog extends FileDialog {

    private String directory;
    private String name;

    /*
      Functions
      */

    public KernelFileDialog(Frame parent) {

        super(parent, "Kernel file", FileDialog.LOAD);

        if (FileConfig.kernel() != null) {

            this.setDirectory(FileConfig.kernel().getParentName());
            this.setFile(FileConfig.kernel().getName());

        } // if

	this.setFile("alpha.kernel");
	this.setFilenameFilter(new SuffixFilter(".kernel", ".kernel.s"));

        // Displays dialog and waits for a response from the user.

        this.show();

        directory = this.getDirectory();
        name = this.getFile();

        // AWT returns a null file when the user cancels, so in that case FileConfig keeps its
        // previous kernel.
        if ((directory != null) && (name != null)) {

            FileConfig.setKernel(new FileName(directory, name));

        } // if

    } // KernelFileDialog::KernelFileDialog()

} // KernelFileDialog
