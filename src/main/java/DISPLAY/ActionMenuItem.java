package DISPLAY;

import USERERROR.UserError;

/* an interface used for defining menu actions
 */

public interface ActionMenuItem {
    /**
     * Runs the menu action. A problem meant for the user is reported by throwing UserError.
     */
    void action() throws UserError;
}
