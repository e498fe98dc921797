/*
 * Adapts an OnConnectionFailedListener to BaseServiceClient.ConnectionFailedListener, passing each
 * ConnectionResult straight through to the wrapped delegate.
 */
package app.service.util;

import androidx.annotation.NonNull;

import api.client.OnConnectionFailedListener;
import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailedAdapter implements BaseServiceClient.ConnectionFailedListener {
  public final api.client.OnConnectionFailedListener delegate;

  @Override
  public final void onConnectionFailed(@NonNull ConnectionResult cr) {
    this.delegate.onConnectionFailed(cr);
  }

  public ConnectionFailedAdapter(OnConnectionFailedListener listener) {
    this.delegate = listener;
  }
}
