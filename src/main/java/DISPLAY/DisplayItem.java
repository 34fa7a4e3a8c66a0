/*
 * Base for rows shown in a window. A subclass supplies createLine, and the text is cached until
 * storageAltered drops it and records a fresh time stamp. The watch, style, size and data hooks do
 * nothing by default, and the edit hooks refuse every move.
 */
package DISPLAY;

import DISASSEMBLY.Formattable;

import EDIT.Editable;
import EDIT.SelectInfo;

import WATCH.Time;
import WATCH.Watchable;

/* Implement an items to be displayed
 */

public abstract class DisplayItem
		implements Displayable,Watchable, Formattable, Editable {

    private long timeStamp;
    private String line;

    protected abstract String createLine();

    /**
     * Builds the line on first use, and later calls reuse it until storageAltered sets it back to
     * null.
     */
    public final String getLine() {
	if (line == null)
	    line = createLine();
	return line;
    }

    public final void storageAltered() {
	line = null;
	timeStamp = Time.timeStamp();
    }

    /**
     * True only while the current Time.timeStamp() has not moved past the stamp taken at the last
     * storageAltered.
     */
    public final boolean needUpdate() {
	return Time.timeStamp() <= timeStamp;
    }

    public void assignWatchFlags(int flags) {}
    public void setWatchFlags(int flags) {}
    public void clearWatchFlags(int flags) {}

    public void setStyle(int style) {}

    public void setSize(int size) {}

    /**
     * By default a click selects the whole row (ROWS). The other edit hooks refuse, returning
     * false.
     */
    public void selectPoint(int row, int column, SelectInfo info) {
	info.selectClass = SelectInfo.ROWS;
	info.row1 = row;
	info.row2 = row;
	info.column = 0;
	info.index = 0;
	info.increment = 0;
    }
    public boolean selectFirst(SelectInfo info) {
	return false;
    }
    public boolean selectLast(SelectInfo info) {
	return false;
    }
    public boolean keyTyped(SelectInfo info, char ch) {
	return false;
    }
    public boolean left(SelectInfo info) {
	return false;
    }
    public boolean right(SelectInfo info) {
	return false;
    }

    /**
     * A size of 0 makes Iface.countData count no words for this row, and copySelection and
     * pasteSelection skip its data.
     */
    public int size() {
	return 0;
    }
    public long read() {
	return(0);
    }
    public void write(long value) {}
}
