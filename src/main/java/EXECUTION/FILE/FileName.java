package EXECUTION.FILE;

import java.io.File;
import java.util.Vector;

/**
 * FileName holds a vector of relative names and a flag
 * indicating if these names define an absolute filename.
 * 
 * The path components consist of names separated by "/"
 * characters. Thus the path "foo/bar/baz" consists of
 * the names "foo", "bar", "baz".
 * <p>
 * A '/' in a given path is converted to the platform
 * separator character.
 * <p>
 * If the filename is absolute (determined at the time of
 * construction), subsequent operations that add to its
 * path are ignored. Back paths ".." when added are
 * applied by either eliminating or adding to the path.
 */

public class FileName {

    private static char separatorChar = File.separatorChar;
    private static String separator = File.separator;
    
    private Vector path = new Vector();
    private boolean isAbsolute = false;
    
    public boolean isAbsolute() { return isAbsolute; }
    public String component(int i) { return (String)path.elementAt(i); }
    public int length() { return path.size(); }
    public String getName() { return component(length() - 1); }
    public FileName getParent() { File file = file(); return new FileName(file.getParent() != null ? file.getParent() : file.getAbsoluteFile().getParent()); }
    public String getParentName() { return file().getParent(); }
    
    private FileName() {}
    
    /**
     * This walks from the last name up to the root, inserting at the front. A plain name directly
     * before a ".." cancels it, so "a/../b" gives [b]. A ".." with nothing to cancel stays, and a
     * root that File reports with an empty name, such as "/", becomes the first component.
     */
    private FileName(File file) {
        
        isAbsolute = file.isAbsolute();
        String parent = null;
        while (true) {
            String name = file.getName();
            if (name == null || name.length() == 0) break;
            if (length() > 0 
                && !name.equals("..")
                && component(0).equals("..")) 
                path.removeElementAt(0);
            else path.insertElementAt(name, 0);
            parent = file.getParent();
            if (parent == null) break;
            file = new File(parent);
        }
        if (parent != null) path.insertElementAt(parent, 0);
    }

    public FileName(String name) {
        this(new File(name.replace('/', separatorChar)));
    }

    /**
     * An absolute extension ignores the base. Otherwise base components are prepended last first,
     * and each leading ".." of the extension cancels one: base "a/b" with "../c" gives "a/c".
     */
    public FileName(FileName name, String extension) {
        this(extension);
        if (!isAbsolute) {
            isAbsolute = name.isAbsolute();
            for (int i = name.length() - 1; i >= 0; i--) {
                String comp = name.component(i);
                if (comp.equals("..") || length() == 0 || !component(0).equals("..")) 
                    path.insertElementAt(comp, 0);
                else
                    path.removeElementAt(0);
            }
        }
    }

    public FileName(String dir, String name) {
        this(new FileName(dir), name);
    }

    public File file() {
        File file = new File(component(0));
        for (int i = 1; i < length(); i++) {
            file = new File(file, component(i));
        }
        return file;
    }
    
    /**
     * Paths are always written with '/', so saved configuration files read back on any platform
     * through the conversion in the String constructor.
     */
    public String toString() { return file().getPath().replace(separatorChar, '/'); }
    public long lastModified() { return file().lastModified(); }
    public void print() {
        System.out.println(this);
        for (int i = 0; i < length(); i++) {
            System.out.println(component(i));
        }
    }
    
// PATH OPERATION
    public FileName relative(FileName file) {
        
        // This counts the shared leading components, then adds one ".." per remaining component of
        // file, then the rest of this path. The result is never marked absolute.
        int i = 0;
        while (i < length()
            && i < file.length()
            && component(i).equals(file.component(i)))
            i++;
        FileName result = new FileName();
        for (int j = i; j < file.length(); j++) {
            result.path.addElement("..");
        }
        for (int j = i; j < length(); j++) {
            result.path.addElement(component(j));
        }
        // The same path is the current directory.
        if (result.length() == 0) result.path.addElement(".");
        return result;
    }
}
