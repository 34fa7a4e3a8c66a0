package ASSEMBLER.TEXT;

import ASSEMBLER.PARSER.AssembleError;

/**convert between number styles*/
public
class Convert
{
	/** 
	converts a String to a long, for example "1234" parses to 1234. 
	@param string string of digits in the given base.
			signs and blanks are not allowed.
	*/
	public static
	long parseLong(String string, int base)
	throws AssembleError
	{
		// Horner accumulation, e.g. "1a" in base 16 gives 1*16 + 10 = 26. An empty string returns
		// 0, and a digit not below the base is an error.
		long value = 0;
		for (int i = 0; i < string.length(); i++)
		{
		long digit = charToDigit(string.charAt(i));
		if (digit >= base)
		throw new AssembleError("Digit out of range for base " + base);
		value = value * base + digit;
		}

		return value;
	}
	
	/**converts a character down to an integer 0-15, throwing an exception on invalid values*/
	public static
	long charToDigit(char c)
	throws AssembleError
	{
		// Hex letters are accepted in either case, so 'b' and 'B' both give 11.
		if (c >= '0' && c <= '9')
		return c - '0';

		if (c >= 'a' && c <= 'f')
		return c + 10 - 'a';

		if (c >= 'A' && c <= 'F')
		return c + 10 - 'A';

		throw new AssembleError("Character must be in [0-9A-Fa-f]");
	}
	
	/**translates special character with a backslash '\' and proper escape*/
	public static
	String toString(char c)
	{
		switch (c)
		{
		// Produces two backslashes, so parseString reads it back as one.
		case '\\':	return ""+'\\'+c;  // double backslash
		case '\b':	return "\\b"; // backspace
		case '\t':	return "\\t"; // tab
		case '\n':	return "\\n"; // new line
		case '\f':	return "\\f"; // form feed
		case '\r':	return "\\r"; // carriage return
		default:
			// Characters below space and from 127 up become a backslash plus octal digits, e.g.
			// 127 gives "\177".
			if (c < ' ' || c >= 127)
			return '\\' + toOctalString(c);
			
			else
			return "" + c;
		}
	}

	/**translates string of characters, and inserting slash escapes where necessary*/
	public static
	String toString(String string)
	{
		String usString = "";
		for (int i = 0; i < string.length(); i++)
		usString += toString(string.charAt(i));

		return usString;
	}

	/**three octal digits of a character*/
	public static
	String toOctalString(char c)
	{
		// Example: 'A' (65) gives 65/64 = 1, then 1/8 = 0, then 1, so "101". The result is exactly
		// three digits only for values 0 to 511.
		String result = "" + (c / 8 / 8);
		c %= 8 * 8;
		result += (c / 8);
		c %= 8;
		result += (int) c;
		return result;
	}

	/**
	 Parses a string and replaces a two character escape with a single character.
	 for example "...\n..." converts to a string with a newline instead of
	 backslash/n (two characters).
	 A doubled backslash needs to be used to indicate
	 backslash itself.
	*/
	public static
	String parseString(String string)
	throws AssembleError
	{
	String newString = "";
	// The index is advanced inside each branch because an escape consumes a varying number of
	// characters.
	for (int i = 0; i < string.length(); )
	{
		if (string.charAt(i) == '\\')
		{
		i++;
		// A lone trailing backslash is rejected.
		if (i >= string.length())
		throw new AssembleError("Invalid Text String");
		
		char c;
		switch (string.charAt(i))
		{
		case '0': case '1': case '2': case '3':
		case '4': case '5': case '6': case '7':
		// three octal digits
		c = 0;
		// Reads at most three octal digits and stops at the first non-octal one, so "\101" is 'A'
		// and "\0x" is NUL followed by 'x'.
		for (int j = 0; i < string.length() && j < 3; j++, i++)
		{
		char digit = string.charAt(i);
		if (digit < '0' || digit > '7')
		break;
		
		c = (char) (c * 8 + digit - '0');
		}
		
		newString += c;
		break;
		
		case 'u':
		case 'x':
		case 'X':
		// two hex digits
		c = 0;
		// Skips the escape letter. With no hex digits after it, the result is char 0.
		i++;
		for (int j = 0; i < string.length() && j < 2; j++)
		{
		char digit = string.charAt(i);
		if (digit >= '0' && digit <= '9')
		{
		c = (char) (c * 0x10 + digit - '0');
		i++;
		}
		
		else if (digit >= 'a' && digit <= 'f')
		{
		c = (char) (c * 0x10 + digit - 'a' + 10);
		i++;
		}
		
		else if (digit >= 'A' && digit <= 'F')
		{
		c = (char) (c * 0x10 + digit - 'A' + 10);
		i++;
		}
		
		else
		break;
		}
		
		newString += c;
		break;
		
		case 'b':
		newString += '\b'; // backspace
		i++;
		break;
		
		case 'f':
		newString += '\f'; // formfeed
		i++;
		break;
		
		case 'n':
		newString += '\n'; // new line
		i++;
		break;
		
		case 't':
		newString += '\t'; // tab
		i++;
		break;
		
		case 'r':
		newString += '\r'; // return
		i++;
		break;
		
		// Any other escaped character stands for itself, so a doubled backslash gives one
		// backslash.
		default:
		c = string.charAt(i);
		newString += c;
		i++;
		break;
		}
		}
		
		else
		{
		newString += string.charAt(i);
		i++;
		}
		}

		return newString;
	}

	/**just like parseString except the result must be a single character*/
	public static
	Character parseChar(String string)
	throws AssembleError
	{
		// Escapes are resolved before the length check, so "\n" counts as a single character.
		String usString = parseString(string);
		if (usString.length() == 1)
		return new Character(usString.charAt(0));

		throw new AssembleError("Invalid Text String");
	}
}
