package CODEFILE;

import USERERROR.UserError;

/** thrown when the input file contains errors or cannot be read */
public final
class FileError extends UserError
{
	/**
	 * Final, so every file problem arrives as exactly this type.
	 */
	public FileError(String string)
	{
		super(string);
	}
}
