/*
 * Listener that is given the page count, nbPages, once loading completes.
 */
package app.listener2;

public interface LoadCompleteListener {
    void loadComplete(int nbPages);
}
