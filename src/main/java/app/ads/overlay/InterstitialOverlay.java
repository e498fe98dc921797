/*
 * OverlayActivityBase subclass that only passes its activity to the base constructor.
 */
package app.ads.overlay;

import android.app.Activity;

public final class InterstitialOverlay extends OverlayActivityBase {

  public InterstitialOverlay(Activity activity) {
    super(activity);
  }
}
