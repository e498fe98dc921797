/*
 * Holds a section's box as public mutable fields so one instance can be reused. reset() returns
 * all thirteen fields to zero, the same state a new object starts in.
 */
package style;

/** The page box of a section, in pixels. */
public class BoxStyle {

    public byte styleId;
    public byte anchor;
    public int leftOffset;
    public int rightOffset;
    public int topOffset;
    public int bottomOffset;
    public int boxWidth;
    public int boxHeight;
    public int lineHeight;
    public int baseline;
    public int rotation;
    public int skew;
    public float spacing;

    public void reset() {
        styleId = 0;
        anchor = 0;
        leftOffset = 0;
        rightOffset = 0;
        topOffset = 0;
        bottomOffset = 0;
        boxWidth = 0;
        boxHeight = 0;
        lineHeight = 0;
        baseline = 0;
        rotation = 0;
        skew = 0;
        spacing = 0;
    }
}
