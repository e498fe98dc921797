package app.ads.overlay;

import android.app.Activity;

/**
 * OverlayActivityBase subclass that only passes its activity to the base constructor.
 */
public final class LegacyOverlay extends OverlayActivityBase {

  public LegacyOverlay(Activity activity) {
    super(activity);
  }
}
