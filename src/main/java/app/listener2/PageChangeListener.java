/*
 * Listener that is given the new page and the total page count.
 */
package app.listener2;

public interface PageChangeListener {
    void pageChanged(int i, int i2);
}
