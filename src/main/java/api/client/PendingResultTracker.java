/*
 * Keeps a set of pending results. track adds a result and gives it the shared TrackerHolder
 * through OooOo0O. cancelAll clears that holder from each result and drops the results for which
 * OooOo0() returns true.
 */
package api.client;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.google.android.gms.common.api.Result;
import app.compat.SdkVisibility;

public final class PendingResultTracker {

    public static final Status CONNECTION_LOST_STATUS = new Status(8, "The connection to Google Play services was lost");

    @SdkVisibility
    public final Set<BasePendingResult<?>> pendingResults = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    public final TrackerHolder listener = new TrackerHolder(this);

    public final void track(BasePendingResult<? extends Result> basePendingResult) {
        this.pendingResults.add(basePendingResult);
        basePendingResult.OooOo0O(this.listener);
    }

    public final void cancelAll() {
        // Walks a snapshot array, so removals inside the loop never touch the set being iterated.
        for (BasePendingResult basePendingResult : (BasePendingResult[]) this.pendingResults.toArray(new BasePendingResult[0])) {
            basePendingResult.OooOo0O((TrackerHolder) null);
            if (basePendingResult.OooOo0()) {
                this.pendingResults.remove(basePendingResult);
            }
        }
    }
}
