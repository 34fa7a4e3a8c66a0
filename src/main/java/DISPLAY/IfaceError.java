package DISPLAY;

import USERERROR.UserError;

/* Defines interface specific error.
*/

public final class IfaceError extends UserError{
    
    /**
     * An error raised by a window, passed to the user with its message.
     */
    public IfaceError(String errMsg){
	super(errMsg);
    }
}
