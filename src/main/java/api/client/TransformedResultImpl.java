/*
 * One stage in a chain of result transforms. A stage takes either a then() transform, which
 * creates the next stage, or a final andFinally() callback, never both. setPendingResult attaches
 * the source operation, and deliverIfReady, rerun after each of these calls, subscribes the stage
 * or replays a stored failure. Successes go to TransformRunnable or straight to the callbacks,
 * while failures flow down the chain through setFailure. All of this runs under lock, which is
 * reentrant, so setFailure can call deliverFailure while holding it.
 */
package api.client;

import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.OooO0OO_2;
import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;

import javax.annotation.concurrent.GuardedBy;

import Annotations.NonNull;
import Annotations.Nullable;
import api.batch.PendingOperation;
import api.batch.Releasable;
import com.google.android.gms.common.api.Result;
import api.batch.ResultCallback;
import api.batch.ResultCallbacks;
import api.batch.ResultTransform;
import api.batch.TransformedResult;
import app.service.util.Preconditions;

public final class TransformedResultImpl<R extends Result> extends TransformedResult<R> implements ResultCallback<R> {

    @Nullable
    public ResultTransform<? super R, ? extends Result> transformer = null;
    @Nullable
    public TransformedResultImpl<? extends Result> nextResult = null;
    @Nullable
    public volatile ResultCallbacks<? super R> callbacks = null;
    @Nullable
    public PendingOperation<R> pendingResult = null;
    /**
     * The client is held weakly, and a cleared reference blocks final delivery in canDeliver.
     */
    public final WeakReference<OooO0OO_2> apiClientRef;
    public final RecentFileRepository handler;
    public final Object lock = new Object();
    @Nullable
    public Status failureStatus = null;
    /**
     * Set once the stage has been handed to the client's Oooo000, so that call happens at most
     * once per stage.
     */
    public boolean registered = false;

    public TransformedResultImpl(WeakReference<OooO0OO_2> weakReference) {
        Preconditions.checkNotNullWithMessage(weakReference, "GoogleApiClient reference must not be null");
        this.apiClientRef = weakReference;
        OooO0OO_2 apiClient = weakReference.get();
        // The handler uses the looper from the client's OooOOo(), or the main looper if the client
        // is already gone.
        this.handler = new RecentFileRepository(this, apiClient == null ? Looper.getMainLooper() : apiClient.OooOOo());
    }

    public static final void releaseIfReleasable(Result result) {
        // Non-releasable results are left alone; a release that throws a RuntimeException is
        // logged as a warning and not rethrown.
        if (result instanceof Releasable) {
            try {
                ((Releasable) result).release();
            } catch (RuntimeException e) {
                String valueOf = String.valueOf(result);
                Log.w("TransformedResultImpl", "Unable to release ".concat(valueOf), e);
            }
        }
    }

    @GuardedBy("mSyncToken")
    public final void deliverIfReady() {
        // There is nothing to deliver to until then() or andFinally() has been called.
        if (this.transformer == null && this.callbacks == null) {
            return;
        }
        OooO0OO_2 apiClient = this.apiClientRef.get();
        // Only transform stages register with the client; a stage with just final callbacks never
        // does.
        if (!this.registered && this.transformer != null && apiClient != null) {
            apiClient.Oooo000(this);
            this.registered = true;
        }
        Status status = this.failureStatus;
        // A stored failure takes precedence over subscribing, so a failure set before then() or
        // andFinally() is replayed when one of them arrives.
        if (status != null) {
            deliverFailure(status);
            return;
        }
        PendingOperation<R> pendingOperation = this.pendingResult;
        if (pendingOperation != null) {
            // Whichever comes second, setPendingResult or the chaining call, makes this
            // subscription.
            pendingOperation.setResultCallback(this);
        }
    }

    public final void setFailure(Status status) {
        synchronized (this.lock) {
            // The status is stored before delivery, so a stage whose consumer is not attached yet
            // can replay it later in deliverIfReady.
            this.failureStatus = status;
            deliverFailure(status);
        }
    }

    public final void deliverFailure(Status status) {
        synchronized (this.lock) {
            ResultTransform<? super R, ? extends Result> transform = this.transformer;
            if (transform != null) {
                // The transform maps the failure; the mapped Status must be non-null and becomes
                // the next stage's failure, so a failure cascades stage by stage.
                Status failure = transform.onFailure(status);
                Preconditions.checkNotNullWithMessage(failure, "onFailure must not return null");
                Preconditions.checkNotNull(this.nextResult).setFailure(failure);
            } else if (canDeliver()) {
                Preconditions.checkNotNull(this.callbacks).onFailure(status);
            }
        }
    }

    @GuardedBy("mSyncToken")
    public final boolean canDeliver() {
        return (this.callbacks == null || this.apiClientRef.get() == null) ? false : true;
    }

    @Override
    public final void andFinally(@NonNull ResultCallbacks<? super R> resultCallbacks) {
        synchronized (this.lock) {
            boolean z = false;
            // Each stage takes one consumer: a second andFinally, or andFinally after then(),
            // fails these state checks.
            Preconditions.checkStateWithMessage(this.callbacks == null, "Cannot call andFinally() twice.");
            if (this.transformer == null) {
                z = true;
            }
            Preconditions.checkStateWithMessage(z, "Cannot call then() and andFinally() on the same TransformedResult.");
            this.callbacks = resultCallbacks;
            deliverIfReady();
        }
    }

    /**
     * This runs unsynchronized; because callbacks is volatile, other threads see the cleared
     * value.
     */
    public final void clearFinalCallback() {
        this.callbacks = null;
    }

    @Override
    @NonNull
    public final <S extends Result> TransformedResult<S> then(@NonNull ResultTransform<? super R, ? extends S> transform) {
        TransformedResultImpl<S> transformedResultImpl;
        synchronized (this.lock) {
            boolean z = false;
            Preconditions.checkStateWithMessage(this.transformer == null, "Cannot call then() twice.");
            if (this.callbacks == null) {
                z = true;
            }
            Preconditions.checkStateWithMessage(z, "Cannot call then() and andFinally() on the same TransformedResult.");
            this.transformer = transform;
            transformedResultImpl = new TransformedResultImpl<>(this.apiClientRef);
            this.nextResult = transformedResultImpl;
            deliverIfReady();
        }
        return transformedResultImpl;
    }

    @Override
    public final void onResult(R result) {
        synchronized (this.lock) {
            if (result.getStatus().isSuccess()) {
                if (this.transformer != null) {
                    // The transform runs on the executor rather than under this lock, and the
                    // runnable releases the input after mapping.
                    ResultTransformExecutor.getExecutor().submit(new TransformRunnable(this, result));
                } else if (canDeliver()) {
                    // Successful results with final callbacks are delivered synchronously, on the
                    // thread that calls onResult.
                    Preconditions.checkNotNull(this.callbacks).onSuccess(result);
                }
            } else {
                setFailure(result.getStatus());
                // A failed result is released after its status has been passed down.
                releaseIfReleasable(result);
            }
        }
    }

    public final void setPendingResult(PendingOperation<?> pendingOperation) {
        synchronized (this.lock) {
            this.pendingResult = (PendingOperation<R>) pendingOperation;
            deliverIfReady();
        }
    }

    /**
     * The stage argument is ignored; only the result is released.
     */
    public static void releaseResult(TransformedResultImpl transformedResult, Result result) {
        releaseIfReleasable(result);
    }

    /**
     * TransformRunnable uses these static accessors to reach a stage's mapper, handler and client
     * reference.
     */
    public static ResultTransform getMapper(TransformedResultImpl transformedResult) {
        return transformedResult.transformer;
    }

    public static TransformedResultImpl getNextResult(TransformedResultImpl transformedResult) {
        return transformedResult.nextResult;
    }

    public static RecentFileRepository getHandler(TransformedResultImpl transformedResult) {
        return transformedResult.handler;
    }

    public static Object getLock(TransformedResultImpl transformedResult) {
        return transformedResult.lock;
    }

    public static WeakReference getApiClientRef(TransformedResultImpl transformedResult) {
        return transformedResult.apiClientRef;
    }

    public static void applyFailure(TransformedResultImpl transformedResult, Status status) {
        transformedResult.setFailure(status);
    }
}
