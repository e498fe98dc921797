/*
 * Holds four float margins and two flags that LayoutMeasure.measure accumulates into and raises
 * when a source splits its sums.
 */
package viewport;

public class PageMargins {
    public float bottom;
    public float left;
    public boolean leftSet;
    public float right;
    public float top;
    public boolean topSet;

    public void setTopSet(boolean topSet) {
        this.topSet = topSet;
    }

    public float getTop() {
        return this.top;
    }

    public float getRight() {
        return this.right;
    }

    public float getBottom() {
        return this.bottom;
    }

    public boolean isTopSet() {
        return this.topSet;
    }

    public float getLeft() {
        return this.left;
    }

    public boolean isLeftSet() {
        return this.leftSet;
    }

    /**
     * Zeroes every margin and clears both flags; measure calls it first so each call sums from
     * zero.
     */
    public void reset() {
        setLeft(0.0f);
        setTop(0.0f);
        setLeftSet(false);
        setTopSet(false);
        setBottom(0.0f);
        setRight(0.0f);
    }

    public void setLeftSet(boolean leftSet) {
        this.leftSet = leftSet;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    /**
     * No resources are held, so there is nothing to free.
     */
    public void release() {
    }
}
