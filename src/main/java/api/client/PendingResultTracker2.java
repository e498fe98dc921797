/*
 * Tracks outstanding pending results and task sources, each tagged with whether it was requested
 * with UI, and fails them in bulk. Listeners added at registration remove each entry once it
 * completes, and the weak-keyed maps also drop entries whose keys are no longer referenced.
 * cancelPending fails the UI-tagged entries, or every entry when asked, with a given Status;
 * cancelAll applies a fixed status under the UI-only rule, while onConnectionLost builds a
 * status-20 message and fails everything.
 */
package api.client;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.WeakHashMap;

import markers.Nullable2;

import com.google.android.gms.common.api.Result;

public final class PendingResultTracker2 {
  /**
   * Single calls lock the synchronized map, but iterating needs the map's own lock, which
   * cancelPending takes while copying.
   */
  public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections
      .synchronizedMap(new WeakHashMap<>());
  public final Map<TaskCompletionSource<?>, Boolean> pendingTasks = Collections
      .synchronizedMap(new WeakHashMap<>());

  public final void addPendingResult(BasePendingResult<? extends Result> result,
      boolean requestedWithUi) {
    this.pendingResults.put(result, requestedWithUi);
    result.addStatusListener(new PendingResultRemover(this, result));
  }

  public final <TResult> void addPendingTask(
      TaskCompletionSource<TResult> completionSource, boolean requestedWithUI) {
    this.pendingTasks.put(completionSource, requestedWithUI);
    completionSource.getTask().addOnCompleteListener(
        new TaskRemovalListener(this, completionSource));
  }

  public final void cancelAll() {
    this.cancelPending(false,
        com.google.android.gms.common.api.internal.OooO0o_2.o0o0O0oO);
  }

  public final void onConnectionLost(int errorCode, @Nullable2 String detailMessage) {
    StringBuilder stringBuilder = new StringBuilder(
        "The connection to Google Play " + "services was lost");
    // Example: errorCode 1 with detail "x" gives "The connection to Google Play services was lost
    // due to service disconnection. Last reason for disconnect: x"; codes other than 1 and 3 add
    // no cause phrase.
    if (errorCode == 1) {
      stringBuilder.append(" due to service disconnection.");
    } else if (errorCode == 3) {
      stringBuilder.append(" due to dead object exception.");
    }
    if (detailMessage != null) {
      stringBuilder.append(" Last reason for disconnect: ");
      stringBuilder.append(detailMessage);
    }

    this.cancelPending(true, new Status(20, stringBuilder.toString()));
  }

  public final boolean hasPending() {
    return !this.pendingResults.isEmpty() || !this.pendingTasks.isEmpty();
  }

  public final void cancelPending(boolean requestedApiException, Status status) {
    HashMap<BasePendingResult<?>, Boolean> pendingResultsCopy;
    HashMap<TaskCompletionSource<?>, Boolean> pendingTaskCopy;
    Iterator iterator;
    Entry entry;

    // Copies are taken under each map's lock and failures are delivered outside it, so completion
    // listeners such as PendingResultRemover can remove entries from the live maps without
    // disturbing this iteration.
    synchronized (this.pendingResults) {
      pendingResultsCopy = new HashMap<>(this.pendingResults);
    }

    synchronized (this.pendingTasks) {
      pendingTaskCopy = new HashMap<>(this.pendingTasks);
    }

    iterator = pendingResultsCopy.entrySet().iterator();
    while (iterator.hasNext()) {
      entry = (Entry) iterator.next();
      // True fails every entry; false fails only entries registered with requestedWithUi true.
      if (requestedApiException || (Boolean) entry.getValue()) {
        ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
      }
    }

    iterator = pendingTaskCopy.entrySet().iterator();
    while (iterator.hasNext()) {
      entry = (Entry) iterator.next();
      if (requestedApiException || (Boolean) entry.getValue()) {
        ((TaskCompletionSource) entry.getKey())
            .trySetException(new ApiException(status));
      }
    }
  }


  public static Map getPendingResults(PendingResultTracker2 tracker) {
    return tracker.pendingResults;
  }

  public static Map getPendingTasks(PendingResultTracker2 tracker) {
    return tracker.pendingTasks;
  }
}
