/*
 * Base class whose doInBackground does nothing until a subclass overrides it.
 */
package app.ads3;

public abstract class BackgroundTask {
    public void doInBackground() {
    }
}
