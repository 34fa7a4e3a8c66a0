package DISPLAY;

/* define methods for items to be displayed
 */

public interface Displayable {
    /**
     * Text shown for the row.
     */
    String getLine();
    /**
     * True when the row must be redrawn.
     */
    boolean needUpdate();
}
