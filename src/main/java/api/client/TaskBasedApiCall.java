/*
 * Call that reports its outcome through a TaskCompletionSource. execute runs doExecute, turns
 * remote failures into an ApiException carrying a Status, and passes runtime failures to the task
 * directly. Because trySetException is used, only the first outcome set on the task takes effect.
 */
package api.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.o00oO0o_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import Annotations.NonNull;

public abstract class TaskBasedApiCall<T> extends ClientFeatureCheck {

    public final TaskCompletionSource<T> completionSource;

    public TaskBasedApiCall(int featureVersionId, TaskCompletionSource<T> completionSource) {
        super(featureVersionId);
        this.completionSource = completionSource;
    }

    @Override
    public final void onFailure(@NonNull Status status) {
        completionSource.trySetException(new ApiException(status));
    }

    @Override
    public final void onException(@NonNull Exception e) {
        completionSource.trySetException(e);
    }

    @Override
    public final void execute(o00oO0o_2<?> client) throws DeadObjectException {
        try {
            doExecute(client);
        } catch (DeadObjectException e) {
            onFailure(statusFromRemoteException(e));
            throw e;
        } catch (RemoteException e) {
            onFailure(statusFromRemoteException(e));
        } catch (RuntimeException e2) {
            // Runtime errors reach the task unwrapped, not as an ApiException.
            completionSource.trySetException(e2);
        }
    }

    @Override
    public void notifyConnection(@NonNull PendingResultTracker2 tracker, boolean z) {
    }

    public abstract void doExecute(o00oO0o_2<?> client) throws RemoteException;
}
