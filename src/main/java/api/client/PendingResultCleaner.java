/*
 * Holds a BasePendingResult and, on finalization, passes the value of its OooOOo accessor to
 * OooOo00 before the normal finalize. The EmptyPlaceholder argument is ignored.
 */
package api.client;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultCleaner {

    public final BasePendingResult result;

    public PendingResultCleaner(BasePendingResult result, EmptyPlaceholder placeholder) {
        this.result = result;
    }

    // Runs the pending result's cleanup when this object is garbage-collected.
    @Override
    public final void finalize()
            throws Throwable {
        BasePendingResult.OooOo00(BasePendingResult.OooOOo(result));
        super.finalize();
    }
}
