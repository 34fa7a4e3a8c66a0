package EXECUTION.EXECUTE;

import java.io.FileDescriptor;
import java.security.Permission;

// securityChecker.java : execute.
//  Security manager that permits every checked operation.

public class
SecurityChecker extends  SecurityManager
{

/**
 * Every override here has an empty body or returns true, so no checked operation is refused,
 * System.exit included. The JDK asks most checks through checkPermission, which permits all.
 */
public void checkPermission(Permission perm)
  {
  }//M permission

public void checkPermission(Permission perm, Object context)
  {
  }//M permission

public void checkExit(int status)
  {
  }//M exit

public void checkRead(FileDescriptor fd)
  {
  }//M read

public void checkRead(String file)
  {
  }//M read

public void checkRead(String file, Object context)
  {
  }//M read

public void checkWrite(FileDescriptor fd)
  {
  }//M write

public void checkWrite(String file)
  {
  }//M write

public void checkAccess(Thread t)
  {
  }//M access

public void checkAccess(ThreadGroup g)
  {
  }//M access

public void checkCreateClassLoader()
  {
  }//M createClassLoader

public void checkLink(String lib)
  {
  }//M link

public void checkPackageAccess(String pkg)
  {
  }//M packageAccess

public void checkPackageDefinition(String pkg)
  {
  }//M packageDefinition

public void checkPropertiesAccess()
  {
  }//M propertiesAccess

public void checkPropertyAccess(String key)
  {
  }//M propertyAccess

public void checkPropertyAccess(String key, String def)
  {
  }//M propertyAccess

/**
 * Returning true lets top-level windows open without the untrusted-window warning.
 */
public boolean checkTopLevelWindow(Object window)
  {
  return true;
  }//M topLevelWindow
  
public void checkSystemClipboardAccess()
  {
  }

public void checkAwtEventQueueAccess()
{
}
}//C securityChecker.
