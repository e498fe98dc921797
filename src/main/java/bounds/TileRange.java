package bounds;

/** Columns minIndex to maxIndex of a sheet sharing a width (value), a style id and whether they are solid (hidden from the free width). */
public class TileRange {

    private int minIndex;
    private int maxIndex;
    private int value;
    private final int id;
    private final boolean solid;

    public TileRange(int minIndex, int maxIndex, int value, int id, boolean solid) {
        this.minIndex = minIndex;
        this.maxIndex = maxIndex;
        this.value = value;
        this.id = id;
        this.solid = solid;
    }

    public int getMinIndex() {
        return minIndex;
    }

    public void setMinIndex(int minIndex) {
        this.minIndex = minIndex;
    }

    public int getMaxIndex() {
        return maxIndex;
    }

    public void setMaxIndex(int maxIndex) {
        this.maxIndex = maxIndex;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public boolean isSolid() {
        return solid;
    }
}
