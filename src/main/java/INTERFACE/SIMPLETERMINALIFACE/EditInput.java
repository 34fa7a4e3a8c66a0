package INTERFACE.SIMPLETERMINALIFACE;

import INTERFACE.IfaceTable;

/** Edit Input Object

    This object indicates an input line being edited before it is
    sent to the simulator.
*/

final class EditInput
{
    
// Private Members

    // ---- EditInput::data -- Data
    private String data;

// Public Constructors

    /** Edit Input Object Constructor

        This constructs an empty Edit Input object.
    */

    public EditInput()
    {
        // Holds characters typed since the last hand-off to pending input. Every change records
        // its undo action before the data changes.
        data = "";
    }

// Public Methods

    /** Output Edit Input as String
    */

    public synchronized String toString()
    {
        return data;
    }

    /** Clear Edit Input Data
    */

    public synchronized void clear()
    {
        // The full old text is kept, even when empty, so undo restores it exactly.
        IfaceTable.trace().recordAction (new UndoEditInputClear (this, data));
        data = "";
    }

    /** Backspace Edit Input

        This deletes the last character of the edit input.
    */

    public synchronized void backspace()
    {
        // On empty data nothing is removed and no undo action is recorded.
        if (data.length() > 0)
        {
            IfaceTable.trace().recordAction (new UndoEditInputBackspace (this, data.charAt (data.length() - 1)));
            data = data.substring (0, data.length() - 1);
        }
    }

    /** Write to Edit Input

        This writes the edit input.

        <b>Parameter</b>
        <dl compact>
        <dt><i>c</i><dd>Character
        </dl>
    */

    public synchronized void write (char c)
    {
        // The undo action stores no character, because undoing just drops the last one.
        IfaceTable.trace().recordAction (new UndoEditInputWrite (this));
        data += c;
    }

// Public Methods: Trace

    /** Undo Clear Edit Input

        This restores the old data when clearing data from the
        edit input.

        <b>Parameters</b>
        <dl compact>
        <dt><i>data</i><dd>Old data
        </dl>
    */

    public synchronized void undoClear (String data)
    {
        this.data = data;
    }

    /** Undo Backspace Edit Input

        <b>Parameters</b>
        <dl compact>
        <dt><i>c</i><dd>Character
        </dl>
    */

    public synchronized void undoBackspace (char c)
    {
        data += c;
    }

    /** Undo Write to Edit Input
    */

    public synchronized void undoWrite()
    {
        // Must only run to reverse a recorded write; on empty data substring throws.
        data = data.substring (0, data.length() - 1);
    }
}
