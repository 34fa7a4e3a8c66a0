package EDIT;

// editable : edit.
// defines the interface for editable data collections

public interface
Editable
{
// select

public void
selectPoint(int row, int column, SelectInfo selectInfo);
// selects nearest valid point
// modifies : selectInfo

public boolean
selectFirst(SelectInfo selectInfo);
// selects first valid point
// modifies : selectInfo

public boolean
keyTyped(SelectInfo selectInfo, char character);
// key typed at selection
// modifies : selectInfo

public int
size();

/**
 * read and write act on the current selection, so selectPoint or selectFirst must set one first.
 */
public long
read();
// reads and returns data at current selection
// error if no current selection

public void
write(long datum);
// writes data at current selection
// error if no current selection
}
