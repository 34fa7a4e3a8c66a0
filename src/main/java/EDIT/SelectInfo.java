package EDIT;

import java.awt.Rectangle;

// selectInfo: edit.
// defines information related to a selection

public final class SelectInfo
{

public static final int NULL = 0;
public static final int HEXFIELD = 1;
public static final int CHARFIELD = 2;
public static final int ROWS = 3;

/**
 * selectClass decides which fields are meaningful; NULL means there is no selection.
 */
public int selectClass = NULL;

// used in hex field & rows selection

public int row1;
public int row2;
public int column; // column of selected hex field

// used in char field selection

public int index;
public int increment; // index change on return

public void
clear()
{
selectClass = NULL;
row1 = 0;
row2 = 0;
column = 0;
index = 0;
increment = 0;
}


public Rectangle
rect()
// returns rectangle relative to selectionData
{
if (selectClass == NULL) return null;

// row1 and row2 may come in either order; for example, rows 5 and 2 give y 2 and height 4 for
// ROWS.
int r1 = Math.min(row1, row2);
int r2 = Math.max(row1, row2);

if (selectClass == ROWS) 
    return new Rectangle(0,r1,0,r2-r1+1); 
 else
    return new Rectangle(column,r1,1,1);
}

public int
row()
// first row of selected rowView
// -1 if no selection
{
return (selectClass == NULL) ? -1 : Math.min(row1, row2) ;
}


}
