/*
 * Callback interface reporting orientation changes as an int and visibility as a boolean.
 */
package app.ads.overlay;

public interface OverlayCallbacks {

  void onOrientationChanged(int orientation);

  void onVisibilityChanged(boolean isVisible);

}
