/*
 * Walks a layer's indexes from its source, or from zero, subtracting each visible size from a
 * width and a height budget to find where each budget runs out. layoutLine drives the walk and
 * leaves its results in the public fields: the last index reached in each direction, the budget
 * left over, the last size consumed and whether the final cell overshot the budget. reset, called
 * first by layoutLine, restores the defaults, so one scanner can be reused between calls.
 */
package viewport;

import app.tiles.TextLine;
import app.tiles.TileLayer;
import bounds.ColumnBounds;

public class LineScanner {
    /**
     * Last size consumed by the width walk, either a line's height or the layer's cell size;
     * charWidth is the matching last value from the height walk.
     */
    public float cellWidth;
    public float charWidth;
    public int columnIndex;
    public int rowIndex;
    public double remainingHeight;
    public double remainingWidth;
    /**
     * Cleared when the last counted cell overshoots the remaining budget by at least 1.
     */
    public boolean wrapColumns = true;
    public boolean wrapRows = true;

    public boolean isWrapColumns() {
        return this.wrapColumns;
    }

    public float getCharWidth() {
        return this.charWidth;
    }

    public int getRowIndex() {
        return this.rowIndex;
    }

    public int getColumnIndex() {
        return this.columnIndex;
    }

    public double getRemainingHeight() {
        return this.remainingHeight;
    }

    public float getCellWidth() {
        return this.cellWidth;
    }

    public double getRemainingWidth() {
        return this.remainingWidth;
    }

    public boolean isWrapRows() {
        return this.wrapRows;
    }

    public void reset() {
        setColumnIndex(0);
        setRowIndex(0);
        setCellWidth(0.0f);
        setCharWidth(0.0f);
        setRemainingWidth(0.0d);
        setRemainingHeight(0.0d);
        setWrapColumns(true);
        setWrapRows(true);
    }

    public void setWrapRows(boolean wrapRows) {
        this.wrapRows = wrapRows;
    }

    public void setCharWidth(float charWidth) {
        this.charWidth = charWidth;
    }

    public void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public void setWrapColumns(boolean wrapColumns) {
        this.wrapColumns = wrapColumns;
    }

    public void setCellWidth(float cellWidth) {
        this.cellWidth = cellWidth;
    }

    public void setRemainingWidth(double remainingWidth) {
        this.remainingWidth = remainingWidth;
    }

    public void setRemainingHeight(double remainingHeight) {
        this.remainingHeight = remainingHeight;
    }

    /**
     * A zero or negative limit skips the matching walk, leaving that index at the source start, or
     * zero, and its remainder at zero.
     */
    public void layoutLine(TileLayer layout, int heightLimit, int widthLimit) {
        reset();
        setRemainingWidth((double) widthLimit);
        setRemainingHeight((double) heightLimit);
        ColumnBounds cb = layout.findSource();
        if (cb != null) {
            setColumnIndex(cb.getColumnIndex());
            setRowIndex(cb.getRowIndex());
        }
        // the index limits depend on the format of the layer's profile
        int firstUnavailableColumn = layout.getProfile().isLegacyFormat() ? 65536 : 1048576;
        int firstUnavailableRow = layout.getProfile().isLegacyFormat() ? 256 : 16384;
        if (widthLimit > 0) {
            int minIndex = layout.getMinIndex();
            int maxIndex = layout.getMaxIndex();
            int cellSize = layout.getCellSize();
            while (this.remainingWidth >= 1.0d && this.columnIndex < firstUnavailableColumn) {
                // Indexes outside the layer's min..max range have no line and count at the default
                // cell size; hidden lines advance the index without using width.
                TextLine tl = (this.columnIndex < minIndex || this.columnIndex > maxIndex) ? null : layout.getColumn(this.columnIndex);
                if (tl == null || !tl.isHidden()) {
                    this.cellWidth = (float) (tl == null ? cellSize : tl.getHeight());
                    this.remainingWidth -= (double) this.cellWidth;
                }
                this.columnIndex++;
            }
            // Because hidden lines use no width, the loop ends just after a visible cell, so
            // stepping back lands on it. The absolute remainder is the overshoot: a limit of 100
            // with cells of 40 ends at index 3 with -20, giving index 2, remainder 20 and
            // wrapColumns false; a limit of 80 ends at index 2 with 0, so the index goes back to 2
            // and the remainder is 0.
            if (this.columnIndex != firstUnavailableColumn) {
                int i = this.columnIndex - 1;
                this.columnIndex = i;
                setRemainingWidth(Math.abs(getRemainingWidth()));
                if (getRemainingWidth() < 1.0d) {
                    this.columnIndex++;
                    setRemainingWidth(0.0d);
                } else {
                    setWrapColumns(false);
                }
            } else {
                // At the index limit, the index steps back to the last valid one and then past any
                // trailing hidden lines, and the remainder is dropped.
                int i2 = this.columnIndex - 1;
                this.columnIndex = i2;
                for (TextLine tl2 = layout.getColumn(i2); tl2 != null && tl2.isHidden(); tl2 = layout.getColumn(getColumnIndex())) {
                    this.columnIndex--;
                }
                setRemainingWidth(0.0d);
            }
        }
        if (heightLimit > 0) {
            // Same walk over rows, where solid indexes use no height and getValueAt gives each
            // size.
            while (this.remainingHeight >= 1.0d && this.rowIndex < firstUnavailableRow) {
                if (!layout.isSolidAt(this.rowIndex)) {
                    this.charWidth = layout.getValueAt(this.rowIndex);
                    this.remainingHeight -= (double) this.charWidth;
                }
                this.rowIndex++;
            }
            if (this.rowIndex != firstUnavailableRow) {
                int i = this.rowIndex - 1;
                this.rowIndex = i;
                setRemainingHeight(Math.abs(getRemainingHeight()));
                if (getRemainingHeight() < 1.0d) {
                    this.rowIndex++;
                    setRemainingHeight(0.0d);
                    return;
                }
                setWrapRows(false);
                return;
            }
            // Rows reached the limit: step back to the last valid index, then past trailing solid
            // ones.
            int i2 = this.rowIndex - 1;
            this.rowIndex = i2;
            while (layout.isSolidAt(this.rowIndex)) {
                this.rowIndex--;
            }
            setRemainingHeight(0.0d);
        }
    }

    /**
     * Holds no resources, so there is nothing to free.
     */
    public void release() {
    }
}
