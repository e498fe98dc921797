/*
 * Listener that is given a page number and the Throwable raised for it.
 */
package app.listener2;

public interface PageErrorListener {
    void pageError(int i, Throwable th);
}
