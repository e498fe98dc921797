package bounds;

/** A sheet's frozen panes: the first row and column that scroll. */
public class ColumnBounds {

    private final int rowIndex;
    private final int columnIndex;

    public ColumnBounds(int rowIndex, int columnIndex) {
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public int getColumnIndex() {
        return columnIndex;
    }
}
