/*
 * Status listener that PendingResultTracker2.addPendingResult attaches to each tracked result;
 * when that result completes with any status, it removes the result from the tracker's pending
 * map, so hasPending and cancelPending stop seeing it.
 */
package api.client;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import com.google.android.gms.common.api.PendingResult;

public final class PendingResultRemover implements PendingResult.StatusListener {
  public final BasePendingResult result;
  public final PendingResultTracker2 tracker;

  public PendingResultRemover(PendingResultTracker2 tracker, BasePendingResult result) {
    this.tracker = tracker;
    this.result = result;
  }
  @Override
  public final void onComplete(Status status) {
    PendingResultTracker2.getPendingResults(this.tracker).remove(this.result);
  }
}
