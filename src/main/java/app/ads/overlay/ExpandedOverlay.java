/*
 * OverlayActivityBase subclass that only passes its activity to the base constructor.
 */
package app.ads.overlay;

import android.app.Activity;

public final class ExpandedOverlay extends OverlayActivityBase {

  public ExpandedOverlay(Activity activity) {
    super(activity);
  }
}
