/*
 * Immutable pair of a row and a column index, fixed at construction with no range checks.
 */
package control;

/** A cell address: row and column. */
public class CellAnchor {

    private final int row;
    private final int column;

    public CellAnchor(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }
}
