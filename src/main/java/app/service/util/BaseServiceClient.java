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
}
