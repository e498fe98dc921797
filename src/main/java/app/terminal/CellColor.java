package app.terminal;

/** A colour of a character cell (background, underline, strike or blink colour): an RGB value. */
public class CellColor implements Cloneable {

    public int rgb;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
