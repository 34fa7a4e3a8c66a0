package DISPLAY;

// textline : display.
// defines a simple string display item.

public final class TextLine extends DisplayItem
{
private String text;


public
TextLine(String text)
{
this.text = text;
}

/**
 * Returns the stored text unchanged; it is null if the constructor was given null.
 */
public String
createLine()
{
return text;
}

}
