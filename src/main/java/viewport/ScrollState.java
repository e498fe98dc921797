/*
 * Holds a scroll position as a start row and column, pixel offsets, per-step scroll amounts and a
 * size. The increment methods move the start cell by one, and each advanceOffset call adds the
 * matching scroll amount to its offset, so offsets grow with every step; reset puts every field
 * back to zero.
 */
package viewport;

public class ScrollState {
    public float height;
    public float offsetX;
    public float offsetY;
    public float scrollX;
    public float scrollY;
    public int startCol;
    public int startRow;
    public float width;

    public float getHeight() {
        return this.height;
    }

    public int getStartCol() {
        return this.startCol;
    }

    public float getWidth() {
        return this.width;
    }

    public float getOffsetX() {
        return this.offsetX;
    }

    public float getOffsetY() {
        return this.offsetY;
    }

    public int getStartRow() {
        return this.startRow;
    }

    public float getScrollY() {
        return this.scrollY;
    }

    public float getScrollX() {
        return this.scrollX;
    }

    public void incrementStartCol() {
        this.startCol++;
    }

    /**
     * After n calls the offset is its start plus n times scrollX; scrollX 12.5 applied three times
     * from 0 gives 37.5.
     */
    public void advanceOffsetX() {
        this.offsetX += this.scrollX;
    }

    public void incrementStartRow() {
        this.startRow++;
    }

    public void reset() {
        setStartRow(0);
        setStartCol(0);
        setOffsetX(0.0f);
        setOffsetY(0.0f);
        setHeight(0.0f);
        setWidth(0.0f);
        setScrollX(0.0f);
        setScrollY(0.0f);
    }

    public void advanceOffsetY() {
        this.offsetY += this.scrollY;
    }

    public void setStartCol(int startCol) {
        this.startCol = startCol;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public void setScrollX(float scrollX) {
        this.scrollX = scrollX;
    }

    public void setScrollY(float scrollY) {
        this.scrollY = scrollY;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    /**
     * No resources are held; every field keeps its value.
     */
    public void recycle() {
    }
}
