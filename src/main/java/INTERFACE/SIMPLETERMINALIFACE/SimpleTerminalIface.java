package INTERFACE.SIMPLETERMINALIFACE;

import DISPLAY.Iface;

import EDIT.SelectData;
import EDIT.SelectInfo;

import EXECUTION.EXECUTE.Simulator;

import GRAPHICS.GraphicsScreen;

import INTERFACE.IfaceTable;
import INTERFACE.TERMINALIFACE.OutputLine;

import WATCH.HaltSimulator;

import java.io.IOException;

/** Simple Terminal Interface */

public final class SimpleTerminalIface extends Iface
{
    
// Private Constants

    // ---- SimpleTerminalIface::MAXIO -- Maximum Number of I/O Lines
    private static final int MAXIO = 1000;

// Private Members

    // ---- SimpleTerminalIface::pendingInput -- Pending input
    private PendingInput pendingInput;

    // ---- SimpleTerminalIface::editInput -- Edit input
    private EditInput editInput;

    // ---- SimpleTerminalIface::outputLine -- Output line
    private OutputLine outputLine;

    // ---- SimpleTerminalIface::column -- Column
    private int column;

// Public Constructors

    /** Simple Terminal Interface Constructor

        This constructs a Simple Terminal interface.
    */

    public SimpleTerminalIface()
    {
        // Batch mode uses standard input and output. Interactive mode uses display rows, with
        // typed text queued in pending input.
        super (Iface.SIMPLETERMINAL, "Simple Terminal");

        // ---- Create edit input.

        pendingInput = new PendingInput();
        editInput = new EditInput();
        outputLine = new OutputLine();
        // The column counts characters printed on the current batch output line and sets the tab
        // stops there.
        column = 0;

        // ---- Create initial iface rows.

        for (int i = 0; i < MAXIO - 1; i++) addRow (null);
    }

// Public Methods

    /** Initialize Interface
    
        This reinitializes terminal on startup or reset.
    */
    
    public void init()
    {
        // Replacing pending input drops any unread characters. The new output line's undo action
        // is recorded.
        pendingInput = new PendingInput();
        addOutpuLine();

        if (! Simulator.batchMode())
            GraphicsScreen.scrollRefreshIface (this);
    }

    /** Fix Pending Input Data

        This causes the edit input data to be copied to pending input
        data and then cleared.
    */

    private synchronized void fixInput()
    {
        // Write must come before clear, since clear empties the text; both steps record undo
        // actions. The key handler and the simulator thread both call this, so the two steps
        // run as one, or the same text could be handed on twice.
        pendingInput.write (editInput.toString());
        editInput.clear();
    }

    /** Add Output Line

        This adds a new output line to the display and changes
        the current location to that line for typing.
    */

    private void addOutpuLine()
    {
        // Recorded before the line is replaced so undo can remove it.
        IfaceTable.trace().recordAction (new UndoAddSimpTermOutputLine (this));
        outputLine = new OutputLine();
        addPlus (outputLine);
    }

    /** Undo Add Output Line

        This removes the topmost output line and changes the current
        location back to the new topmost output line.
    */

    public void undoAddSimpTermOutputLine()
    {
        // The cast assumes the row now last is an output line.
        addMinus (null);
        outputLine = (OutputLine) getLastDisplayItem();
    }

// Public Methods: Overrides

    /** Clear

        This clears the iface of all data.
    */
    
    public void clear()
    {
        super.clear();
        // super.clear removes all rows; init then adds a fresh output line to type on.
        init();
    }

    /** Send Key Typed to Iface

        This sends a key typed character to the Simple Terminal Iface
        where it will be displayed. This supports backspace, tab,
        newline, and return. In batch mode, <b>Control-D</b>
        closes the output.

        <b>Parameter</b>
        <dl compact>
        <dt><i>keyCode</i><dd>Key code of key pressed
        </dl>
    */

    public void sendKey (int keyCode)
    {
        // Batch Mode: Use System.in and System.out for I/O.

        if (Simulator.batchMode())
        {
            switch (keyCode)
            {
                // Control-D closes standard output for the rest of the run.
                case 4:
                {
                    System.out.close();
                    break;
                }

                case 9:
                {
                    // Pads to the next multiple of 4 with at least one space: column 5 gets 3
                    // spaces, and column 8 gets 4.
                    do {System.out.print (' '); column++;} while (column % 4 != 0);
                    break;
                }

                case 10:
                case 13:
                {
                    // Carriage return and line feed both end the line and reset the column.
                    System.out.println();
                    column = 0;
                    break;
                }

                default:
                {
                    // Only printable ASCII 32 to 126 is printed; batch mode drops backspace and
                    // other codes.
                    if (keyCode >= 32 && keyCode < 127)
                    {
                        System.out.print ((char) keyCode);
                        column++;
                    }

                    break;
                }
            }   
        }

        // Interactive Mode: Use Simple Terminal iface for I/o.
    
        else
        {
            // Partly typed input is handed to pending input before program output changes the
            // display.
            fixInput();

            switch (keyCode)
            {
                // Control-D shows nothing in interactive mode.
                case 4:
                {
                    // Control-D = End of File: nothing is displayed.
                    break;
                }

                case 8:
                // Backspace and delete both erase the last displayed character.
                case 127:
                {
                    outputLine.backspace();
                    break;
                }

                case 9:
                {
                    outputLine.writeTab();
                    break;
                }

                case 10:
                case 13:
                {
                    // Newline and return both start a new output line.
                    addOutpuLine();
                    break;
                }

                default:
                {
                    if (keyCode >= 32 && keyCode < 127)
                        outputLine.write ((char) keyCode);
                    break;
                }
            }

            // The window is brought forward so output is seen.
            GraphicsScreen.simpleTerminalWindow().toFront();
            GraphicsScreen.scrollRefreshIface (this);
        }
    }

    /** Handle User Input

        This handles user input.

        <b>Parameter</b>
        <dl compact>
        <dt><i>ch</i><dd>Input Character
        </dl>
    */

    public void userInput (char ch)
    {
        // Process character in edit input and shell output line.

        if (ch >= ' ' && ch < 127)
        {
            editInput.write (ch);
            // Printable characters go both to the text being edited and to the visible line.
            outputLine.write (ch);
        }

        // Process terminal command.

        else
        {
            switch (ch)
            {
                // Control-D appends (char) -1, which read turns into -1 for end-of-file. A new
                // line is started before the input is handed off, so the program's output, which
                // may follow at once, goes to the new line.
                case 4:
                {
                    // Control-D = End of File.

                    editInput.write ((char) -1);
                    addOutpuLine();
                    fixInput();
                    break;
                }

                case 8:
                case 127:
                {
                    // Edit input holds only what was typed since the last hand-off, so there is
                    // nothing to delete before that point.
                    editInput.backspace();
                    outputLine.backspace();
                    break;
                }

                case 9:
                {
                    // Tab stops follow the whole visible line, program output included; a line of
                    // length 6 gets 2 spaces.
                    do
                    {
                        editInput.write (' ');
                        outputLine.write (' ');
                    }
                    while (outputLine.length() % 4 != 0);
                    break;
                }

                case 10:
                case 13:
                {
                    // Return is stored as '\n' too; a new line is started, then the whole line is
                    // handed to pending input.
                    editInput.write ('\n');
                    addOutpuLine();
                    fixInput();
                    break;
                }

                default:
                {
                    // Other control characters are ignored.
                    break;
                }   
            }
        }
    }

    /** Iface Event: Key Typed

        This processes a <i>key-typed</i> event for an interface.

        <b>Parameters</b>
        <dl compact>
        <dt><i>info</i><dd>Iface display information
        <dt><i>key</i><dd>Key character
        </dl>

        <b>Returns</b> True if selection to be processed after the
        scroll refresh.
    */

    public boolean keyTyped (SelectInfo info,
                             char key)
    {
        userInput (key);
        GraphicsScreen.scrollRefreshIface (this);
        // Input is handled at once, so the selection never needs processing after the refresh.
        return false;
    }

    /** Iface Event: Key Pressed

        Key presses are ignored.
    */

    public boolean keyPressed (SelectInfo info,
                               int keyCode,
                               int modifiers)
    {
        // Characters arrive through keyTyped, so raw key presses are not used.
        return false;
    }

    /** Iface Event: Key Released

        Key releases are ignored.
    */

    public boolean keyReleased (SelectInfo info,
                                int keyCode,
                                int modifiers)
    {
        return false;
    }

    /** Iface Event: Paste Selection

        This processes the <b>paste</b> command.

        <b>Parameter</b>
        <dl compact>
        <dt>
        <dt><i>info</i><dd>Window display information
        </dl>
    */

    public void pasteSelection (SelectInfo info)
    {
        String data = SelectData.text();

        // Each pasted character goes through userInput: newlines submit lines and other control
        // characters are dropped. The screen is refreshed once at the end.
        for (int i = 0; i < data.length(); i++)
            userInput (data.charAt (i));

        GraphicsScreen.scrollRefreshIface (this);
    }

    /** Read Simple Terminal

        This reads a character from the simple terminal. If
        simulator mode is interactive,
        then the Simple Terminal window is brought forward. Next,
        the window is repainted. Finally, the method reads data
        that was already in pending input or waits for more
        characters to be entered with the keyboard.

        <b>Returns</b> Character read from terminal or -1 for end-of-file.

        <b>Exceptions</b>
        <dl compact>
        <dt><i>HaltSimulator</i><dd>The simulator was halted
        <dt><i>InterruptedException</i><dd>The Java thread was interrupted
        </dl>
    */

    public int readKey()
        throws HaltSimulator, InterruptedException
    {
        // Batch Mode: Use System.in and System.out for I/O.

        int ch;

        if (Simulator.batchMode())
        {
            try
            {
                // Returns 0 to 255, or -1 at end of input.
                ch = System.in.read();

                // Input data is End of File: Return it.

                if (ch < 0) return -1;

                // Echo input character to terminal.

                if (Simulator.echoMode())
                {
                    // Echo is only done in echo mode. Without it, return is passed back unchanged
                    // as 13.
                    switch (ch)
                    {
                        // Tab echoes spaces to the next multiple of 4 but returns 9.
                        case 9:
                        {
                            do {System.out.print (' '); column++;}
                                while (column % 4 != 0);
                            break;
                        }

                        case 10:
                        {
                            System.out.println();
                            column = 0;
                            break;
                        }

                        case 13:
                        {
                            System.out.println();
                            column = 0;

                            // A line feed straight after a return is swallowed, so CRLF gives one
                            // newline; without mark support or waiting input it stays.
                            if (System.in.markSupported()
                                    && System.in.available() > 0)
                            {
                                // Mark(1) lets one byte be pushed back when it is not a line feed.
                                System.in.mark (1);
                                int las = System.in.read();
                                if (las != 10) System.in.reset();
                            }

                            // Return is passed back as line feed.
                            ch = 10;
                            break;
                        }

                        default:
                        {
                            if (ch >= 32 && ch < 127)
                            {
                                System.out.print ((char) ch);
                                column++;
                            }

                            break;
                        }
                    }
                }

                return (char) ch;
            }
            catch (IOException e)
            {
                // I/O error: halt the simulator.

                throw new HaltSimulator();
            }
        }

        // Interactive Mode: Use Simple Terminal iface for I/o.

        else
        {
            // Bring forward the Simple Terminal window for input.

            GraphicsScreen.simpleTerminalWindow().toFront();

            // Get input data.

            GraphicsScreen.scrollRefreshIface (this);
            // The byte from read widens with its sign, so Control-D arrives as -1.
            return pendingInput.read();
        }
    }
}
