package app.ads.overlay;

import Annotations.Nullable2;

import android.app.Activity;
import android.os.Bundle;

import app.ads3.AdsLogger;

/**
 * Overlay that logs an invalid overlay parcel and finishes the activity.
 */
public final class FinishingOverlay extends OverlayActivityBase {

  public FinishingOverlay(Activity activity) {
    super(activity);
  }

  @Override
  public final void onCreate(@Nullable2 Bundle savedInstanceState) {
    AdsLogger.logV("AdOverlayParcel is null or does not contain valid overlay type.");
    // Records state 4 and then finishes, whatever savedInstanceState holds.
    this.state = 4;
    this.activity.finish();
  }
}
