/*
 * Plain rectangle of four public float edges, set together by the constructor and individually by
 * setters. No ordering between left/right or top/bottom is enforced.
 */
package app.colorfilter;

public class FloatRect {
    public float left;
    public float top;
    public float right;
    public float bottom;

    /**
     * Stores the arguments as given, so an inverted rectangle (left > right) is kept unchanged.
     */
    public FloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float getBottom() {
        return bottom;
    }

    public float getLeft() {
        return left;
    }

    public float getRight() {
        return right;
    }

    public float getTop() {
        return top;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public void setTop(float top) {
        this.top = top;
    }
}
