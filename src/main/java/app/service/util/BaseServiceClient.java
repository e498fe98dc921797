package app.service.util;

import android.content.Context;
import android.os.Bundle;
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

    protected BaseServiceClient(Context context, Looper looper, int serviceId,
            BaseConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener,
            String realClientName) {
        this.context = Preconditions.checkNotNull(context);
        this.looper = Preconditions.checkNotNull(looper);
        this.serviceId = serviceId;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
        this.realClientName = realClientName;
    }

    /** The service interface behind the binder (a local object or a proxy). */
    public abstract T asInterface(IBinder service);

    /** The minimum Play services version the service needs. */
    public abstract int getServiceVersion();

    /** The descriptor of the service interface. */
    public abstract String getInterfaceDescriptor();

    /** The action that starts the service. */
    public abstract String getStartAction();
}
