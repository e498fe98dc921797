package app.service.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

/**
 * Base of the clients of a Play services service: the service id, the callbacks told of the connection,
 * and the hooks that name the service (its start action, interface descriptor and version) and turn its
 * binder into the interface.
 */
public abstract class BaseServiceClient<T extends IInterface> {

    /** Told when the connection is made or suspended. */
    public interface BaseConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);

        /** Told the outcome of a connection attempt (ClientCallbackHandler): a success is the connection made. */
        default void onReportResult(ConnectionResult result) {
            if (result.isSuccess()) {
                onConnected(null);
            }
        }
    }

    /** Same as BaseConnectionCallbacks. */
    public interface ConnectionCallbacks extends BaseConnectionCallbacks {
    }

    /** Told when the connection fails. */
    public interface ConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /** Told when a step of the client (such as a sign-out) is done. */
    public interface Callback {
        void onComplete();
    }

    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final BaseConnectionCallbacks connectionCallbacks;
    public final ConnectionFailedListener connectionFailedListener;
    public final String realClientName;
    /** Runs the binding results on the client's looper: 1 bound, 5 bind failed, 6 suspended. */
    public final Handler handler;
    private final Object serviceBrokerLock = new Object();
    private EmptyViewBinding serviceBroker;
    private int connectState = 1;
    private T service;

    protected BaseServiceClient(Context context, Looper looper, int serviceId,
            BaseConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener,
            String realClientName) {
        this.context = Preconditions.checkNotNull(context);
        this.looper = Preconditions.checkNotNull(looper);
        this.serviceId = serviceId;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
        this.realClientName = realClientName;
        this.handler = new Handler(looper, this::handleMessage);
    }

    public static Object getServiceBrokerLock(BaseServiceClient<?> client) {
        return client.serviceBrokerLock;
    }

    public static void setServiceBroker(BaseServiceClient<?> client, EmptyViewBinding broker) {
        client.serviceBroker = broker;
    }

    /** Sets the connect state (1 disconnected, 4 connected) and the service interface that goes with it. */
    public static <T extends IInterface> void setConnectState(BaseServiceClient<T> client, int state, T service) {
        synchronized (client.serviceBrokerLock) {
            client.connectState = state;
            client.service = service;
        }
    }

    /** Reports that the service could not be bound, with the given ConnectionResult code. */
    public static void handleBindFailure(BaseServiceClient<?> client, int code) {
        client.handler.sendMessage(client.handler.obtainMessage(5, 0, code));
    }

    /** Passes the outcome of a bind (status 0 when the broker is at hand) to the client's looper. */
    public void onPostServiceBinding(int statusCode, IBinder binder, int connectionId) {
        this.handler.sendMessage(this.handler.obtainMessage(1, connectionId, statusCode, binder));
    }

    private boolean handleMessage(android.os.Message msg) {
        if (msg.what == 1 && msg.arg2 == 0) {
            synchronized (this.serviceBrokerLock) {
                if (this.serviceBroker == null) {
                    msg.arg2 = 8;
                } else {
                    this.connectState = 4;
                }
            }
            if (msg.arg2 == 0) {
                if (this.connectionCallbacks != null) {
                    this.connectionCallbacks.onConnected(null);
                }
                return true;
            }
        }
        if (msg.what == 1 || msg.what == 5) {
            setConnectState(this, 1, null);
            if (this.connectionFailedListener != null) {
                this.connectionFailedListener.onConnectionFailed(new ConnectionResult(msg.arg2));
            }
            return true;
        }
        if (msg.what == 6) {
            setConnectState(this, 1, null);
            if (this.connectionCallbacks != null) {
                this.connectionCallbacks.onConnectionSuspended(msg.arg2);
            }
            return true;
        }
        return false;
    }

    /** The service interface behind the binder (a local object or a proxy). */
    public abstract T asInterface(IBinder service);

    /** The minimum Play services version the service needs. */
    public abstract int getServiceVersion();

    /** The descriptor of the service interface. */
    public abstract String getInterfaceDescriptor();

    /** The action that starts the service. */
    public abstract String getStartAction();

    /**
     * Told of the result of binding a client to its service: the library's report callbacks, which
     * the real Api.Client's connect takes, under the tree's name.
     */
    public interface ConnectionListener extends com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks {
    }

    /** Takes a client's connection report and posts it on to be handled. */
    public interface ConnectionReportCallbacks {
        void postFailure(ConnectionResult result);
    }

    // ---- Members for BaseGmsClient (its constructors and the members it overrides) and for
    // ClientCallbackHandler, which reports a connection result and asks about a fallback.

    private ServiceConnectionManager serviceConnectionManager;
    private app.certificates.GoogleApiAvailability availability;
    private ConnectionResult lastFailure;

    /** The client of the given handler's looper; no callbacks are registered through this constructor. */
    protected BaseServiceClient(Context context, Handler handler, ServiceConnectionManager serviceConnectionManager,
            app.certificates.GoogleApiAvailability availability, int serviceId,
            BaseConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        this(context, handler.getLooper(), serviceId, connectionCallbacks, connectionFailedListener, null);
        this.serviceConnectionManager = serviceConnectionManager;
        this.availability = availability;
    }

    protected BaseServiceClient(Context context, Looper looper, ServiceConnectionManager serviceConnectionManager,
            app.certificates.GoogleApiAvailability availability, int serviceId,
            BaseConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener,
            String realClientName) {
        this(context, looper, serviceId, connectionCallbacks, connectionFailedListener, realClientName);
        this.serviceConnectionManager = serviceConnectionManager;
        this.availability = availability;
    }

    /** The connection manager given at construction (null for the short constructor). */
    public final ServiceConnectionManager getServiceConnectionManager() {
        return serviceConnectionManager;
    }

    /** The availability given at construction (null for the short constructor). */
    public final app.certificates.GoogleApiAvailability getAvailability() {
        return availability;
    }

    /** The account the client acts for; the base acts for none. */
    public android.accounts.Account getAccountSafely() {
        return null;
    }

    /** The executor binding callbacks run on; null runs them on the binding thread. */
    public java.util.concurrent.Executor getExecutor() {
        return null;
    }

    /** The scopes the client asks for; the base asks for none. */
    public java.util.Set<com.google.android.gms.common.api.Scope> getScopesSet() {
        return java.util.Collections.emptySet();
    }

    /** The scopes the service must be granted; the base needs none. */
    public java.util.Set<com.google.android.gms.common.api.Scope> getRequiredScopes() {
        return java.util.Collections.emptySet();
    }

    /** Whether the client needs a signed-in account; the base does not. */
    public boolean requiresSignIn() {
        return false;
    }

    /** The service interface, set when the connection is made (null while not connected). */
    public final T getService() {
        synchronized (serviceBrokerLock) {
            return service;
        }
    }

    /** The binder of the service broker, null while no broker is bound. */
    public final IBinder getServiceBrokerBinder() {
        synchronized (serviceBrokerLock) {
            return serviceBroker == null ? null : serviceBroker.asBinder();
        }
    }

    public boolean isConnected() {
        synchronized (serviceBrokerLock) {
            return connectState == 4;
        }
    }

    public boolean isConnecting() {
        synchronized (serviceBrokerLock) {
            return connectState == 2 || connectState == 3;
        }
    }

    /** Drops the broker and the service: the client is disconnected. */
    public void disconnect() {
        synchronized (serviceBrokerLock) {
            serviceBroker = null;
        }
        setConnectState(this, 1, null);
    }

    /**
     * Whether a failed connection may fall back to status 16 instead of being reported; the base client
     * has no other way to its service, so no.
     */
    public boolean isFallbackEnabled() {
        return false;
    }

    /** Whether the client should fall back now: only while it is not connected. */
    public static boolean shouldFallBack(BaseServiceClient<?> client) {
        return !client.isConnected();
    }

    /** Posts the status to the client's looper as the outcome of its binding: as handleBindFailure. */
    public static void postStatus(BaseServiceClient<?> client, int status) {
        handleBindFailure(client, status);
    }

    /** Records the failure and tells the failure listener, if one is registered. */
    public void onConnectionFailed(ConnectionResult result) {
        this.lastFailure = result;
        if (connectionFailedListener != null) {
            connectionFailedListener.onConnectionFailed(result);
        }
    }

    /** The last failure passed to onConnectionFailed, null if none. */
    public final ConnectionResult getLastFailure() {
        return lastFailure;
    }
}
