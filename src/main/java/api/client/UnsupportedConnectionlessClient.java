package api.client;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

import annotation.NonNull;
import api.batch.PendingOperation;
import com.google.android.gms.common.ConnectionResult;

/**
 * GoogleApiClient in which every overridden method throws UnsupportedOperationException with the
 * same fixed text. No call through this type ever completes normally.
 */
public class UnsupportedConnectionlessClient extends GoogleApiClient {
    /**
     * The text of every exception thrown below.
     */
    public final String errorMessage;

    public UnsupportedConnectionlessClient(String message) {
        this.errorMessage = "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.";
    }

    @Override
    public final void OooO() {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final ConnectionResult OooO0Oo() {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final PendingOperation<Status> OooO0o() {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final ConnectionResult blockingConnect(long timeout, @NonNull TimeUnit timeUnit) {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final void OooO0oO() {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        // Even dump throws, so code that dumps several clients must leave this one out or catch
        // the exception.
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @NonNull
    @Override
    public final ConnectionResult OooOOOo(@NonNull Api<?> api) {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    /**
     * Queries throw as well instead of returning false. A caller cannot probe this client for its
     * state.
     */
    @Override
    public final boolean isConnectionFailedListenerRegistered(@NonNull OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final boolean OooOo0() {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final boolean OooOo00(@NonNull Api<?> api) {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final boolean OooOo0O() {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final boolean OooOo0o(@NonNull ConnectionCallbacks callbacks) {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final void OooOoOO() {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final void OooOoo0(@NonNull ConnectionCallbacks callbacks) {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    /**
     * stopAutoManage throws too, so teardown code must not call it on this client.
     */
    @Override
    public final void stopAutoManage(@NonNull FragmentActivity fragmentActivity) {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final void OooOooo(@NonNull ConnectionCallbacks callbacks) {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    /**
     * Listener registration fails the same way. No listener is ever stored.
     */
    @Override
    public final void registerConnectionFailedListener(@NonNull OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final void unregisterConnectionFailedListener(@NonNull OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException(this.errorMessage);
    }
}
