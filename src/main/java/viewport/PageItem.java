/*
 * Pairs a text position with the cell range it covers; the constructor builds the range from its
 * four bounds in the order given, and clear drops both references.
 */
package viewport;

import app.tiles.TextPosition;
import area.CellRange;

public class PageItem {
    public CellRange bounds;
    public TextPosition item;

    public PageItem(TextPosition item, int minRow, int minCol, int maxRow, int maxCol) {
        this.item = item;
        this.bounds = new CellRange(minRow, minCol, maxRow, maxCol);
    }

    public void clear() {
        this.bounds = null;
        this.item = null;
    }

    public TextPosition getItem() {
        return this.item;
    }

    public CellRange getBounds() {
        return this.bounds;
    }
}
