package CODEFILE;

import USERERROR.UserError;

/** thrown when a program cannot be loaded */
public final
class LoadError extends UserError
{
	/**
	 * Final, and kept distinct from FileError so callers can tell load failures apart.
	 */
	public LoadError(String string)
	{
		super(string);
	}
}
