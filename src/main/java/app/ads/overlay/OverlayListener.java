/*
 * Overlay lifecycle callbacks; OverlayActivity calls opened, started, paused, and onOverlayResult
 * with 4.
 */
package app.ads.overlay;

public interface OverlayListener {

    void onOverlayClosed();

    void onOverlayStarted();

    void onOverlayResult(int result);

    void onOverlayOpened();

    void onOverlayPaused();

    void onOverlayResumed();
}
