package app.service.util;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import api.client.ConnectionCallbacks;
import api.client.OnConnectionFailedListener;

/**
 * The library's connection callbacks and failure listener (GoogleApiClient's, and those the library's
 * client builders take) as the tree's api.client ones, for the clients built from the tree's classes.
 * Each call is passed on unchanged.
 */
public final class LibraryCallbacks implements ConnectionCallbacks {
    public final com.google.android.gms.common.api.internal.ConnectionCallbacks delegate;

    public LibraryCallbacks(com.google.android.gms.common.api.internal.ConnectionCallbacks delegate) {
        this.delegate = delegate;
    }

    /** The callbacks as the tree's; null stays null. */
    public static ConnectionCallbacks of(com.google.android.gms.common.api.internal.ConnectionCallbacks callbacks) {
        return callbacks == null ? null : new LibraryCallbacks(callbacks);
    }

    /** The failure listener as the tree's; null stays null. */
    public static OnConnectionFailedListener of(com.google.android.gms.common.api.internal.OnConnectionFailedListener listener) {
        return listener == null ? null : listener::onConnectionFailed;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        delegate.onConnected(connectionHint);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        delegate.onConnectionSuspended(cause);
    }
}
