/*
 * Represents a sheet row whose cells are kept in a TreeMap keyed by column, so iteration and first
 * or last lookups run in column order. The other fields are plain state set from outside.
 * releaseOverlays frees every cell through releaseTile before emptying the map.
 */
package app.tiles;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/** A row of a sheet: its index (minIndex), height, cells by column, and whether it is hidden. */
public class TextLine {

    /**
     * Sorted by column index. For cells at columns 2 and 5, getFirstIndex gives 2 and getLastIndex
     * gives 5.
     */
    public TreeMap<Integer, TextPosition> cells;
    public int minIndex;
    public int cellSize;
    public TileLayer layer;
    public boolean hidden;
    public boolean locked;
    public boolean flag;

    public TextLine(int capacity) {
        this.cells = new TreeMap<>();
    }

    public int getMinIndex() {
        return minIndex;
    }

    public void setMinIndex(int minIndex) {
        this.minIndex = minIndex;
    }

    public void setCellSize(int cellSize) {
        this.cellSize = cellSize;
    }

    public void setLayer(TileLayer layer) {
        this.layer = layer;
    }

    /** Marks the row in use. */
    public void loadAt() {
        flag = true;
    }

    public boolean isLocked() {
        return locked;
    }

    public void applyFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Each cell drops its value and attribute slots before the map is cleared, so no released cell
     * stays reachable from the row.
     */
    public void releaseOverlays() {
        for (TextPosition cell : cells.values()) {
            cell.releaseTile();
        }
        cells.clear();
    }

    /**
     * A new list in column order, so adding to or removing from it leaves the row's cells
     * unchanged.
     */
    public List<TextPosition> getCallbacks() {
        return new ArrayList<>(cells.values());
    }

    /**
     * Returns null when no cell exists at that column. getPosition does the same lookup.
     */
    public TextPosition getTile(int column) {
        return cells.get(column);
    }

    public TextPosition getPosition(int column) {
        return cells.get(column);
    }

    /** The row's height. */
    public int getMaxCol() {
        return cellSize;
    }

    public int getHeight() {
        return cellSize;
    }

    /**
     * An empty row gives 0 and -1, so a loop from first to last index runs zero times.
     */
    public int getFirstIndex() {
        return cells.isEmpty() ? 0 : cells.firstKey();
    }

    public int getLastIndex() {
        return cells.isEmpty() ? -1 : cells.lastKey();
    }

    public boolean isHidden() {
        return hidden;
    }
}
