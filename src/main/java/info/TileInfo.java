/*
 * Immutable cell style: six ints fixed at construction with no checks, each read back through its
 * own getter.
 */
package info;

/** A cell style: fill pattern and colour, and the widths of its four borders. */
public class TileInfo {

    private final int fillPattern;
    /**
     * Stored as the raw int given; no colour format is imposed here.
     */
    private final int fillColor;
    private final int borderTop;
    private final int borderBottom;
    private final int borderLeft;
    private final int borderRight;

    /**
     * Border arguments come in the order top, bottom, left, right; swapping the last two mirrors
     * the cell's vertical borders.
     */
    public TileInfo(int fillPattern, int fillColor, int borderTop, int borderBottom, int borderLeft,
                    int borderRight) {
        this.fillPattern = fillPattern;
        this.fillColor = fillColor;
        this.borderTop = borderTop;
        this.borderBottom = borderBottom;
        this.borderLeft = borderLeft;
        this.borderRight = borderRight;
    }

    public int getFillPattern() {
        return fillPattern;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getBorderTop() {
        return borderTop;
    }

    public int getBorderBottom() {
        return borderBottom;
    }

    public int getBorderLeft() {
        return borderLeft;
    }

    public int getBorderRight() {
        return borderRight;
    }
}
