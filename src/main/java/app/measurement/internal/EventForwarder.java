package app.measurement.internal;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Posts an error event task for each event it receives.
 */
public final class EventForwarder implements AppEventListener {

  public final UploadController measurement;

  /**
   * Constructor that takes the upload controller.
   */
  public EventForwarder(UploadController measurement) {
    this.measurement = measurement;
  }

  @Override
  public final void onEvent(String appId, String eventName, Bundle bundleInfo) {
    // A null or empty app ID takes this branch.
    if (TextUtils.isEmpty(appId)) {
      // Without an app ID the event is not forwarded; only a log entry is written.
      UploadController measurement = this.measurement;
      // When no context exists the event is dropped without any log entry.
      if (UploadController.contextOf(measurement) != null) {
        UploadController.contextOf(measurement).getServices().getLogger()
            .log("AppId not known when logging event", "_err");
      }
    } else {
      // The task is posted to run later rather than handled on this call.
      this.measurement.getSettings().post(
          new ErrorEventTask(this, appId, "_err", bundleInfo));
    }
  }
}
