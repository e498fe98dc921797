package app.tiles;

/** A cell of a sheet: its row (line) and column (index), its value and its attribute slots. */
public class TextPosition extends TileAttributes {

    public Object value;
    private final int lineIndex;

    public TextPosition(int lineIndex, int index) {
        this.lineIndex = lineIndex;
        setSlot(SLOT_INDEX, index);
    }

    public int getLineIndex() {
        return lineIndex;
    }

    public int getMaxCol() {
        return lineIndex;
    }

    public int getMaxRow() {
        return getIndex();
    }

    /** Frees what the cell holds. */
    public void releaseTile() {
        disposeAll();
        value = null;
    }
}
