/*
 * Public abstract PendingResult in which every override is final and executes throw null, which
 * raises NullPointerException. Subclasses cannot replace these methods. On any instance, awaiting,
 * cancelling, checking cancellation, adding a status listener or result callback, or calling then
 * throws at once.
 */
package api.client;

import java.util.concurrent.TimeUnit;

import annotation.PublicApi;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.ResultTransform;
import com.google.android.gms.common.api.TransformedResult;

import support.annotation.NonNull;

@PublicApi
public abstract class TimedResultTask<A extends Result, B extends Result>
        extends PendingResult<B> {

    @Override
    public final void setResultCallback(@NonNull ResultCallback<? super B> callback, long time, @NonNull TimeUnit unit) {
        throw null;
    }

    @Override
    public final void addStatusListener(@NonNull StatusListener listener) {
        throw null;
    }

    @Override
    @NonNull
    public final B await() {
        throw null;
    }

    @Override
    public final void cancel() {
        throw null;
    }

    @Override
    @NonNull
    public final B await(long time, @NonNull TimeUnit unit) {
        throw null;
    }

    @Override
    public final boolean isCanceled() {
        throw null;
    }

    @Override
    public final void setResultCallback(@NonNull ResultCallback<? super B> callback) {
        throw null;
    }

    @Override
    @NonNull
    public final <S extends Result>TransformedResult<S> then(@NonNull ResultTransform<? super B, ? extends S> transform) {
        throw null;
    }
}
