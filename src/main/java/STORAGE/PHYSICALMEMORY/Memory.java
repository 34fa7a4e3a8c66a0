/*
 * Models one four-byte longword of simulated memory at a fixed virtual address, paired through
 * setBuddy with the other longword of its quadword. The cell whose address is divisible by 8 holds
 * the low 32 bits of the quadword and its buddy the high 32 bits. readQuad, writeQuad and their
 * Check forms throw MachineCheck unless called on that aligned cell. Plain accessors go straight
 * to Storage, while each Check variant first runs the watch check, which may throw HaltSimulator.
 * buddy starts null, so setBuddy must come before any write, quadword access or disassembly of the
 * upper cell.
 */
package STORAGE.PHYSICALMEMORY;

import ALU.Bits;

import ASSIGN.Assign;

import CODEFILE.SymbolEntryList;

import DISASSEMBLY.Disassembly;

import EXECUTION.ALPHAEXCEPTION.MachineCheck;

import FORMAT.Name;

import STORAGE.GENERAL.Storage;

import WATCH.CanWatch;
import WATCH.HaltSimulator;

/**
 * The memory class.
 */
public class Memory extends Storage {
	/**
	 * MASK has all 32 low bits set, matching the four-byte SIZE handed to Assign.
	 */
	public final static int SIZE = 4;
	public final static long MASK = 0xFFFFFFFFL;

	private long virtualAddress;
	private SymbolEntryList symbolEntryList;

	public long virtualAddress() {
		return virtualAddress;
	}

	public SymbolEntryList symbolEntryList() {
		return symbolEntryList;
	}

	private Memory buddy;		// other longword of the same quadword

	public Memory(Disassembly disassembly, long vAddr, int val, SymbolEntryList symbolEntryList) {
		super(
					new CanWatch(),
					new Name(2304,vAddr),
					disassembly,
					new Assign(val, MASK, SIZE)
					);
		virtualAddress = vAddr;
		this.symbolEntryList = symbolEntryList;
	}

	/**
	 * Copies address, value, disassembler, symbol list and watch flags but not the buddy, so the
	 * copy needs its own setBuddy call.
	 */
	public Memory copy() {
		Memory tmp = new Memory(disassembly(),virtualAddress,
															 (int) this.readLong(),
															 symbolEntryList);
		tmp.assignWatchFlags(this.watch().watchFlags());
		return tmp;
	}

	public void setBuddy(Memory m) {
		buddy = m;
	}

	/**
	 * The aligned cell's disassembler is used for both halves of a quadword: the upper cell
	 * borrows its buddy's.
	 */
	public final String disassemble () {
		Disassembly d;

		// Get correct disassembler
		if (virtualAddress % 8 == 0)
			d = disassembly();
		else
			d = buddy.disassembly();

		switch (d.size()) {
		 case 4:
			 // Size 4 decodes only this longword, and uses this cell's own disassembler even when
			 // d came from the buddy.
			 return disassembly().disassemble(readLong());
		 case 8:
			 // Size 8 decodes the whole quadword from the aligned cell; the upper cell returns an
			 // empty string.
			 if (virtualAddress % 8 == 0)
				 try {
					 // readQuad declares MachineCheck, so it must be caught even though the
					 // alignment test above has just passed.
					 return d.disassemble(readQuad());
				 }
				 catch (MachineCheck e) {
					 return "Unable to read virtual address " + Long.toHexString(virtualAddress);
				 }
			 else
				 return "";
		 default:
			 return "Invalid disassembly size";
		}
	}

	public byte readByte(int byteNr) {
		return super.readByte(byteNr);
	}

	public short readWord(int wordOffset) {
		return super.readWord(wordOffset);
	}

	public int readLong() {
		return (int) super.read();
	}

	public int execLong() {
		return (int) super.exec();
	}

	/**
	 * Every write here marks the buddy altered, since either longword changes the shared quadword.
	 */
	public void writeNibble(int byteOffset, byte val) {
		super.writeNibble(byteOffset, val);
		buddy.storageAltered();
	}

	public void writeByte(int byteOffset, byte val) {
		super.writeByte(byteOffset, val);
		buddy.storageAltered();
	}

	public void writeWord(int byteOffset, byte val) {
		super.writeWord(byteOffset, (short) val);
		buddy.storageAltered();
	}

	public void writeLong(int val) {
		super.write(val);
		buddy.storageAltered();
	}

	/**
	* Read double quad
	* Even if unaligned.
	*/
	public long readQuadUninit() {
		// The buddy supplies bits 32 to 63 and this cell bits 0 to 31; with no alignment test, on
		// the upper cell that cell's longword lands in the low bits.
		return Bits
		 .setField(
												 Bits.setField(0,32,32,buddy.read()),0,32,read()
												 );
	}

	public long readQuad() throws MachineCheck {
		if (virtualAddress % 8 != 0) throw new MachineCheck();

		return Bits
		 .setField(
												 Bits.setField(0,32,32,buddy.read()),0,32,read()
												 );
	}

	/**
	 * Example: 0x1122334455667788 stores 0x55667788 here and 0x11223344 in the buddy.
	 */
	public void writeQuad(long val) throws MachineCheck {
		if (virtualAddress % 8 != 0)
			throw new MachineCheck();

		super.write((int) val);
		buddy.write((int) (val >> 32));
	}

	/**
	 * The watch check runs before the data is touched, so a HaltSimulator leaves memory unchanged.
	 */
	public byte readByteCheck(int byteNr) throws HaltSimulator {
		watch().readCheck();
		return readByte(byteNr);
	}

	public short readWordCheck(int wordOffset) throws HaltSimulator {
		watch().readCheck();
		return readWord(wordOffset);
	}

	public int readLongCheck() throws HaltSimulator {
		watch().readCheck();
		return readLong();
	}

	public int execLongCheck() throws HaltSimulator {
		watch().execCheck();
		return execLong();
	}

	public void writeByteCheck(int byteOffset, byte val)
	throws HaltSimulator {
		watch().writeCheck();
		writeByte(byteOffset, val);
	}

	public void writeWordCheck(int byteOffset, short val)
	throws HaltSimulator {
		watch().writeCheck();
		super.writeWord(byteOffset, val);
		buddy.storageAltered();
	}

	public void writeLongCheck(int val) throws HaltSimulator {
		watch().writeCheck();
		writeLong(val);
	}

	public long readQuadCheck() throws HaltSimulator, MachineCheck {
		// Alignment is tested before the watch checks, so a misaligned read faults without
		// triggering watchpoints; both longwords are watched because the read covers both.
		if (virtualAddress % 8 != 0) throw new MachineCheck();

		watch().readCheck();
		buddy.watch().readCheck();
		return readQuad();
	}

	public void writeQuadCheck(long val)
	throws HaltSimulator, MachineCheck {
		if (virtualAddress % 8 != 0) throw new MachineCheck();

		watch().writeCheck();
		buddy.watch().writeCheck();
		writeQuad(val);
	}
}
