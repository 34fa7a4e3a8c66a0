package STORAGE.GENERAL;

import ASSIGN.Assign;

import DISASSEMBLY.Disassembly;

import DISPLAY.DisplayItem;

import EDIT.SelectInfo;

import FORMAT.Format;
import FORMAT.Name;

import INTERFACE.IfaceTable;
import INTERFACE.TRACEIFACE.UndoExec;
import INTERFACE.TRACEIFACE.UndoRead;
import INTERFACE.TRACEIFACE.UndoWrite;

import WATCH.HaltSimulator;
import WATCH.WatchInfo;

/**
 * This class holds the methods for displaying Storage.  The data is really
 * just an assign so there are no methods here for inherited classes.
 */
public abstract class Storage extends DisplayItem
{
// Fields.
	private WatchInfo watch;		//!< Watchpoint information for this storage.
	/**
	 * Supplies the text for the name column, padded to eight characters in createLine.
	 */
	private Name name;
	private Disassembly disassembly;
	private Assign data;			//!< Current storage contents.
	/**
	 * Assigned only in the constructor; init() restores from it.
	 */
	private Assign initData;		//!< Initial storage contents.
	/**
	 * reinit() restores from this; setReinit writes into it, and init() replaces it with a copy of
	 * initData.
	 */
	private Assign reinitData;		//!< Re-initialize storage to this value.

// Internal navigation methods.
	//! Return watch.
	/**
	 * @return The address Watch info for this location.
	 */
	public WatchInfo watch()
		{ return watch; }
		
	//! Return name.
	/**
	 * @return The address Name for this location.
	 */
	public Name name()
		{ return name; }
		
	//! Return disassembly.
	/**
	 * @return The address Disassembly for this location.
	 */
	public Disassembly disassembly()
		{ return disassembly; }
		
	//! Return data.
	/**
	 * @return The address data for this location.
	 */
	public Assign data()
		{ return data; }
		
// Initialization methods.
	//! Initilize the Storage object.
	/**
	 * The address WatchInfo class describes the watchpoint flags
	 * for this location.
	 *
	 * @param watch WatchInfo class for watchpoint support.
	 * @param name Name object for virtual/physical addresses.
	 * @param disassembly Disassembly object for printing data.
	 * @param data Register data assign.
	 */
	public Storage(WatchInfo watch,Name name,Disassembly disassembly,Assign data)
	{
		this.watch				= watch;
		this.name				= name;
		this.disassembly	= disassembly;
		this.data					= data;
		// data must not be null, since copy() is called on it here. init() and reinit() later
		// restore from these two fields, not from data.
		this.initData			= data.copy();
		this.reinitData 	= data.copy();
	}
	
/** 
 * Set the re-initialization value for this object.
 *
 * @param reinit Whether to save location for re-initialization.
 * @param initVal Initial value to store here.
 */
public void setReinit(boolean reinit,long initVal)
{
	// Goes through write(), so the change is logged for undo; the reinit value is written directly
	// and is not logged.
	write(initVal);
	if (reinit)
		reinitData.write(initVal);		
	storageAltered();
}

/** 
 * This resets the data to it's intialized value.
 */
public void init()
{
	// Both fields are reassigned rather than written through, and no undo action is recorded. This
	// also discards any value saved by setReinit.
	data 				= initData.copy();
	reinitData 	= initData.copy();
	storageAltered();
}

/**
 * This restores the data to the last set reinitialization value.
 */
public void reinit()
{
	// Reassigns data directly, so no undo action is recorded for the reset.
	data = reinitData.copy();
	storageAltered();
}

//! Disassemble this Storage object.
/**
 * @return String which contains a disassembly of the Storage unit.
 *		It's composed of: the location number, name, data and action.
 */
public String createLine()
{
	// hexCol, charCol and disCol must stay in step with this layout: hex digits, a space,
	// characters, seven spaces, disassembly. For an 8-byte value they give 13, 13+16+1=30 and
	// 30+8+7=45.
	return watch.disassemble()+" "+Format.left(name.text(),8)+" "+
		data.hexValue()+" "+data.charValue()+"       "+disassemble();
}

//! Disassemble this Storage object.
/**
 * @return String which contains a disassembly of the Storage unit.
 */
public String disassemble()
	{ return disassembly().disassemble(data().read()); }

// Watch point flag control methods.
	//! Assign the watch point flags from an integer to this location.
	/**
	 * This method is seperate from setWatchFlags so that the Simulator
	 * companion classes can support it.
	 * 
	 * @param flags Integer representation of watch flags to set.
	 */
	public final void assignWatchFlags(int flags)
		{ watch.assignWatchFlags(flags);  storageAltered(); }
		
	//! Set the watchpoint flags for this location.
	/**
	 * @param flags Watchpoint flags to set.
	 */
	public final void setWatchFlags(int flags)
		{ watch.setWatchFlags(flags);  storageAltered(); }	
		
	//! Clear the watchpoint flags for this location.
	/**
	 * @param flags Watchpoint flags to clear.
	 */
	public final void clearWatchFlags(int flags)
		{ watch.clearWatchFlags(flags);  storageAltered(); }
	
// Disassembly control methods.
	//! Set a disassembly style.
	/**
	 * Tweak internal representation of this storage so that
	 * it's disassembly format will match a given style mask.
	 * 
	 * @param style Style to adopt.
	 */
	public final void setStyle(int style)
		{ disassembly.setStyle(style);  storageAltered(); }
		
	//! Set a size.
	/**
	 * Tweak internal representation of this storage so that
	 * it's disassembly format will match a given size style.
	 * 
	 * @param size Disassembly size style.
	 */
	public final void setSize(int size)
		{ disassembly.setSize(size);  storageAltered(); }

// Editing screen methods.
	//! Return offset to start of hex.
	/**
	 * Location column, name column and a separator precede the hex.
	 *
	 * @return Offset into storage data of the hex item.
	 */
	public final int hexCol()
		{ return 4+8+1; }
		
	//! Return offset to start of chars.
	/**
	 * @return Offset into storage data of the chars item.
	 */
	public final int charCol()
		{ return hexCol()+2*data.size()+1; }
		
	//! Return offset to start of instruction.
	/**
	 * @return Offset into storage data of the instruction item.
	 */
	public final int disCol()
		{ return charCol()+data.size()+7; }

	//! Maps a character position onto a particular digit.
	/**
	 * With the given row and column details, an absolute character
	 * position and an empty SelectInfo object, set the SelectInfo object
	 * with the information for selecting a particular editable element.
	 * 
	 * @param row Index of Storage object.
	 * @param column The selected character position
	 * @param selectInfo Information about selected element.
	 */
	public void selectPoint(int row,int column,SelectInfo selectInfo)
	{
		// Two hex digits and one character per byte, so widths 16 and 8 for an 8-byte value.
		final int hexStart		= hexCol();
		final int hexWidth		= 2*data.size();
		final int charWidth		= data.size();
	
		if (column>=hexStart && column<hexStart+hexWidth)
		{
			selectInfo.selectClass	= SelectInfo.HEXFIELD;
			selectInfo.row1					= row;
			selectInfo.row2					= row;
			selectInfo.column				= column;
			// The hex index counts nibbles from the right end: with 8 bytes, column 13 gives index
			// 15 and column 28 gives 0. Typing moves rightward by decrementing it.
			selectInfo.index				= hexStart+hexWidth-column-1;
			selectInfo.increment		= -1;
		}
		else if (column>=hexStart+hexWidth+1 && column<hexStart+hexWidth+1+charWidth)
		{
			// The +1 skips the space after the hex digits; the character index counts bytes from
			// the left, so column 30 gives index 0 for an 8-byte value.
			selectInfo.selectClass	= SelectInfo.CHARFIELD;
			selectInfo.row1					= row;
			selectInfo.row2					= row;
			selectInfo.column				= column;
			selectInfo.index				= column-hexStart-hexWidth-1;
			selectInfo.increment		= 1;
		}
		else
		{
			// Any other column, including the separators, selects the whole line with column and
			// index zeroed.
			selectInfo.selectClass	= SelectInfo.ROWS;
			selectInfo.row1					= row;
			selectInfo.row2					= row;
			selectInfo.column				= 0;
			selectInfo.index				= 0;
			selectInfo.increment		= 0;
		}		
	}
	
	//! Select the first element in this Storage object.
	/**
	 * Given an empty SelectInfo object and a given selectClass,
	 * set the appropriate information to select the first item
	 * in the Storage object.  If a details mismatch occurs, then
	 * return false indicating an invalid situation.
	 *
	 * @param selectInfo Information about selected element.
	 * @return True if selection was possible, false otherwise.
	 */
	public boolean selectFirst(SelectInfo selectInfo)
	{
		// Only hex and character selections have a first element; a whole-line selection returns
		// false and leaves selectInfo untouched.
		switch (selectInfo.selectClass)
		{
			case SelectInfo.HEXFIELD:
				selectInfo.column	= hexCol();
				// The leftmost hex digit has the highest nibble index, matching selectPoint.
				selectInfo.index	= 2*data.size()-1;
				return true;
			
      case SelectInfo.CHARFIELD:
				selectInfo.column	= charCol();
				selectInfo.index 	= 0;
				return true;
				
      default: 
				return false;
    }
	}
	
	//! Select the last element in this Storage object.
	/**
	 * Given an empty SelectInfo object and a given selectClass,
	 * set the appropriate information to select the last item
	 * in the Storage object.  If a details mismatch occurs, then
	 * return false indicating an invalid situation.
	 *
	 * @param selectInfo Information about selected element.
	 * @return True if selection was possible, false otherwise.
	 */
	public boolean selectLast(SelectInfo selectInfo)
	{
		switch (selectInfo.selectClass)
		{
			case SelectInfo.HEXFIELD:
				// The rightmost hex digit is nibble index 0.
				selectInfo.column	= hexCol()+2*data.size()-1;
				selectInfo.index	= 0;
				return true;
			
      case SelectInfo.CHARFIELD:
				selectInfo.column	= charCol()+data.size()-1;
				selectInfo.index = data.size()-1;
				return true;
				
      default: 
				return false;
    }
	}

	//! Process key typed events.
	/**
	 * Given a properly initialized SelectInfo object and
	 * a keyed character, process the action of the key being
	 * pressed on the selected element.  Characters which are
	 * not valid for the selected element are ignored.
	 *
	 * @param selectInfo Information about selectd element.
	 * @param keyPressed Key which was held.
	 * @return True if still processing character, false if edit is complete.
	 */
	public boolean keyTyped(SelectInfo selectInfo,char keyPressed)
	{
		switch (selectInfo.selectClass)
		{
			case SelectInfo.HEXFIELD:
      	byte nibble;
      	
      	try
      	{
					// Keys that are not hex digits are ignored: returning true keeps the edit open
					// without moving the cursor.
					nibble= Format.byteToDigit((byte)keyPressed);
				} catch (IllegalArgumentException e) { return true; }
      	
				// Each typed digit is a separate logged write. A false return means the cursor has
				// moved past nibble 0 and index is now -1.
				writeNibble(selectInfo.index,nibble);
				selectInfo.column++;
				selectInfo.index--;
				storageAltered();
				return selectInfo.index >= 0;
      	
      case SelectInfo.CHARFIELD:
				// The char is truncated to its low eight bits.
				writeByte(selectInfo.index,(byte)keyPressed);
				selectInfo.column++;
				selectInfo.index++;	      	
				storageAltered();
				return selectInfo.index < data.size();
					
      default:
				return false;
		}
	}

	//! Process key left events.
	/**
	 * Given a properly initialized SelectInfo object and
	 * process the action of the left key being pressed on
	 * the selected element.
	 *
	 * @param selectInfo Information about selectd element.
	 * @return True if valid movement, false if edit is complete.
	 */
	public boolean left(SelectInfo selectInfo)
	{
		switch (selectInfo.selectClass)
		{
			case SelectInfo.HEXFIELD:
				selectInfo.column--;
				selectInfo.index++;
				storageAltered();
				// A false return leaves index one step outside the field (2*size for hex, -1 for
				// characters); it must be reselected before another write.
				return selectInfo.index < 2*data.size();
      	
			case SelectInfo.CHARFIELD:
				selectInfo.column--;
				selectInfo.index--;
				storageAltered();
				return selectInfo.index >= 0;
					
			default:
				return false;
		}
	}
	
	//! Process key right events.
	/**
	 * Given a properly initialized SelectInfo object and
	 * process the action of the right key being pressed on
	 * the selected element.
	 *
	 * @param selectInfo Information about selectd element.
	 * @return True if valid movement, false if edit is complete.
	 */
	public boolean right(SelectInfo selectInfo)
	{
		switch (selectInfo.selectClass)
		{
			case SelectInfo.HEXFIELD:
				selectInfo.column++;
				selectInfo.index--;
				storageAltered();
				return selectInfo.index >= 0;
      	
			case SelectInfo.CHARFIELD:
				selectInfo.column++;
				selectInfo.index++;
				storageAltered();
				return selectInfo.index < data.size();
					
			default:
				return false;
		}
	}

// Methods forwarded to data.
	//! Return size.
	/**
	 * @return The size of this Address.
	 */
	public int size()
		{ return data.size(); }

// Non-trappable data access methods.
	//! Read data from Storage.
	/**
	 * Undo logger will record this.
	 *
	 * @return Data read from specified address.
	 */
	public long read()
	{
		// The read is logged before the value is fetched.
		IfaceTable.trace().recordAction(new UndoRead(this));
		return data.read();
	}
	
	//! Read byte from Storage.
	/**
	 * Undo logger will record this.
	 *
	 * @param offset Offset to read byte.
	 * @return Byte read which might be a byte in a larger integer.
	 */
	public byte readByte(int offset)
	{	
		IfaceTable.trace().recordAction(new UndoRead(this));
		return data.readByte(offset);
	}
	
	//! Read word from Storage.
	/**
	 * Undo logger will record this.
	 *
	 * @param offset Offset to read word.
	 * @return Word read which might be half of a larger integer.
	 */
	public short readWord(int offset)
	{
		IfaceTable.trace().recordAction(new UndoRead(this));
		return data.readWord(offset);
	}

	//! Execute data from Storage.
	/**
	 * Undo logger will record this.
	 *
	 * @return Data read from this location.
	 */
	public long exec()
	{
		// Logged as an execution rather than a read, though the value comes from the same data.
		IfaceTable.trace().recordAction(new UndoExec(this));
		return data.read();
	}

	//! Write data to Storage.
	/**
	 * Undo logger will record this.
	 *
	 * @param value Data to write to the address.
	 */
	public void write(long value)
	{
		// The old value is taken with data.read(), not this.read(), so a write logs one UndoWrite
		// and no UndoRead. It must be captured before data.write.
		IfaceTable.trace().recordAction(new UndoWrite(this,data.read()));
		data.write(value);
		storageAltered();
	}
	
	//! Write nibble to Storage.
	/**
	 * Undo logger will record this.
	 *
	 * @param offset Offset to write nibble.
	 * @param value Value to write of nibble.
	 */
	public void writeNibble(int offset,byte value)
	{
		// Partial writes log the whole previous value, so undo restores every byte, not only the
		// edited nibble.
		IfaceTable.trace().recordAction(new UndoWrite(this,data.read()));
		data.writeNibble(offset,value);
		storageAltered();
	}
	
	//! Write byte to Storage.
	/**
	 * Undo logger will record this.
	 *
	 * @param offset Offset to write byte.
	 * @param value Data to write to the byte.
	 */
	public void writeByte(int offset,byte value)
	{
		IfaceTable.trace().recordAction(new UndoWrite(this,data.read()));
		data.writeByte(offset,value);
		storageAltered();
	}

	//! Write word to Storage.
	/**
	 * Undo logger will record this.
	 *
	 * @param offset Offset to write word.
	 * @param value Data to write to the word.
	 */
	public void writeWord(int offset,short value)
	{
		IfaceTable.trace().recordAction(new UndoWrite(this,data.read()));
		data.writeWord(offset,value);
		storageAltered();
	}

	//! Set data in a Storage unit.
	/**
	 * Undo logger will record this.
	 *
	 * @param value Bit data to set in the address.
	 */
	public void set(long value)
	{
		IfaceTable.trace().recordAction(new UndoWrite(this,data.read()));
		data.set(value);
		storageAltered();
	}
	
	//! Clear data in a Storage unit.
	/**
	 * Undo logger will record this.
	 *
	 * @param value Bit mask of bits to clear in this address.
	 */
	public void clear(long value)
	{
		IfaceTable.trace().recordAction(new UndoWrite(this,data.read()));
		data.clear(value);
		storageAltered();
	}

// Methods used by the undo class.
	//! Undo a write to Storage.
	/**
	 * Should only be used by operator classes.
	 *
	 * @param value Value to write to this location.
	 */
	public void undoWrite(long value)
		{ data.writeForce(value); storageAltered(); }

	//! Trappable find Storage access check.
	/**
	 * This method is used to check for watchpoints on this location prior
	 * to executing an instruction from this location.
	 *
	 * @exception HaltSimulator Thrown if a watchpoint is triggered.
	 */
	public void execCheckAccess( ) throws HaltSimulator
		{ watch().execCheck(); }

// Trappable data access methods.
	//! Trappable find Storage access check.
	/**
	 * This method is used to check for watchpoints on this location prior
	 * to reading data from this location.
	 *
	 * @exception HaltSimulator Thrown if a watchpoint is triggered.
	 */
	public void readCheckAccess( ) throws HaltSimulator
		{ watch().readCheck(); }

	//! Trappable find Storage access check.
	/**
	 * This method is used to check for watchpoints on this location prior
	 * to writting data to this location.
	 *
	 * @exception HaltSimulator Thrown if a watchpoint is triggered.
	 */
	public void writeCheckAccess( ) throws HaltSimulator
		{ watch().writeCheck(); }

	//! Read data from Storage (with watchpoint checks).
	/**
	 * @exception HaltSimulator Thrown if a watchpoint is triggered.
	 *
	 * @return Data read from specified address.
	 */
	public long readCheck( ) throws HaltSimulator
	{
		// The watch check comes first; if it throws HaltSimulator, the read is neither performed
		// nor logged.
		watch().readCheck();
		return read();
	}
	
	//! Write data to Storage (with watchpoint checks).
	/**
	 * @exception HaltSimulator Thrown if a watchpoint is triggered.
	 *
	 * @param value Data to write to storage.
	 */
	public void writeCheck(long value) throws HaltSimulator
	{
		// A triggered watchpoint throws before write(), so the data and the undo log stay
		// unchanged.
		watch().writeCheck();
		write(value);
	}
	
	//! Set data in a Storage unit (with watchpoint checks).
	/**
	 * @exception HaltSimulator Thrown if a watchpoint is triggered.
	 *
	 * @param value Bit data to set in the address.
	 */
	public void setCheck(long value) throws HaltSimulator		
	{
		watch().writeCheck();
		set(value);
	}
	
	//! Clear data in a Storage unit (with watchpoint checks).
	/**
	 * @exception HaltSimulator Thrown if a watchpoint is triggered.
	 *
	 * @param value Bit mask of bits to clear in this address.
	 */
	public void clearCheck(long value) throws HaltSimulator
	{
		watch().writeCheck();
		clear(value);
	}

}
