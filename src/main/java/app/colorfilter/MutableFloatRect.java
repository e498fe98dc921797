/*
 * Four-edge float rectangle with no constructor, so all edges start at 0f. Edges change only
 * through the setters or direct field writes, and their order is never checked.
 */
package app.colorfilter;

public class MutableFloatRect {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public float getBottom() {
        return bottom;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setRight(float right) {
        this.right = right;
    }
}
