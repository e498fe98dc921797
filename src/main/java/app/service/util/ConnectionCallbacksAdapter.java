/*
 * Adapts an api.client.ConnectionCallbacks to BaseServiceClient.BaseConnectionCallbacks by
 * forwarding onConnected and onConnectionSuspended, with their bundle or cause code, unchanged to
 * the wrapped delegate.
 */
package app.service.util;

import android.os.Bundle;

import androidx.annotation.Nullable;

public final class ConnectionCallbacksAdapter implements BaseServiceClient.BaseConnectionCallbacks {
  public final api.client.ConnectionCallbacks delegate;

  @Override
  public final void onConnected(@Nullable Bundle bundle) {
    this.delegate.onConnected(bundle);
  }

  @Override
  public final void onConnectionSuspended(int resultCode) {
    this.delegate.onConnectionSuspended(resultCode);
  }

  public ConnectionCallbacksAdapter(api.client.ConnectionCallbacks callbacks) {
    this.delegate = callbacks;
  }
}
