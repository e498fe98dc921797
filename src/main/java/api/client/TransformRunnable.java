/*
 * Runs one transform step on the transform executor. It applies the stage's mapper to a successful
 * result and posts either the next operation or the runtime error through the stage's handler. It
 * then releases the input and, if the client is still alive, passes the stage to the client's
 * Oooo00O.
 */
package api.client;

import Annotations.EventCallbackAnnotation;

import com.google.android.gms.common.api.OooO0OO_2;
import com.google.android.gms.common.api.internal.BasePendingResult;

import api.batch.PendingOperation;
import com.google.android.gms.common.api.Result;
import app.service.util.Preconditions;

public final class TransformRunnable implements Runnable {

    public final Result result;

    public final TransformedResultImpl transformedResult;

    public TransformRunnable(TransformedResultImpl transformedResultImpl, Result result) {
        this.transformedResult = transformedResultImpl;
        this.result = result;
    }

    @EventCallbackAnnotation
    @Override
    public final void run() {
        try {
            // OooOOOo is set only around the mapper call, and the finally block resets it even
            // when the mapper throws.
            BasePendingResult.OooOOOo.set(true);
            PendingOperation nextResult = Preconditions.checkNotNull(TransformedResultImpl.getMapper(this.transformedResult)).onSuccess(this.result);
            RecentFileRepository handler = TransformedResultImpl.getHandler(this.transformedResult);
            // Message what 0 carries the next operation; what 1 below carries the
            // RuntimeException.
            handler.sendMessage(handler.obtainMessage(0, nextResult));
        } catch (RuntimeException e) {
            RecentFileRepository handler = TransformedResultImpl.getHandler(this.transformedResult);
            handler.sendMessage(handler.obtainMessage(1, e));
        } finally {
            BasePendingResult.OooOOOo.set(false);
            // The input result is released whether or not mapping succeeded.
            TransformedResultImpl.releaseResult(this.transformedResult, this.result);
            OooO0OO_2 apiClient = (OooO0OO_2) TransformedResultImpl.getApiClientRef(this.transformedResult).get();
            // The client is held weakly; once it is gone, Oooo00O is skipped.
            if (apiClient != null) {
                apiClient.Oooo00O(this.transformedResult);
            }
        }
    }
}
