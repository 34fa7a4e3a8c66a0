/*
 * Static helpers that turn a 64-bit value into text: left or right justification, lowercase hex,
 * octal and binary digits, characters packed into the value, and floating-point renderings. The
 * digit methods fill a byte array from its right end using digitToByte. The untrimmed forms keep
 * exactly width digits, and the trimmed forms drop leading zeros.
 */
package FORMAT;

import ALU.Bits;
import ALU.FLOAT.BigFloat;
import ALU.FLOAT.SFloat;

public final class Format {
	/**
	 * Yields width blanks when value is zero, so a column keeps its width whether or not the flag
	 * is set.
	 */
	public static String flag(String text, long value, int width) {	
		if (value != 0)
			return left(text, width);
		else
			return left("", width);
	}

	/**
	 * Null counts as empty; e.g. "abc" at width 5 gives "abc  ", and at width 2 gives "ab".
	 */
	public static String left(String str, int width) {
		if (str == null)
			str= "";
		StringBuffer buf= new StringBuffer(width);
		int diff= width - str.length();
		if (diff>=0 ) {
			buf.append(str);
			for (int cx= 0; cx < diff; cx++)
				buf.append(' ');
		} else
			buf.append(str.substring(0, width));
		return new String(buf);
    }

	/**
	 * A too-long string keeps its last width characters because substring(-diff) skips the
	 * surplus; e.g. "abcdef" at width 4 gives "cdef".
	 */
	public static String right(String str, int width) {
		if (str == null)
			str= "";
		StringBuffer buf= new StringBuffer(width);
		int diff= width - str.length();
		if (diff>=0) {
			for (int cx= 0; cx < diff; cx++)
				buf.append(' ');
			buf.append(str);
		} else
			buf.append(str.substring(-diff));
		return new String(buf);
    }

	public static byte digitToByte(int dig) {
		if (dig>=0 && dig<=9)
			return (byte)(dig+'0');
		else if (dig>=10 && dig<=15)
			return (byte)(dig-10+'a');
		else
			throw new IllegalArgumentException("Argument must be between 0 and 15");
	}

	/**
	 * Inverse of digitToByte that also accepts uppercase; e.g. 'C' gives 12.
	 */
	public static byte byteToDigit(byte b) {
		if (b>='0' && b<='9')
			return (byte)(b-'0');
		else if (b>='a' && b<='f')
			return (byte)(b+10-'a');
		else if (b>='A' && b<='F')
			return (byte)(b+10-'A');
		else
			throw new IllegalArgumentException("Argument must be in [0-9A-Fa-f]");
	}

	/**
	 * Byte group cx lands at position cx, so the lowest-offset byte comes first; anything outside
	 * 32..126 shows as '?'.
	 */
	public static String chr(long arg, int width) {
		char[] text= new char[width];
		for (int cx= 0; cx<width; cx++) {
			char ch= (char) Bits.getUnsigned(arg, 8*cx, 8);
			if (ch<' ' || ch>=127)
				ch= '?';
			text[cx]= ch;
		}
		return new String(text);
	}

	/**
	 * Takes the low 8 bits and keeps the rest for the next pass; stops once the remainder is zero,
	 * so zero gives "" in quotes.
	 */
	public static String fullChr(long arg) {
		StringBuffer buf= new StringBuffer(32);
		buf.append("\"");
		for (int cx= 0; cx<16 && arg!=0; cx++) {
			char ch= (char) Bits.getUnsigned(arg, 0, 8);
			arg= Bits.getUnsigned(arg, 8, 56);
			switch (ch) {
				case '\'':
					buf.append("\\'");
					break;
				case '"':
					buf.append("\\\"");
					break;
				case '\\':
					buf.append("\\\\");
					break;
				case '\t':
					buf.append("\\t");
					break;
				case '\b':
					buf.append("\\b");
					break;
				case '\n':
					buf.append("\\n");
					break;
				case '\r':
					buf.append("\\r");
					break;
				case '\f':
					buf.append("\\f");
					break;
				default:
					if (ch>=' ' && ch<127)
						buf.append(ch);
					else
						buf.append("\\x"+hex(ch, 2));
			}
		}
		buf.append("\"");
		return new String(buf);
	}
	
	/**
	 * Group cx goes to index width-1-cx, putting the lowest group rightmost; e.g. 0x1f at width 4
	 * gives "001f", and bits beyond width digits are dropped.
	 */
	public static String hex(long arg, int width) {
		byte[] text= new byte[width];
		for (int cx= 0; cx<width; cx++)
			text[width-1-cx]= digitToByte((int) Bits.getUnsigned(arg, 4*cx, 4));
		return new String(text);
	}

	public static String hex(long arg) {
		byte[] text= new byte[16];
		for (int cx= 0; cx<16; cx++)
			text[15-cx]= digitToByte((int) Bits.getUnsigned(arg, 4*cx, 4));
		for (int cx= 0; cx<16; cx++)
			if (text[cx]!='0')
				return new String(text, cx, 16-cx);
		return "0";
	}

	public static String oct(long arg, int width) {
		byte[] text= new byte[width];
		for (int cx= 0; cx<width; cx++)
			text[width-1-cx]= digitToByte((int) Bits.getUnsigned(arg, 3*cx, 3));
		return new String(text);
	}

	/**
	 * 22 groups of 3 bits span 66 positions, enough to cover all 64 bits.
	 */
	public static String oct(long arg) {
		byte[] text= new byte[22];
		for (int cx= 0; cx<22; cx++)
			text[21-cx]= digitToByte((int) Bits.getUnsigned(arg, 3*cx, 3));
		for (int cx= 0; cx<22; cx++)
			if (text[cx]!='0')
				return new String(text, cx, 22-cx);
		return "0";
	}

	public static String bin(long arg, int width) {
		byte[] text= new byte[width];
		for (int cx= 0; cx<width; cx++)
			text[width-1-cx]= digitToByte((int) Bits.getUnsigned(arg, cx, 1));
		return new String(text);
	}

	public static String bin(long arg) { 	
		byte[] text= new byte[64];
		for (int cx= 0; cx<64; cx++)
			text[63-cx]= digitToByte((int) Bits.getUnsigned(arg, cx, 1));
		for (int cx= 0; cx<64; cx++)
			if (text[cx]!='0')
				return new String(text, cx, 64-cx);
		return "0";
	}
	
	public static String dec(long arg) {
		return new Long(arg).toString();
	}	

	public static String tFloat(long arg) {
		return new BigFloat(arg).toDoubleString();
	}

	public static String sFloat(long arg) {
		// Only the low 32 bits are read, as an IEEE single-precision pattern.
		return new Float(Float.intBitsToFloat((int) arg)).toString();
	}
	
	public static String longFloat(long arg) {
		return dec(SFloat.toMemory(arg));
	}
	
	/**
	 * Code 2 yields an empty suffix; codes outside 0..3 throw.
	 */
	public static String roundingText(int rm) {
		switch (rm) {
			case 0:
				return "c";
			case 1:
				return "m";
			case 2:
				return "";
			case 3:
				return "d";
			default:
				throw new IllegalArgumentException("Invalid rounding");
		}
	}
}
