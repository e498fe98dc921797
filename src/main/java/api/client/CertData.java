package api.client;

import android.util.SparseArray;

import com.google.android.gms.common.ConnectionResult;

import app.certificates.GoogleApiAvailability;

/**
 * Helper that manages clients for an activity: a connection failure of one managed client is resolved
 * while the activity is started; one that stays unresolved goes to that client's own failure listener.
 */
public class CertData extends ErrorDialogHelper {
    /** The managed clients' listeners, by client id. */
    public final SparseArray<AutoManageListener> clients = new SparseArray<>();

    public CertData(LifecycleFragment fragment) {
        super(fragment, GoogleApiAvailability.getInstance2());
    }

    /** Starts resolving a failure of the client with the given id. */
    public final void beginFailureResolution(ConnectionResult result, int clientId) {
        reportError(result, clientId);
    }

    /** The failure stayed unresolved: the client leaves the helper and its listener is told. */
    @Override
    protected void onError(ConnectionResult result, int clientId) {
        AutoManageListener listener = clients.get(clientId);
        if (listener == null) {
            return;
        }
        clients.remove(clientId);
        if (listener.failureListener != null) {
            listener.failureListener.OooOooO(result);
        }
    }

    /** The failure was resolved: the clients stay managed, and nothing else is to be done. */
    @Override
    protected void onErrorResolved() {
    }
}
