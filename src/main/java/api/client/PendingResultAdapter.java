/*
 * Adapts a PendingResult to OptionalPendingResult by casting it to BasePendingResult and
 * forwarding each call to it. Only getValue adds behaviour: it refuses to run before the result is
 * ready, so reading the value never blocks. Cancellation, callbacks, transforms, awaits and status
 * listeners pass their arguments through unchanged, so their threading and timeout rules are those
 * of the wrapped result.
 */
package api.client;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.concurrent.TimeUnit;

import annotation.PublicApi;

import annotations.NonNull;

import api.batch.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.ResultTransform;
import com.google.android.gms.common.api.TransformedResult;

@PublicApi
public final class PendingResultAdapter<R extends Result> extends OptionalPendingResult<R> {

    public final BasePendingResult<R> pendingResult;

    /**
     * The cast throws ClassCastException when the operation is not a BasePendingResult, so only
     * such results can be adapted.
     */
    public PendingResultAdapter(@NonNull PendingResult<R> operation) {
        pendingResult = (BasePendingResult<R>) operation;
    }

    @Override
    public final boolean isDone2() {
        return pendingResult.isReady();
    }

    @NonNull
    @Override
    public final R getValue() {
        // Checking readiness first means the zero-millisecond await below only reads the stored
        // result instead of waiting.
        if (!pendingResult.isReady()) {
            throw new IllegalStateException("Result is not available. Check that isDone() returns "
                    + "true before calling get().");
        }

        return pendingResult.await(0L, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void cancel() {
        pendingResult.cancel();
    }

    @Override
    public final boolean isCanceled() {
        return pendingResult.isCanceled();
    }

    @Override
    public final void setResultCallback(@NonNull ResultCallback<? super R> callback) {
        pendingResult.setResultCallback(callback);
    }

    @Override
    public final void setResultCallback(@NonNull ResultCallback<? super R> callback,
        long time,
        @NonNull TimeUnit units) {
        pendingResult.setResultCallback(callback, time, units);
    }

    @NonNull
    @Override
    public final <S extends Result> TransformedResult<S> then(
        @NonNull ResultTransform<? super R, ? extends S> transform) {
        // The transform is applied to the wrapped result, so the returned TransformedResult is
        // independent of this adapter.
        return pendingResult.then(transform);
    }

    @NonNull
    @Override
    public final R await() {
        return pendingResult.await();
    }

    @NonNull
    @Override
    public final R await(long timeout, @NonNull TimeUnit unit) {
        return pendingResult.await(timeout, unit);
    }

    @Override
    public final void addStatusListener(@NonNull PendingResult.StatusListener listener) {
        pendingResult.addStatusListener(listener);
    }
}
