/*
 * Continuation that turns a false Boolean task result into an ApiException with status code 13 and
 * message "listener already unregistered"; a true result completes with null.
 */
package api.client;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import Annotations.NonNull;

public final class UnregisterContinuation implements Continuation {
    @Override
    public final Object then(@NonNull Task task) throws Exception {
        if (!((Boolean) task.getResult()).booleanValue()) {
            throw new ApiException(new Status(13, "listener already unregistered"));
        }
        return null;
    }
}
