/*
 * Keeps one static array of longs as the current data selection and mirrors it to the system
 * clipboard as text, one line per element of a companion Vector, while text() reads any string
 * back from the clipboard. data() returns null until setData has been called, and the array is
 * stored and returned as the same reference, so all callers share it.
 */
package EDIT;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Vector;

// selectData : edit.
// defines a selection of data.

public final class SelectData
{

  private static long[]   data;

public static long[]
data()
	{
	return data;	
	}

public static void
setData(long[] p_data, Vector disasm)
	{
data = p_data;	

    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();

    // create string representation, one line per element

    StringBuffer text = new StringBuffer();

    // Each element becomes its string form plus a newline, so two elements give "a\nb\n", and an
    // empty Vector puts an empty string on the clipboard.
    for (int i = 0; i < disasm.size(); i++)
      {
      text.append(disasm.elementAt(i) + "\n");
      }

    // place on clipboard

    StringSelection contents = new StringSelection(text.toString());

    // A null owner means nothing here is told when another program later replaces the clipboard
    // contents.
    clipboard.setContents(contents, null);
	}		

public static String
text()

// returns the text currently on the system clipboard,
// or "" if there is none

  {

  // Missing contents, a missing string flavour, non-String data or a failed read, including any
  // Error thrown, all end in "" rather than an exception reaching the caller.
  try
    {
    // get  clipboard
  
    Transferable clipboardContents = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
  
    // check string flavour
  
    if (clipboardContents == null)
      {
      return "";
      }
  
    DataFlavor[] flavours = clipboardContents.getTransferDataFlavors();
  
    if (flavours == null)
      {
      return "";
      }
  
    boolean stringFound = false;
    for (int i = 0; i < flavours.length; i++)
      {
      if (flavours[i].equals(DataFlavor.stringFlavor))
        {
        stringFound = true;
        }
      }
  
    if (!stringFound)
      {
      return "";
      }
  
    // get data
  
    Object dataObj = clipboardContents.getTransferData(DataFlavor.stringFlavor);
    if (dataObj == null)
      {
      return "";
      }
    else if (dataObj instanceof String)
      {
      String data =  (String) dataObj;
      return data;
      }
    else
      {
      return "";
      }
    }//try
    
  catch (UnsupportedFlavorException e)
    {
    return "";
    }
  catch (IOException e)
    {
    return "";
    }
  catch (Error e)
    {
    return "";
    }
  }
  
}
