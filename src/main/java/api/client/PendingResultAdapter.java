package api.client;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.concurrent.TimeUnit;

import annotation.PublicApi;

import annotations.NonNull;

import api.batch.OptionalPendingResult;
import api.batch.PendingOperation;
import com.google.android.gms.common.api.Result;
import api.batch.ResultCallback;
import api.batch.ResultTransform;
import api.batch.TransformedPendingResult;

/**
 * Exposes a BasePendingResult through OptionalPendingResult; every method forwards to the wrapped
 * result.
 */
@PublicApi
public final class PendingResultAdapter<R extends Result> extends OptionalPendingResult<R> {

    public final BasePendingResult<R> pendingResult;

    public PendingResultAdapter(@NonNull PendingOperation<R> operation) {
        // Unchecked downcast: an operation that is not a BasePendingResult fails here with
        // ClassCastException at construction.
        pendingResult = (BasePendingResult<R>) operation;
    }

    @Override
    public final boolean isDone2() {
        return pendingResult.OooOOO0();
    }

    @NonNull
    @Override
    public final R getValue() {
        // Never waits. It throws unless the result is already done, then reads it with a zero
        // timeout.
        if (!pendingResult.OooOOO0()) {
            throw new IllegalStateException("Result is not available. Check that isDone() returns "
                    + "true before calling get().");
        }

        return pendingResult.OooO0o0(0L, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void cancel() {
        pendingResult.OooO0o();
    }

    @Override
    public final boolean isCanceled() {
        return pendingResult.OooO0oO();
    }

    @Override
    public final void setResultCallback(@NonNull ResultCallback<? super R> callback) {
        pendingResult.OooO0oo(callback);
    }

    @Override
    public final void setResultCallbackWithTimeout(@NonNull ResultCallback<? super R> callback,
        long time,
        @NonNull TimeUnit units) {
        pendingResult.OooO(callback, time, units);
    }

    @NonNull
    @Override
    public final <S extends Result> TransformedPendingResult<S> then(
        @NonNull ResultTransform<? super R, ? extends S> transform) {
        return pendingResult.OooOO0(transform);
    }

    @NonNull
    @Override
    public final R await() {
        return pendingResult.OooO0Oo();
    }

    @NonNull
    @Override
    public final R awaitWithTimeout(long timeout, @NonNull TimeUnit unit) {
        return pendingResult.OooO0o0(timeout, unit);
    }

    @Override
    public final void addStatusListener(@NonNull PendingOperation.StatusListener listener) {
        pendingResult.OooO0OO(listener);
    }
}
