package app.terminal;

/** Where the cursor stands: row and column. */
public class CursorPosition implements Cloneable {

    public int row;
    public int column;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
