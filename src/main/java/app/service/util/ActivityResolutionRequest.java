/*
 * Holds an activity, an intent and a request code; start launches the intent for a result from
 * that activity, and a null intent makes start do nothing.
 */
package app.service.util;

import android.app.Activity;
import android.content.Intent;

public final class ActivityResolutionRequest extends OutlineAdapter {
  public final Activity activity;
  public final Intent intent;
  public final int requestCode;

  @Override
  public final void start() {
    Intent intent = this.intent;
    if (intent != null) {
      this.activity.startActivityForResult(intent, this.requestCode);
    }
  }

  public ActivityResolutionRequest(Intent intent, Activity activity, int n) {
    this.intent = intent;
    this.activity = activity;
    this.requestCode = n;
  }
}
