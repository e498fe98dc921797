package app.ads2;

import android.content.Context;
import android.os.Looper;

import app.service.util.BaseServiceClient;

/**
 * Abstract base for clients of one GMS service, bound to the given looper and listeners.
 */
public abstract class ServiceClient extends BaseServiceClient {
    // The calling package is not forwarded; the base client always receives null.
    public ServiceClient(final Context context, final Looper looper, final int gmsServiceId, final ConnectionCallbacks connectedListener, final ConnectionFailedListener connectionFailedListener, final String callingPackage) {
        super(context, looper, gmsServiceId, connectedListener, connectionFailedListener, null);
    }
}
