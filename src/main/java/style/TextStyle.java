/*
 * Keeps a run's attributes in public mutable fields so one object can be refilled for each run.
 * reset() puts all fourteen fields back to 0 or false, the state a new instance starts in.
 */
package style;

/** The character attributes of a run, in the form the renderer draws them. */
public class TextStyle {

    public int rowIndex;
    public int fontSize;
    public int widthPercent;
    public int foregroundColor;
    public boolean shadowed;
    public boolean centered;
    public boolean bold;
    public boolean italic;
    public int edgeWidth;
    public int shadowColor;
    public short padding;
    public int alignment;
    public byte maxLines;
    public byte section;

    public void reset() {
        rowIndex = 0;
        fontSize = 0;
        widthPercent = 0;
        foregroundColor = 0;
        shadowed = false;
        centered = false;
        bold = false;
        italic = false;
        edgeWidth = 0;
        shadowColor = 0;
        padding = 0;
        alignment = 0;
        maxLines = 0;
        section = 0;
    }
}
