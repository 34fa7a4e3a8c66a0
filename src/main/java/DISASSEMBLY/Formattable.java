package DISASSEMBLY;

/**From the View back to the Model to convert the value to a string*/
public
interface Formattable{
    /**
     * Lets the view change how the model formats its value.
     */
    public void setStyle(int Style);
    public void setSize(int Size);
}
