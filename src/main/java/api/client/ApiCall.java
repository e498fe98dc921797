/*
 * Base for a call run against a client through execute, with hooks for failure, exception and
 * connection notices, plus a helper that turns a RemoteException into a failure Status.
 */
package api.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.o00oO0o_2;

import Annotations.NonNull;

public abstract class ApiCall {

    public static Status statusFromRemoteException(RemoteException remoteException) {
        // Joins the exception's simple class name and message with ": " under status code 19; for
        // example, a DeadObjectException with no message gives "DeadObjectException: null".
        String valueOf = String.valueOf(remoteException.getClass().getSimpleName());
        String valueOf2 = String.valueOf(remoteException.getLocalizedMessage());
        return new Status(19, valueOf + ": " + valueOf2);
    }

    public final int featureVersion;

    public ApiCall(int featureVersion) {
        this.featureVersion = featureVersion;
    }

    public abstract void execute(o00oO0o_2<?> client) throws DeadObjectException;

    public abstract void notifyConnection(@NonNull PendingResultTracker2 tracker, boolean bool);

    public abstract void onFailure(@NonNull Status status);

    public abstract void onException(@NonNull Exception exception);
}
