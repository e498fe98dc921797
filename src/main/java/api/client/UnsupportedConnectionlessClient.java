/*
 * A GoogleApiClient in which every overridden method throws UnsupportedOperationException with one
 * fixed message. Any code path that treats it as a connection-based client fails at the first
 * call. Even queries such as isConnected and diagnostics such as dump throw, so no caller can
 * probe it safely before use.
 */
package api.client;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

import annotation.NonNull;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.ConnectionResult;

public class UnsupportedConnectionlessClient extends GoogleApiClient {
    /**
     * Set once in the constructor and shared by every throw below, so all failures carry the same
     * text.
     */
    public final String errorMessage;

    /**
     * The stored message is the fixed text assigned below and does not depend on the argument.
     */
    public UnsupportedConnectionlessClient(String message) {
        this.errorMessage = "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.";
    }

    @Override
    public final void disconnect() {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final ConnectionResult blockingConnect() {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final PendingResult<Status> clearDefaultAccountAndReconnect() {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final ConnectionResult blockingConnect(long timeout, @NonNull TimeUnit timeUnit) {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final void connect() {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        // Even diagnostic dumping throws, so a dump that walks its clients stops on this one.
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @NonNull
    @Override
    public final ConnectionResult getConnectionResult(@NonNull Api<?> api) {
        // Although the result is marked NonNull, the method never returns a value because it
        // always throws.
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final boolean isConnectionFailedListenerRegistered(@NonNull OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final boolean isConnected() {
        // Throws rather than returning false, so status checks cannot be used to detect this
        // client.
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final boolean hasConnectedApi(@NonNull Api<?> api) {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final boolean isConnecting() {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final boolean isConnectionCallbacksRegistered(@NonNull ConnectionCallbacks callbacks) {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final void reconnect() {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final void registerConnectionCallbacks(@NonNull ConnectionCallbacks callbacks) {
        // Listener registration and removal all throw, so no callback is ever stored or fired.
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final void stopAutoManage(@NonNull FragmentActivity fragmentActivity) {
        // Auto-manage is not supported either, so the activity passed in is ignored and the call
        // throws.
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final void unregisterConnectionCallbacks(@NonNull ConnectionCallbacks callbacks) {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final void registerConnectionFailedListener(@NonNull OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException(this.errorMessage);
    }

    @Override
    public final void unregisterConnectionFailedListener(@NonNull OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException(this.errorMessage);
    }
}
