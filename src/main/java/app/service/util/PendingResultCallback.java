/*
 * Turns a stored status code and optional extras for a BaseServiceClient into either nothing
 * further or an error callback; subclasses supply hasResolution and onError. deliverResult ignores
 * its argument and decides only from the stored status code.
 */
package app.service.util;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import OooO0oo.OooOo_2;

public abstract class PendingResultCallback extends ReaderStore {
  public final BaseServiceClient callbacks;
  public final int statusCode;
  @Nullable
  public final Bundle extras;

  @OooOo_2
  public PendingResultCallback(BaseServiceClient callbacks, int statusCode, Bundle extras) {
    super(callbacks, Boolean.TRUE);
    this.callbacks = callbacks;
    this.statusCode = statusCode;
    this.extras = extras;
  }

  public abstract void onError(ConnectionResult connectionResult);

  public abstract boolean hasResolution();

  @Override
  public final void deliverResult(Object result){
    // With status 0, nothing more happens if hasResolution returns true. Otherwise the client is
    // set to state 1 and onError receives code 8 with no intent.
    if (statusCode == 0) {
      if (!hasResolution()) {
        BaseServiceClient.setConnectState(this.callbacks, 1, null);
        this.onError(new ConnectionResult(8, null));
      }
    } else {
      BaseServiceClient.setConnectState(this.callbacks, 1, null);
      PendingIntent pendingIntent = null;
      final Bundle bundle = this.extras;
      if (bundle != null) {
        // A pendingIntent in the extras becomes the resolution of the reported result; without
        // extras it stays null.
        pendingIntent = (PendingIntent) bundle.getParcelable("pendingIntent");
      }
      this.onError(new ConnectionResult(this.statusCode, pendingIntent));
    }
  }

  @Override
  public final void onDeliveryFailed() {}
}
