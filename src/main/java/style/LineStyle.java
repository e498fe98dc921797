/*
 * Holds a line's paragraph attributes as public mutable fields so one instance can be refilled for
 * each line. reset() zeroes all fourteen fields, matching a freshly built object.
 */
package style;

/** The paragraph attributes of a line, in pixels, with its list position. */
public class LineStyle {

    public int rubyIndex;
    public int strokeWidth;
    public int outlineOffset;
    public int shadowOffset;
    public int borderWidth;
    public byte fillMode;
    public float scale;
    public byte borderColorIndex;
    public int spanCount;
    public int maskIndex;
    public byte glyphIndex;
    public int zoom;
    public int top;
    public int bottom;

    /**
     * Scale is zeroed as well, so a reset line holds scale 0 rather than 1 until it is set again.
     */
    public void reset() {
        rubyIndex = 0;
        strokeWidth = 0;
        outlineOffset = 0;
        shadowOffset = 0;
        borderWidth = 0;
        fillMode = 0;
        scale = 0;
        borderColorIndex = 0;
        spanCount = 0;
        maskIndex = 0;
        glyphIndex = 0;
        zoom = 0;
        top = 0;
        bottom = 0;
    }
}
