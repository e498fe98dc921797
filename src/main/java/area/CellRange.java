/*
 * Stores four inclusive bounds as public fields with accessors, and answers whether a cell lies
 * inside them.
 */
package area;

/** A block of sheet cells (a merged range, a print area): first and last row and column. */
public class CellRange {

    public int minRow;
    public int minColumn;
    public int maxRow;
    public int maxColumn;

    public CellRange(int minRow, int minColumn, int maxRow, int maxColumn) {
        this.minRow = minRow;
        this.minColumn = minColumn;
        this.maxRow = maxRow;
        this.maxColumn = maxColumn;
    }

    /**
     * Both ends are inclusive: for bounds 2,1 to 4,3, contains(4, 3) is true and contains(5, 3) is
     * false. Nothing orders the bounds, so a range whose min exceeds its max contains no cell.
     */
    public boolean contains(int row, int column) {
        return row >= minRow && row <= maxRow && column >= minColumn && column <= maxColumn;
    }

    public int getMinRow() {
        return minRow;
    }

    public void setMinRow(int minRow) {
        this.minRow = minRow;
    }

    public int getMinColumn() {
        return minColumn;
    }

    public void setMinColumn(int minColumn) {
        this.minColumn = minColumn;
    }

    public int getMaxRow() {
        return maxRow;
    }

    public void setMaxRow(int maxRow) {
        this.maxRow = maxRow;
    }

    public int getMaxColumn() {
        return maxColumn;
    }

    /**
     * Returns the same field as getMaxColumn.
     */
    public int getMaxCol() {
        return maxColumn;
    }

    public void setMaxColumn(int maxColumn) {
        this.maxColumn = maxColumn;
    }

    /** Empties the range. */
    public void release() {
        minRow = 0;
        minColumn = 0;
        maxRow = 0;
        maxColumn = 0;
    }

    /**
     * Does nothing beyond calling release.
     */
    public void disposeAll() {
        release();
    }
}
