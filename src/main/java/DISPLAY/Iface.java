/*
 * Holds the rows of one window and turns row numbers into DisplayItems, returning null outside
 * base to base+maxRow-1. addRow appends and grows the array, while addPlus and addMinus slide the
 * row range by replacing one slot. The editing methods move or widen a SelectInfo across rows and
 * hand moves inside a row to the item. Copy, paste and zero pass 32-bit words between the selected
 * items and SelectData, and the two search methods scan rows for a substring or a regular
 * expression.
 */
package DISPLAY;

import ALU.Bits;

import EDIT.SelectData;
import EDIT.SelectInfo;

import INTERFACE.IfaceTable;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Rows of one window. Row numbers run from base to base+maxRow-1, and row r is stored at data[r %
 * maxRow]. selectClass NULL means no selection; HEXFIELD and CHARFIELD select inside a row;
 * ROWS selects whole rows.
 */
public class Iface{

    /* Each class of interface represents a specific window*/
	
    public static final int CURRENTREGISTERS=		2;
    /**
     * The value passed as ifaceClass to the constructor picks one of these window kinds.
     */
    public static final int SAVEDREGISTERS=		3;
    public static final int USERMEMORY=			4;
    public static final int KERNELMEMORY=		5;
    public static final int PALMEMORY=			6;
    public static final int PAGETABLEMEMORY=		7;
    public static final int TRACE=			8;
    public static final int SIMPLETERMINAL=		9;
    public static final int TERMINAL=			10;
    public static final int FILE=			11;

    /* columns */
	
    public static final int COLS=200;
    private int ifaceClass;
    private String title;
    /**
     * Changed only by incrUsage and decrUsage; nothing in this class reads it.
     */
    private int usage;
    
    public int ifaceClass(){
	return ifaceClass;
    }
    public String title(){
	return title;
    }
    public int usage(){
	return usage;
    }
    public void incrUsage(){
	usage++;
    }
    public void decrUsage(){
	usage--;
    }
    public int base(){
	return base;
    }
    
    /* Display information */
    private static final int INITROWS=100;	/* Initial length for data */	
    /**
     * Growth step for data once it is full, so 100 rows become room for 8292.
     */
    private static final int INCREMENT=8192;	/* expand list */
    /* the number of rows of text, and the index of the first row*/
    private int maxRow;   
    /**
     * Row number of the first row; base and maxRow both start at 0.
     */
    private int base;  
    private DisplayItem[] data;
    
    public Iface(int ifaceClass, String title){
	this.ifaceClass=ifaceClass;
	this.title=title;
		
	data= new DisplayItem[INITROWS];
    }

    /*----------------------------*/
    // Various add methods
	
    /* Adds an empty row */
    public void addRow(){
	// Appends a row with no item; getRow returns null for it and needUpdate returns true.
	addRow(null);
    }
    /* Adds a row item, enlarging the array when full */
    public void addRow(DisplayItem newItem){		
	// When maxRow equals data.length, the rows are copied into a larger array before the new item
	// is stored at slot maxRow.
	DisplayItem[] enlarge;
		
	if (maxRow == data.length){
			
	    enlarge= data;
	    data= new DisplayItem[maxRow + INCREMENT];		
	    for(int i=0;i< maxRow; i++)
		data[i]=enlarge[i];
	}
	/* assigns the new item to the last place in the array*/
	data[maxRow++]=newItem;
    }
    
    /**
     * Replaces the oldest row and moves the range forward one row. With maxRow 4 and base 0, slot
     * 0 (row 0) gets the item, base becomes 1, and the item is now row 4, since 4 % 4 = 0. maxRow
     * must be nonzero or the % throws ArithmeticException.
     */
    public void addPlus(DisplayItem newItem){
	data[(base++ + maxRow)%maxRow]=newItem;
    }
    
    /**
     * Lowers base first, so the item becomes the new first row, in the slot of the old last row.
     * With base 5 and maxRow 4, base becomes 4 and the item goes to slot 0, which held row 8.
     */
    public void addMinus(DisplayItem newItem){
	data[--base%maxRow]=newItem;
    }
    
    /*----------------------------*/
    // Various accessors
    
    public void clear(){
	// Empties every slot but keeps maxRow and base, so the rows still exist and read as null.
	for (int i=0; i<maxRow; i++){
	    data[i]=null;
	}
    }
    
    public int getMaxRow(){
	return maxRow;
    }
    
    /**
     * One past the last row number.
     */
    public int getLimit(){
	return base+maxRow;
    }
    private DisplayItem getDisplayItem(int row){
	// Checks bounds before the modulo; otherwise a row outside the range would land on some other
	// row's slot.
	if (row < base || row >= base+maxRow)
	    return null;
	return data[row%maxRow];
    }             
    public DisplayItem getLastDisplayItem(){
	// The last row is base+maxRow-1; with no rows the % divides by zero.
	return data[(base+maxRow-1)%maxRow];
    }
    
    /* returns the info at the row
       ---if row is out of range, will return null*/
    public String getRow(int row){
	// Null for a row outside the range or an empty slot; otherwise the item's cached or rebuilt
	// line.
	DisplayItem item= getDisplayItem(row);
	if (item == null) 
	    return null;
	return item.getLine();
    }
    /**
     * Makes every present item rebuild its line on the next getLine and take a new time stamp.
     */
    public void recreate(){
	DisplayItem item;
	for (int row=base; row<base+maxRow; row++){
	    item= getDisplayItem(row);
	    if (item != null)
		item.storageAltered();
	}
    }
    
    public boolean needUpdate(int row){
	DisplayItem item= getDisplayItem(row);
	if (item == null)
	    return true;
	else
	    return item.needUpdate();
    }
    
    /*----------------------------*/
    // Various methods for Editing
    public void selectPoint(SelectInfo info, Point p){
        // p.y is the row and p.x the column; clicking an empty or out-of-range row clears the
        // selection.
        DisplayItem item= getDisplayItem(p.y);
	if (item != null)
	    item.selectPoint(p.y, p.x, info);
	else
	    info.clear();
    }
    public void selectRows(SelectInfo info, int row){
	// Widens an existing selection: row1 stays as the anchor and row2 moves to the given row,
	// turning it into a whole-row selection.
	if (info.selectClass == SelectInfo.NULL) 
	    return;
	info.selectClass= SelectInfo.ROWS;
	info.row2= row;
	info.column= 0;
	info.index= 0;
	info.increment= 0;
    }
    
    /**
     * For a field selection, the current row's item gets the key first. If it refuses, rows are
     * stepped by info.increment and each item is asked to selectFirst. Leaving the row range
     * clears the selection but still returns true; false means the selection class does not take
     * keys.
     */
    public boolean keyTyped(SelectInfo info, char ch){
        DisplayItem item;
        boolean success;
	switch(info.selectClass) {
	case SelectInfo.HEXFIELD:
	case SelectInfo.CHARFIELD:
            /* first try a key in the current row */
	    item= getDisplayItem(info.row1);
	    if (item != null){
		success= item.keyTyped(info, ch);
		if (success) return true;
            }
	    /* scan for the next row that accepts this key*/
	    while(true) {
		info.row1 += info.increment;
		info.row2 += info.increment;
		if (info.row1 < base || info.row1 >=base+maxRow)
		    break;
		item= getDisplayItem(info.row1);
		if (item != null){
		    success= item.selectFirst(info);
		    if (success) return true;
		}
	    }
	    info.clear();
	    return true;
	default:
	    return false;
        }
    }
    
    /**
     * Steps backward by info.increment and asks each earlier row for its last field, so moving
     * left out of a row lands on the end of the previous one.
     */
    public boolean left(SelectInfo info, int modifiers) {
	DisplayItem item;
	boolean success;
	switch (info.selectClass) {
	case SelectInfo.HEXFIELD:
	case SelectInfo.CHARFIELD:
            /* first try a key in the current row */
	    item= getDisplayItem(info.row1);
	    if (item != null){
		success= item.left(info);
		if (success) return true;
	    }
	    /* scan for the previous row that accepts this key */
	    while(true) {
		info.row1 -= info.increment;
		info.row2 -= info.increment;
		if (info.row1 < base || info.row1 >=base+maxRow)
		    break;
		item= getDisplayItem(info.row1);
		if (item != null) {
		    success= item.selectLast(info);
		    if (success) return true;
	        }
	    }
	    info.clear();
	    return true;
	default:
	    return false;
	}
    }


    /**
     * Same walk as keyTyped, but the current item is asked to move right instead of to take a key.
     */
    public boolean right(SelectInfo info, int modifiers) {
	DisplayItem item;
	boolean success;
	switch (info.selectClass) {
	case SelectInfo.HEXFIELD:
	case SelectInfo.CHARFIELD:
            /* first try a key in the current row */
	    item= getDisplayItem(info.row1);
	    if (item != null){
		success= item.right(info);
		if (success) return true;
	    }
	    /* scan for the next row that accepts this key */
	    while(true) {
		info.row1 += info.increment;
		info.row2 += info.increment;
		if (info.row1 < base || info.row1 >=base+maxRow)
		    break;
		item= getDisplayItem(info.row1);
		if (item != null) {
		    success= item.selectFirst(info);
		    if (success) return true;
		}
	    }
	    info.clear();
	    return true;
	default:
	    return false;
	}
    }

    /**
     * For whole rows, a range collapses to its upper row and a single row moves up one: rows 3..7
     * become 3..3, and 3..3 becomes 2..2. Going above base clears the selection. For a field, the
     * row above is selected at the same column; on the first row nothing changes.
     */
    public boolean up(SelectInfo info, int modifiers) {
	DisplayItem item;
	switch (info.selectClass) {
        case SelectInfo.ROWS:
	    if (info.row1 != info.row2)
                info.row1= info.row2= Math.min(info.row1, info.row2);
	    else {
                info.row1--;
                info.row2--;
            }
            if (info.row1 < base || info.row1 >=base+maxRow
                || info.row2 < base || info.row2 >=base+maxRow)
                info.clear();
	    return true;
	case SelectInfo.HEXFIELD:
	case SelectInfo.CHARFIELD:
	    item= getDisplayItem(info.row1-1);
	    if (item != null) 
		item.selectPoint(info.row1-1, info.column, info);
	    return true;
	default:
	    return false;
	}
    }
	
    /**
     * Mirror of up: a range collapses to its lower row, and a single row moves down one, clearing
     * the selection past the last row.
     */
    public boolean down(SelectInfo info, int modifiers) {
	DisplayItem item;
	switch (info.selectClass) {
        case SelectInfo.ROWS:
	    if (info.row1 != info.row2)
                info.row1= info.row2= Math.max(info.row1, info.row2);
	    else {
                info.row1++;
                info.row2++;
            }
            if (info.row1 < base || info.row1 >=base+maxRow
                || info.row2 < base || info.row2 >=base+maxRow)
                info.clear();
	    return true;
	case SelectInfo.HEXFIELD:
	case SelectInfo.CHARFIELD:
	    item= getDisplayItem(info.row1+1);
	    if (item != null) 
		item.selectPoint(info.row1+1, info.column, info);
	    return true;
	default:
	    return false;
	}
    }
	
    public boolean keyPressed(SelectInfo info, int keyCode, int modifiers) {
	switch(keyCode) {
	// Delete and Backspace move the same way as the left arrow.
	case KeyEvent.VK_DELETE:
	case KeyEvent.VK_LEFT:
	case KeyEvent.VK_BACK_SPACE:
	    return left(info, modifiers);
	case KeyEvent.VK_UP:
	    return up(info, modifiers);
	case KeyEvent.VK_RIGHT:
	    return right(info, modifiers);
	case KeyEvent.VK_DOWN:
	    return down(info, modifiers);
	default:
	    return false;
	}
    }

    /**
     * Key releases are never handled here.
     */
    public boolean keyReleased(SelectInfo info, int keyCode, int modifiers) {
	return false;
    }

    public void setStyle(SelectInfo info, int style) {
	if (info.selectClass == SelectInfo.NULL) 
	    return;
	// The selection may run upward (row2 < row1), so the bounds are put in order before looping.
	int row1= Math.min(info.row1, info.row2);
	int row2= Math.max(info.row1, info.row2);
	for(int row = row1; row<=row2; row++) {
	    DisplayItem item= getDisplayItem(row);
	    if (item != null)
		item.setStyle(style);
        }
    }

    public void setSize(SelectInfo info, int size) {
	if (info.selectClass == SelectInfo.NULL)
	    return;
	int row1= Math.min(info.row1, info.row2);
	int row2= Math.max(info.row1, info.row2);
	for (int row=row1; row <= row2; row++) {
	    DisplayItem item= getDisplayItem(row);
	    if (item != null) 
		item.setSize(size);
        }
    }

    /**
     * Applies to every present item in the ordered range; empty rows are skipped.
     */
    public void assignWatchFlags(SelectInfo info, int flags) {
	if (info.selectClass == SelectInfo.NULL)
	    return;
	int row1= Math.min(info.row1, info.row2);
	int row2= Math.max(info.row1, info.row2);
	for(int row=row1; row <= row2; row++) {
	    DisplayItem item= getDisplayItem(row);
	    if (item != null) 
	         item.assignWatchFlags(flags);
        }
    }
    
    public void setWatchFlags(SelectInfo info, int flags) {
	if (info.selectClass == SelectInfo.NULL)
	    return;
	int row1= Math.min(info.row1, info.row2);
	int row2= Math.max(info.row1, info.row2);
	for(int row=row1; row<=row2; row++) {
	    DisplayItem item= getDisplayItem(row);
	    if (item != null)
		item.setWatchFlags(flags);
	}
    }
    
    public void clearWatchFlags(SelectInfo info, int flags) {
	if (info.selectClass == SelectInfo.NULL)
	    return;
	int row1= Math.min(info.row1, info.row2);
	int row2= Math.max(info.row1, info.row2);
	for(int row=row1; row<=row2; row++) {
	    DisplayItem item= getDisplayItem(row);
	    if (item!=null) item.clearWatchFlags(flags);
        }
    }
    
    /* number of 32-bit words in the selection */
    private int countData(SelectInfo info) {
	// Each item adds size()/4 words, so an 8-byte item counts 2, a 4-byte item counts 1 and the
	// default size 0 counts none.
	int count= 0;
	int row1= Math.min(info.row1, info.row2);
	int row2= Math.max(info.row1, info.row2);
	switch(info.selectClass) {
	case SelectInfo.HEXFIELD:
	case SelectInfo.CHARFIELD:
	case SelectInfo.ROWS:
            for(int row=row1; row<=row2; row++) {
                DisplayItem item= getDisplayItem(row);
                if (item != null) 
                    count+= item.size()/4;
            }
            return count;
	default:
	    return 0;
	} 
    }
    /* copySelection */
    public void copySelection(SelectInfo info) {
	Vector text= new Vector();
	long[] data;
	int k= 0;
	int row1= Math.min(info.row1, info.row2);
	int row2= Math.max(info.row1, info.row2);
	switch(info.selectClass) {
	case SelectInfo.HEXFIELD:
	case SelectInfo.CHARFIELD:
	case SelectInfo.ROWS:
	    // Sized with countData over the same rows, so k should end at data.length after the loop.
	    data= new long[countData(info)];
	    for(int row=row1; row<=row2; row++) {
		DisplayItem item= getDisplayItem(row);
		if (item != null) {
		    // A 4-byte item gives one word, and an 8-byte item gives its low 32 bits, then its
		    // high 32 bits. Other sizes add no data but still add text.
		    switch(item.size()) {
		    case 4:
			data[k++]= item.read();
			break;
		    case 8:
			long v8= item.read();
			data[k++]=Bits.getUnsigned(v8,0,32);
			data[k++]=Bits.getUnsigned(v8,32,32);
			break;
		    }
		    // text gets one entry per row, with an empty string for missing rows, while data gets
		    // one entry per word.
		    text.addElement(item.getLine());
		}
		else
		    text.addElement("");
	    }
            SelectData.setData(data, text);
	}
    }

    public void pasteSelection(SelectInfo info) {
	int k= 0;
	int row1= Math.min(info.row1, info.row2);
	int row2= Math.max(info.row1, info.row2);
	// Words are used in order across the rows. Once the clipboard runs out, later items are
	// written with 0. With 3 words and two 8-byte rows, the first gets low w0 and high w1, and the
	// second gets low w2 and high 0.
	long[] data= SelectData.data();
	switch(info.selectClass) {
	case SelectInfo.HEXFIELD:
	case SelectInfo.CHARFIELD:
	case SelectInfo.ROWS:
            for(int row=row1; row <= row2; row++) {
		DisplayItem item = getDisplayItem(row);
		if (item != null) {
		    switch(item.size()) {
		    case 4:
			long v4=0;
			if (k < data.length)
			    v4=data[k++];
			item.write(v4);
			break;
		    case 8:
			long v8=0;
			if (k < data.length) 
			    v8=Bits.setField(v8, 0, 32, data[k++]);
			if (k < data.length) 
			    v8=Bits.setField(v8, 32, 32, data[k++]);
			item.write(v8);
			break;
		    }
		}
	    }
	}
    }

    /**
     * Writes 0 to every present item in the range, whatever its size.
     */
    public void zeroSelection(SelectInfo info) {
	int row1= Math.min(info.row1, info.row2);
	int row2= Math.max(info.row1, info.row2);
        switch(info.selectClass) {
	case SelectInfo.HEXFIELD:
	case SelectInfo.CHARFIELD:
	case SelectInfo.ROWS:
	    for(int row=row1; row<=row2; row++) {
		DisplayItem item= getDisplayItem(row);
		if (item != null) item.write(0);
            }
	}
    }
    
    public void selectAll(SelectInfo info) {
	info.selectClass= SelectInfo.ROWS;
	info.row1= base;
	// row2 is one past the last row; getDisplayItem returns null there for the inclusive loops.
	info.row2= base+maxRow;
	info.column= 0;
	info.index= 0;
	info.increment= 0;
    }
    
    /**
     * Write failures propagate as IOException; fd is neither flushed nor closed here.
     */
    public void save(BufferedWriter fd, SelectInfo info)
	throws IOException {
	int row1= Math.min(info.row1, info.row2);
	int row2= Math.max(info.row1, info.row2);
	switch(info.selectClass) {
	case SelectInfo.HEXFIELD:
	case SelectInfo.CHARFIELD:
	case SelectInfo.ROWS:
	    // Writes rows row1 to row2. Empty rows are skipped, not written as blank lines.
	    for(int row=row1; row<=row2; row++) {
		String s= getRow(row);
		if (s != null) {
		    fd.write(s, 0, s.length());
		    fd.newLine();
		}
        	}
	}
    }
    
    // use Java Pattern to use Regular Expression matching
    public int searchForward(int currRow, String searchItem, 
			      SelectInfo info, boolean regExpr) {
	// Scans from the row after currRow to the last row. A row matches if the pattern is found
	// anywhere in it (find, not a full match) or, without regExpr, if it contains searchItem. The
	// first match becomes a one-row ROWS selection and its number is returned. If nothing matches,
	// or the pattern fails to compile, currRow is returned and info is unchanged.
	int i;
	String s;
	Pattern pattern;
	Matcher m;
	if (regExpr)
	    try{
		// Compiled once before the loop; a bad pattern is reported through IfaceTable.error
		// instead of being thrown.
		pattern= Pattern.compile(searchItem);
		for (i=currRow+1; i < base+maxRow; i++) {
		    s= getRow(i);
		    if (s != null) {
		        m= pattern.matcher(s);
		    	if (m.find()) {
			    info.selectClass= SelectInfo.ROWS;
			    info.row1= i;
			    info.row2= i;
			    info.column= 0;
			    info.index= 0;
			    info.increment= 0;
			    return i;
		        }
		    }
	        }
	    }
	    catch(NoClassDefFoundError e){
		IfaceTable.error("Error", "Regular expression matching not implemented");
	    }
	    catch(PatternSyntaxException e){
		IfaceTable.error("Illegal regular expression", e.getMessage());
	    }
	else
	    for (i=currRow+1; i< base+maxRow; i++) {
		s=getRow(i);
		if (s != null) {
	    	    if (s.indexOf(searchItem,0) >= 0) {
			info.selectClass= SelectInfo.ROWS;
			info.row1= i;
			info.row2= i;
			info.column= 0;
			info.index= 0;
			info.increment= 0;
			return i;
		    }
		}
	    }
	return currRow;
    }
    
    /**
     * Mirror of searchForward: scans from the row before currRow down to base, and returns currRow
     * if no earlier row matches.
     */
    public int searchBackward(int currRow, String searchItem,
			      SelectInfo info, boolean regExpr) {
	int i;
	String s;
	Pattern pattern;
	Matcher m;
	
	if (regExpr)
	    try{
		pattern= Pattern.compile(searchItem);
		for (i=currRow-1; i >= base; i--) {
		    s=getRow(i);
		    if (s != null) {
		    	m=pattern.matcher(s);
		    	if (m.find()) {
			    info.selectClass= SelectInfo.ROWS;
			    info.row1= i;
			    info.row2= i;
			    info.column= 0;
			    info.index= 0;
			    info.increment= 0;
			    return i;
		        }
		    }
		}
	    } 
	    catch(NoClassDefFoundError e){
		IfaceTable.error("Error", "Regular expression matching not implemented");
	    }
	    catch(PatternSyntaxException e){
		IfaceTable.error("Illegal regular expression", e.getMessage());
	    }
	else
	    for(i=currRow-1; i >= base; i--) {
		s=getRow(i);
		if (s != null) {
		    if (s.indexOf(searchItem,0) >= 0) {
			info.selectClass= SelectInfo.ROWS;
			info.row1= i;
			info.row2= i;
			info.column= 0;
			info.index= 0;
			info.increment= 0;
			return i;
		    }
		}
	    }
	return currRow;
    }
}
