package EXECUTION.FILE;

import java.io.File;
import java.io.FilenameFilter;

//
// Suffix-based file name filter.
// Used to provide appropriate file selection in a file dialog.
//
// In an extension of this class, one could compare suffixes
// by building a suffix from a file name string and comparing it
// with a predetermined constant string. Now we use the lighterweight
// endsWith method, appropriate when we know a constant suffix in advance,
// "a priori".
//
// This class accepts one or two suffixes for comparison.
//
public final class SuffixFilter implements FilenameFilter
{
    /**
     * suffix1 must be non-null, because accept always calls endsWith on it.
     */
    private String suffix1;
    private String suffix2;
    
    
    // Constructors: one of two forms
    public SuffixFilter(String s1, String s2)
    {
        suffix1 = s1;
        suffix2 = s2;
    }
    public SuffixFilter(String s1)
    {
        suffix1 = s1;
        // A null suffix2 means only suffix1 is checked.
        suffix2 = null;
    }

    // This method is called once for each file name in the
    // current directory, when a file dialog's list of files is
    // laid out.  First argument, unused, is the directory.
    // Second argument is the file name.
    public boolean accept(File dir, String name) {
        // The match is case-sensitive. A name is accepted if it ends with either suffix.
        return name.endsWith(suffix1) || (suffix2 != null && name.endsWith(suffix2));
    }
}
