/*
 * Turns a layer's per-index sizes into scaled page margins and a trimmed cell range, and decides
 * from a position whether layout must be redone. measure sums zoomed sizes over the given range
 * into a shared PageMargins, splitting the sums at the anchor or, when the layer has a source, at
 * the source's indexes. trimBounds narrows a range past solid and hidden ends into a shared
 * CellRange, and needsRelayout builds on that range to compare a position with the trimmed start
 * and the anchor. Both shared objects are overwritten on each call and handed back to callers.
 */
package viewport;

import app.tiles.TileLayer;
import area.CellRange;
import control.LayoutParams;
import bounds.ColumnBounds;

public class LayoutMeasure {
    /**
     * Reused output of trimBounds and needsRelayout; a caller holding the returned range sees it
     * change on the next call.
     */
    public CellRange bounds = new CellRange(0, 0, 0, 0);
    /**
     * Reused output of measure, reset at the start of every call.
     */
    public PageMargins margins = new PageMargins();

    /**
     * Releases both shared objects and nulls them, so measure, trimBounds and needsRelayout throw
     * NullPointerException if called afterwards; a second release does nothing because of the null
     * checks.
     */
    public void release() {
        if (this.bounds != null) {
            this.bounds.release();
            this.bounds = null;
        }
        if (this.margins != null) {
            this.margins.release();
            this.margins = null;
        }
    }

    /**
     * Each non-solid index in the tileset's column range adds zoom times its value to left, and
     * each non-hidden line in its row range adds zoom times its height to top; bottom and right
     * take only part of those sums, chosen by the anchor or the source. The left and top
     * parameters are read only when the layer has a source.
     */
    public PageMargins measure(LayoutParams floats, CellRange tileset, int left, int top) {
        this.margins.reset();
        int maxRow0 = floats.getAnchor().getRow();
        int maxColumn0 = floats.getAnchor().getColumn();
        ColumnBounds b = floats.getLayer().findSource();
        int i;
        float p;
        if (b == null) {
            for (i = tileset.getMinColumn(); i <= tileset.getMaxColumn(); i++) {
                if (!floats.getLayer().isSolidAt(i)) {
                    p = floats.getZoom() * floats.getLayer().getValueAt(i);
                    this.margins.setLeft(this.margins.getLeft() + p);
                    // For example, zoom 2, values of 10 at columns 0 to 3 and anchor row 2 give
                    // left 80 and bottom 40, from indexes 0 and 1.
                    if (i < maxRow0) {
                        this.margins.setBottom(this.margins.getBottom() + p);
                    }
                }
            }
            for (i = tileset.getMinRow(); i <= tileset.getMaxRow(); i++) {
                if (!floats.getLayer().getColumn(i).isHidden()) {
                    p = floats.getZoom() * floats.getLayer().getColumn(i).getHeight();
                    this.margins.setTop(this.margins.getTop() + p);
                    if (i < maxColumn0) {
                        this.margins.setRight(this.margins.getRight() + p);
                    }
                }
            }
        } else {
            // A top at or past the source row index keeps the anchor split; before it, bottom
            // instead sums the indexes from the source row onward and topSet is raised.
            if (top >= b.getRowIndex()) {
                for (i = tileset.getMinColumn(); i <= tileset.getMaxColumn(); i++) {
                    if (!floats.getLayer().isSolidAt(i)) {
                        p = floats.getZoom() * floats.getLayer().getValueAt(i);
                        this.margins.setLeft(this.margins.getLeft() + p);
                        if (i < maxRow0) {
                            this.margins.setBottom(this.margins.getBottom() + p);
                        }
                    }
                }
            } else {
                this.margins.setTopSet(true);
                for (i = tileset.getMinColumn(); i <= tileset.getMaxColumn(); i++) {
                    if (!floats.getLayer().isSolidAt(i)) {
                        p = floats.getZoom() * floats.getLayer().getValueAt(i);
                        this.margins.setLeft(this.margins.getLeft() + p);
                        if (i >= b.getRowIndex()) {
                            this.margins.setBottom(this.margins.getBottom() + p);
                        }
                    }
                }
            }
            // The same choice for the second loop, made by left against the source column index
            // and marked by leftSet.
            if (left >= b.getColumnIndex()) {
                for (i = tileset.getMinRow(); i <= tileset.getMaxRow(); i++) {
                    if (!floats.getLayer().getColumn(i).isHidden()) {
                        p = floats.getZoom() * floats.getLayer().getColumn(i).getHeight();
                        this.margins.setTop(this.margins.getTop() + p);
                        if (i < maxColumn0) {
                            this.margins.setRight(this.margins.getRight() + p);
                        }
                    }
                }
            } else {
                this.margins.setLeftSet(true);
                for (i = tileset.getMinRow(); i <= tileset.getMaxRow(); i++) {
                    if (!floats.getLayer().getColumn(i).isHidden()) {
                        p = floats.getZoom() * floats.getLayer().getColumn(i).getHeight();
                        this.margins.setTop(this.margins.getTop() + p);
                        if (i >= b.getColumnIndex()) {
                            this.margins.setRight(this.margins.getRight() + p);
                        }
                    }
                }
            }
        }
        // The returned object is the shared field, not a copy.
        return this.margins;
    }

    /**
     * Reads the boundary without changing it and writes the result into the shared bounds.
     */
    public CellRange trimBounds(TileLayer layout, CellRange boundary) {
        int minColumn = boundary.getMinColumn();
        int maxColumn = boundary.getMaxColumn();
        int minRow = boundary.getMinRow();
        int maxRow = boundary.getMaxRow();
        // Columns 2 to 5 with 2 and 5 solid give 3 to 4. If every column is solid, minColumn ends
        // at maxColumn plus one and the next loop does not run, leaving an empty range with min
        // above max; rows behave the same way.
        while (minColumn <= maxColumn && layout.isSolidAt(minColumn)) {
            minColumn++;
        }
        while (maxColumn >= minColumn && layout.isSolidAt(maxColumn)) {
            maxColumn--;
        }
        while (minRow <= maxRow && layout.getColumn(minRow).isHidden()) {
            minRow++;
        }
        while (maxRow >= minRow && layout.getColumn(maxRow).isHidden()) {
            maxRow--;
        }
        this.bounds.setMinColumn(minColumn);
        this.bounds.setMinRow(minRow);
        this.bounds.setMaxColumn(maxColumn);
        this.bounds.setMaxRow(maxRow);
        return this.bounds;
    }

    /**
     * Returns true when (x, y) is the trimmed start, and otherwise only when the position sits on
     * the anchor along a trimmed edge or inside the range.
     */
    public boolean needsRelayout(LayoutParams floatsLayout, CellRange boundary, int x, int y) {
        int maxRow0 = floatsLayout.getAnchor().getRow();
        int maxColumn0 = floatsLayout.getAnchor().getColumn();
        ColumnBounds source = floatsLayout.getLayer().findSource();
        trimBounds(floatsLayout.getLayer(), boundary);
        if (source != null) {
            // These tests use the untrimmed boundary, while the clamps write to the trimmed
            // bounds. Clamping the row end also zeroes the anchor column, so later checks can
            // match x only at zero.
            if (x < source.getColumnIndex() && boundary.getMaxRow() >= source.getColumnIndex()) {
                this.bounds.setMaxRow(source.getColumnIndex() - 1);
                maxColumn0 = 0;
            } else if (x >= source.getColumnIndex() && boundary.getMinRow() < source.getColumnIndex()) {
                this.bounds.setMinRow(source.getColumnIndex());
            }
            if (y < source.getRowIndex() && boundary.getMaxColumn() >= source.getRowIndex()) {
                this.bounds.setMaxColumn(source.getRowIndex() - 1);
                maxRow0 = 0;
            } else if (y >= source.getRowIndex() && boundary.getMinColumn() < source.getRowIndex()) {
                this.bounds.setMinColumn(source.getRowIndex());
            }
        }
        // Example: trimmed start at column 3, row 4 and anchor at row 7, column 9: x 4, y 7
        // returns true below, x 5, y 3 returns false, and any x below 4 or y below 3 falls through
        // to false.
        if (this.bounds.getMinColumn() == y && this.bounds.getMinRow() == x) {
            return true;
        }
        // no relayout only when the position lies on the anchor past the trimmed start
        if (x == this.bounds.getMinRow() && y > this.bounds.getMinColumn()) {
            return y == maxRow0;
        }
        if (y == this.bounds.getMinColumn() && x > this.bounds.getMinRow()) {
            return x == maxColumn0;
        }
        return x > this.bounds.getMinRow() && y > this.bounds.getMinColumn() && y == maxRow0 && x == maxColumn0;
    }
}
