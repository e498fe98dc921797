package style;

/** The cell layout of a table cell, in pixels. */
public class Layout {

    public int left;
    public int top;
    public int right;
    public int bottom;
    public int windowWidth;
    public byte highlightColor;
    public int rotationRaw;
}
