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
     * @param line line number
     * @param left left position within the file
     * @param right right position within the file
     */

public static void printError(String msg, FileName f, int line, int left, int right)
{ if (f == null) 
  { IfaceTable.println(msg);
    return;
  }
 
  // On an IOException only the line number and message are printed, and the error flag is left
  // unchanged.
  try (RandomAccessFile file = new RandomAccessFile(f.file(),"r"))
  {
    // The window runs from 50 bytes before left to 20 bytes after right, clamped to the file. For
    // example, left=10 and right=15 in a 100-byte file read bytes 0 to 34.
    int min = Math.max(left - 50,0);
    int max = Math.min(right + 20, (int) file.length());
    byte[] text = new byte[max - min];
    byte[] marker = new byte[max - min];
    file.seek(min);
    file.read(text);
    // Control bytes become '|' in both lines so the marker line stays aligned with the text. '^'
    // marks positions left to right-1.
    for (int i = 0; i < text.length; i++)
    { if (text[i] < ' ') 
      { text[i] = '|';
        marker[i] = '|';
      }
      else marker[i] = ' ';
      if (left <= min + i && min + i < right) marker[i] = '^';
    }
    IfaceTable.println(f.getName() + " : " + line + " : " + msg);
    IfaceTable.println(new String(text));
    IfaceTable.println(new String(marker));
    // Marks the assembly as failed without throwing.
    AssembleError.setError();
  }
  catch (IOException e)
  { IfaceTable.println(line + " : " + msg);    
  }
}
}
