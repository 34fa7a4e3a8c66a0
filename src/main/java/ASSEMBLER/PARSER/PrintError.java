package ASSEMBLER.PARSER;

import EXECUTION.FILE.FileName;

import INTERFACE.IfaceTable;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A class to print syntactically incorrect lines indicating with string buffers pointers to (or under)
 * the syntax error.
 */

public class PrintError
{


    /**
     * Method which takes an error message string, a filename, a line number, a left position and
     * a right position within the file. In cases where syntactically incorrect lines can be identified the
     * method prints the surrounding text, from 50 bytes before the left position to 20 bytes after the
     * right position, and marks the position of the syntax error using the '^' symbol. Control characters
     * are shown as '|'.
     *
     * @param msg error message string
     * @param f input file
     * @param r line number
     * @param l left position within the file
     * @param c right position within the file
     */

public static void printError(String msg, FileName f, int r, int l, int c)
{ if (f == null) 
  { IfaceTable.println(msg);
    return;
  }
 
  // On an IOException only the line number and message are printed, and the error flag is left
  // unchanged.
  try (RandomAccessFile file = new RandomAccessFile(f.file(),"r"))
  {
    // The window runs from 50 bytes before l to 20 bytes after c, clamped to the file. For
    // example, l=10 and c=15 in a 100-byte file read bytes 0 to 34.
    int min = Math.max(l - 50,0);
    int max = Math.min(c + 20, (int) file.length());
    byte[] b1 = new byte[max - min];
    byte[] b2 = new byte[max - min];
    file.seek(min);
    file.read(b1);
    // Control bytes become '|' in both lines so the marker line stays aligned with the text. '^'
    // marks positions l to c-1.
    for (int i = 0; i < b1.length; i++)
    { if (b1[i] < ' ') 
      { b1[i] = '|';
        b2[i] = '|';
      }
      else b2[i] = ' ';
      if (l <= min + i && min + i < c) b2[i] = '^';
    }
    IfaceTable.println(f.getName() + " : " + r + " : " + msg);
    IfaceTable.println(new String(b1));
    IfaceTable.println(new String(b2));
    // Marks the assembly as failed without throwing.
    AssembleError.setError();
  }
  catch (IOException e)
  { IfaceTable.println(r + " : " + msg);    
  }
}
}
