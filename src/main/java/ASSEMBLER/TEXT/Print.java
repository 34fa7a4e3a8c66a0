package ASSEMBLER.TEXT;

/**Nicely formats (layout) text with indentation codes*/
public class Print
{
	/**
	 @param string has format codes: "%-" means decrement the current column, 
	        "%+" means increment the current column, "%n" means newline
	        and go to the current column.  Four spaces per column.
	*/
	public static
	String layout(String string)
	{
		int column = 0;
		int i = 0;
		String result = "";

		while (i < string.length())
		{
			if (string.charAt(i) == '%')
			{
				// A '%' must not end the string, or charAt throws.
				i++;
				switch (string.charAt(i))
				{
				case '+':
					column++;
				break;
				case '-':
					column--;
				break;
				case 'n':
					// newline
					result += '\n';
					for (int j = 0; j < column; j++)
					result += "    ";
				break;
				// Unknown codes are copied literally, so "%%" yields "%". A negative column makes
				// "%n" add no indent.
				default:
					result += string.charAt(i);
					break;
				}
				
				i++;
			}
			
			else
			{
				result += string.charAt(i);
				i++;
			}
		}
		
		return result;
	}
}
