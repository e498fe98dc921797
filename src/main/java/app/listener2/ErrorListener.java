/*
 * Listener that is given a Throwable when an error is reported.
 */
package app.listener2;

public interface ErrorListener {
    void onError(Throwable t);
}
