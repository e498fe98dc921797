/*
 * Collects one connection outcome per distinct API key and completes a single task once every key
 * has reported. The constructor seeds results with a null entry per key, so duplicate keys
 * collapse and pendingCount equals the number of distinct keys. Each onResult call records the
 * outcome and error message and counts down. At zero the task fails with an AvailabilityException
 * built from all results if any outcome was unsuccessful, otherwise it succeeds with the
 * error-message map.
 */
package api.client;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.api.AvailabilityException;
import com.google.android.gms.common.api.HasApiKey;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.ConnectionResult;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import markers.Nullable2;

public final class ApiAvailabilityAggregator {
    public final ArrayMap<ApiKey<?>, String> errorMessages;
    public final TaskCompletionSource<Map<ApiKey<?>, String>> completionSource;
    public int pendingCount;
    public boolean hasFailure;
    public final ArrayMap<ApiKey<?>, ConnectionResult> results;

    public ApiAvailabilityAggregator(Iterable<? extends HasApiKey<?>> iterable) {
    this.errorMessages = new ArrayMap<>();
    this.completionSource = new TaskCompletionSource<>();
    this.hasFailure = false;
    this.results = new ArrayMap<>();

    Iterator iterator = iterable.iterator();
    while (iterator.hasNext()) {
      final HasApiKey<?> api = (HasApiKey<?>) iterator.next();

      // A null value marks a key that has not reported yet; putting the same key again overwrites
      // rather than adds.
      this.results.put(api.getApiKey(), null);
    }

    // Taken from the key set, not the iterable: two APIs sharing a key need one onResult call. An
    // empty iterable leaves zero here, and any later onResult drops it below zero, so the task is
    // not completed there.
    this.pendingCount = this.results.keySet().size();
  }

  public final Task<Map<ApiKey<?>, String>> getTask() {
    return this.completionSource.getTask();
  }

  public final Set<ApiKey<?>> getApis() {
    return this.results.keySet();
  }

  public final void onResult(ApiKey<?> key,
      ConnectionResult result,
      @Nullable2 String errorMessage) {
    this.results.put(key, result);
    this.errorMessages.put(key, errorMessage);
    // A repeated result for the same key still counts down, so it can finish the task before
    // another key reports.
    this.pendingCount--;
    if (!result.isSuccess()) {
      this.hasFailure = true;
    }

    if (this.pendingCount == 0) {
      if (this.hasFailure) {
        final AvailabilityException exception = new AvailabilityException(
            results);
        this.completionSource.setException(exception);
      } else {
        this.completionSource.setResult(errorMessages);
      }
    }
  }
}
