package api.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

import annotation.PublicApi;

import annotations.EventCallbackAnnotation;
import annotations.NonNull;
import annotations.Nullable;

import app.certificates.AccountInfo;
import com.google.android.gms.common.ConnectionResult;

import app.service.util.AccountAccessor;
import app.service.util.BaseServiceClient;
import app.service.util.Preconditions;
import app.service.util.ServiceConnectionManager;

import util.handler.LooperHandler;

/**
 * A client that binds to a service given either by package and action or by
 * component name.
 */
@PublicApi
public final class GmsServiceBrokerClient implements Api.Client, ServiceConnection {

    public static final String TAG = GmsServiceBrokerClient.class.getSimpleName();
    public final Handler handler;
    public final Context context;
    public final ConnectionCallbacks callbacks;
    public final OnConnectionFailedListener failedListener;
    /**
     * Written only in methods that call checkOnHandlerThread or in tasks posted to handler, so
     * every access stays on one thread.
     */
    @Nullable
    public IBinder service; // Guarded on handler thread.
    @Nullable
    public final String packageName;
    @Nullable
    public final String action;
    @Nullable
    public final ComponentName componentName;
    /**
     * True from a successful bindService until OooOOO or either ServiceConnection callback clears
     * it.
     */
    public boolean connecting = false;
    @Nullable
    public String interfaceName = null;

    @Nullable
    public String connectionName;

    /**
     * Construct a client that binds to an explicit component.
     *
     * @param context context used to bind the service
     * @param looper  looper of the handler thread hosting this client
     * @param cls     component to bind
     * @param callbacks connection completion callback
     * @param failedListener connection failed callback
     */
    @PublicApi
    public GmsServiceBrokerClient(
            @NonNull Context context, @NonNull Looper looper,
            @NonNull ComponentName cls, @NonNull ConnectionCallbacks callbacks,
            @NonNull OnConnectionFailedListener failedListener) {
        this(context, looper, null, null, cls, callbacks, failedListener);
    }

    /**
     * Construct a client that binds by package and action.
     *
     * @param context context used to bind the service
     * @param looper  looper of the handler thread hosting this client
     * @param pkg     package of the service
     * @param action  action of the service
     * @param callbacks connection completion callback
     * @param failedListener connection failed callback
     */
    @PublicApi
    public GmsServiceBrokerClient(
            @NonNull Context context, @NonNull Looper looper, @NonNull String pkg,
            @NonNull String action,
            @NonNull ConnectionCallbacks callbacks,
            @NonNull OnConnectionFailedListener failedListener) {
        this(context, looper, pkg, action, null, callbacks, failedListener);
    }

    public GmsServiceBrokerClient(Context context, Looper looper,
            @Nullable String pkg, @Nullable String action,
            @Nullable ComponentName cls,
            ConnectionCallbacks callbacks,
            OnConnectionFailedListener failedListener) {
        this.context = context;
        // Every state-changing method checks it runs on this looper's thread, and binder callbacks
        // are reposted here.
        this.handler = new LooperHandler(looper);
        this.callbacks = callbacks;
        this.failedListener = failedListener;
        // Either package and action without a component, or a component without both package and action.
        if (!((pkg != null && action != null && cls == null) ||
                (!(pkg != null && action != null) && cls != null))) {
            // For example, a package alone or an action alone with no component fails here.
            throw new AssertionError("Must specify either package or component, but not both");
        }

        this.packageName = pkg;
        this.action = action;
        this.componentName = cls;
    }

    /**
     * Returns whether binding to the service is in progress.
     *
     * @return true while the bind has been started but not yet completed
     * @throws IllegalStateException if the method is called on another thread than the handler's
     */
    @Override
    @EventCallbackAnnotation
    public final boolean isConnecting() {
        checkOnHandlerThread();
        return connecting;
    }

    @Override
    @EventCallbackAnnotation
    public final void disconnect(@NonNull String name) {
        // Stores the name and then fully disconnects; OooOOO does not clear interfaceName, so
        // OooOo0o still returns it afterwards.
        checkOnHandlerThread();
        this.interfaceName = name;
        disconnect();
    }

    @EventCallbackAnnotation
    @Override
    public final boolean isConnected() {
        checkOnHandlerThread();
        // Becomes true only once the task posted by onServiceConnected has run, not when
        // bindService returns.
        return service != null;
    }

    @Override
    @NonNull
    public final Set<Scope> getScopesForConnectionlessNonSignIn() {
        return Collections.emptySet();
    }

    @EventCallbackAnnotation
    @Override
    public final void connect(
            @NonNull
            com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks connectionRequest) {
        checkOnHandlerThread();
        log("Connect started.");

        // A second connect first tears down the old binding, and any exception from that is
        // swallowed so the new bind still goes ahead. This also overwrites interfaceName with the
        // message string.
        if (isConnected()) {
            try {
                disconnect("connect() called when already connected");
            } catch (Exception e) {
                /* ignore */
            }
        }
        try {
            Intent intent = new Intent();
                // A component takes precedence; without one, the constructor guarantees both
                // package and action are set.
                if (componentName != null) {
                intent.setComponent(componentName);
                } else {
            intent.setPackage(packageName).setAction(action);
                }
            // Android's bindService returns false when nothing matches the intent or the bind is
            // refused, which leads to the failure path below.
            connecting = context.bindService(intent, this, ServiceConnectionManager.getBindFlags());
            } catch (SecurityException e) {
                // State is cleared before the SecurityException reaches the caller, and
                // failedListener is not told in this case.
                connecting = false;
                service = null;
                throw e;
                }
        if (!connecting){
                service = null;
                        // Reported synchronously on the handler thread with result code 16;
                        // callbacks.onConnected is never called for this attempt.
                        this.failedListener.onConnectionFailed(new ConnectionResult(16));
                }
        log("Finished connect.");
        }

    /**
     * Unbinds from the service.
     *
     * @throws IllegalStateException if the method is called on another thread than the handler's
     */
    @EventCallbackAnnotation
    @Override
    public final void disconnect() {
        checkOnHandlerThread();
        log("Disconnect called.");
        try {
            // Android throws IllegalArgumentException when this connection is not bound, as when
            // disconnecting before connecting or twice in a row; ignoring it makes repeated calls
            // harmless.
            context.unbindService(this);
        } catch (IllegalArgumentException e) {
            // Ignore
        }

        // Cleared here directly because Android does not call onServiceDisconnected after an
        // explicit unbind.
        connecting = false;
        service = null;
    }

    @Override
    public final boolean requiresSignIn() {
        return false;
    }

    /**
     * Returns the {@link IBinder} of the bound service, or {@code null} if none.
     *
     * @throws IllegalStateException     if the caller is on a different thread than the
     *                                   handler's.
     */
    @Nullable
    @EventCallbackAnnotation
    @PublicApi
    public IBinder getServiceBinder() {
        checkOnHandlerThread();
        return service;
    }

    @EventCallbackAnnotation
    public final void checkOnHandlerThread() {
        // Compares threads rather than posting, so a call from any other thread fails at once
        // instead of running later.
        if (Thread.currentThread() != handler.getLooper().getThread()) {
            throw new IllegalStateException("This method should only run "
                    + "on the NonGmsServiceBrokerClient's "
                    +
                    "handler thread.");
        }
    }

    public final void log(String info) {
        // Only renders the binder; nothing is written out.
        String.valueOf(service);
    }

    @Override
    public final void onServiceConnected(
            @NonNull
            ComponentName name, @NonNull IBinder service) {
        // Android delivers ServiceConnection callbacks on the main thread; reposting keeps service
        // and connecting on the handler thread, so the update lands only after this method
        // returns.
        handler.post(() -> {
            connecting = false;
            GmsServiceBrokerClient.this.service = service;
            log("Connected.");
            // The connection hint is always an empty Bundle, never null.
            callbacks.onConnected(new Bundle());
        });
    }

    @Override
    public final void onServiceDisconnected(
            @NonNull
            ComponentName name) {
        handler.post(() -> {
            connecting = false;
            GmsServiceBrokerClient.this.service = null;
            log("Disconnected.");
            // Reported with cause 1. The binding itself stays in place, so Android may later call
            // onServiceConnected again.
            callbacks.onConnectionSuspended(1);
        });
    }

    @Nullable
    @Override
    public final IBinder getServiceBrokerBinder() {
        return null;
    }

    @Override
    public final boolean requiresAccount() {
        return false;
    }

    @Override
    public final void onUserSignOut(
            @NonNull
            com.google.android.gms.common.internal.BaseGmsClient.SignOutCallbacks remoteService) {

    }

    @Override
    public final int getMinApkVersion() {
        return 0;
    }

    @NonNull
    @Override
    public final com.google.android.gms.common.Feature[] getAvailableFeatures() {
        return new com.google.android.gms.common.Feature[0];
    }

    @Override
    public final void getRemoteService(
            @Nullable
            com.google.android.gms.common.internal.IAccountAccessor accountAccessor, @Nullable Set<Scope> scopes) {

    }

    public final void setConnectionName(
            @Nullable
            String connectionName) {
        this.connectionName = connectionName;
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return false;
    }

    @NonNull
    @Override
    public final String getEndpointPackageName() {
        String packageName = this.packageName;
        // The constructor ensures that a missing package name means a component was given.
        if (packageName != null) {
            return packageName;
        }
        Preconditions.checkNotNull(componentName);
        return componentName.getPackageName();
    }

    @Nullable
    @Override
    public final String getLastDisconnectMessage() {
        return this.interfaceName;
    }

    @NonNull
    @Override
    public final com.google.android.gms.common.Feature[] getRequiredFeatures() {
        return new com.google.android.gms.common.Feature[0];
    }

    @NonNull
    @Override
    public final Intent getSignInIntent() {
        // A new empty Intent on every call.
        return new Intent();
    }

    @Override
    public final boolean providesSignIn() {
        return false;
    }

    @Override
    public final void dump(@NonNull String prefix,
            @Nullable
            FileDescriptor fd,
            @NonNull
            PrintWriter writer,
            @Nullable
            String[] args) {}
}
