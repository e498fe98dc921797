/*
 * Callbacks fired when a connection is made and when it is lost.
 */
package app.ads2;

public interface LifecycleListener {
    void onConnected();
    void onDisconnected();
}
