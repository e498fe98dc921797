package api.client;

import annotation.NonNull;
import annotation.Nullable;
import annotation.PublicApi;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Static helpers that complete a TaskCompletionSource from a Status; status.o00Ooo() alone decides
 * between setting the result and failing with an ApiException.
 */
@PublicApi
public class TaskUtils {

    /**
     * Sets the given source's result to 'result null' if the status is a success, or sets an
     * exception based on the status if it is a failure.
     *
     * @param status the status the complete.
     * @param source that completed.
     */
    @PublicApi
    public static void finishVoid(@NonNull Status status,
            @NonNull TaskCompletionSource<Void> source) {
        setResultOrError(status, null, source);
    }

    /**
     * Sets the given source's result if the status is a success, or sets an exception based on the
     * status if it is a failure.
     *
     * @param status the status the complete, must not be null.
     * @param result of the task.
     * @param source that completed, must not be null.
     */
    @PublicApi
    public static <TResult> void setResultOrError(
            @NonNull Status status, @Nullable TResult result,
            @NonNull TaskCompletionSource<TResult> source) {
        // When o00Ooo() is false, result is discarded and the task fails with an ApiException
        // wrapping this status. setResult and setException throw if the source is already
        // complete.
        if (status.isSuccess()) {
            source.setResult(result);
        } else {
            source.setException(new ApiException(status));
        }
    }

    @Deprecated
    @PublicApi
    @NonNull
    public static Task<Void> toVoidTask(@NonNull Task<Boolean> result) {
        // continueWith runs the continuation whatever the outcome of result, so
        // UnregisterContinuation decides what the Void task reports.
        return result.continueWith(new UnregisterContinuation());
    }

    /**
     * If the status is a success, tries to set the result on {@code TaskCompletionSource}.  If not,
     * tries to set an exception based on the status.
     *
     * @param status the status to complete, must not be null.
     * @param result of the task.
     * @param source that completed, must not be null.
     * @return {@code true} if either completion call succeeded.
     */
    @PublicApi
    public static <ResultT> boolean trySetResultOrError(
            @NonNull Status status,
            @Nullable ResultT result,
            @NonNull TaskCompletionSource<ResultT> source) {
        // Unlike setResultOrError, a source that is already complete makes this return false
        // instead of throwing, so a late status is ignored.
        if (status.isSuccess()) {
            return source.trySetResult(result);
        } else {
            return source.trySetException(new ApiException(status));
        }
    }
}
