/*
 * Static factories for pending results that are already settled when returned. Each checks its
 * argument through Preconditions and builds the matching pending result type, tied to the main
 * looper or to a given client where one is named. It then sets the result or cancels it before
 * handing it back. The optional variants are also wrapped in a PendingResultAdapter, so they reach
 * callers as OptionalPendingResult.
 */
package api.batch;

import com.google.android.gms.common.api.Result;

import Annotations.NonNull;

import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import api.client.PendingResultAdapter;
import api.client.StatusPendingResult;

import annotation.PublicApi;

import app.service.util.Preconditions;

public final class PendingResults {

  @PublicApi
  public PendingResults() {
  }

  @PublicApi
  @NonNull
  public static PendingResult<Status> immediateStatus(@NonNull Status status) {
    Preconditions.checkNotNullWithMessage(status, "Result must not be null");
    StatusPendingResult result = new StatusPendingResult(Looper.getMainLooper());
    // The result is set before return, so callers never wait on it.
    result.setResult(status);
    return result;
  }

  @PublicApi
  @NonNull
  public static PendingResult<Status> immediateStatusFor(@NonNull Status status, @NonNull GoogleApiClient client) {
    Preconditions.checkNotNullWithMessage(status, "Result must not be null");
    StatusPendingResult result = new StatusPendingResult(client);
    result.setResult(status);
    return result;
  }

  @PublicApi
  @NonNull
  public static <R extends Result> OptionalPendingResult<R> immediateOptional(@NonNull R r) {
    Preconditions.checkNotNullWithMessage(r, "Result must not be null");
    ImmediateOptionalPendingResult<R> result = new ImmediateOptionalPendingResult<>(null);
    result.setResult(r);
    // The adapter exposes the settled inner result as an OptionalPendingResult.
    return new PendingResultAdapter<>(result);
  }

  @PublicApi
  @NonNull
  public static <R extends Result> OptionalPendingResult<R> immediateOptionalFor(@NonNull R r, @NonNull GoogleApiClient client) {
    Preconditions.checkNotNullWithMessage(r, "Result must not be null");
    ImmediateOptionalPendingResult<R> result = new ImmediateOptionalPendingResult<>(client);
    result.setResult(r);
    return new PendingResultAdapter<>(result);
  }

  @NonNull
  public static <R extends Result> PendingResult<R> immediateResult(@NonNull R r) {
    Preconditions.checkNotNullWithMessage(r, "Result must not be null");
    // Only status code 16 is accepted, as the message states, and the pending result is then
    // canceled rather than set with r.
    Preconditions.checkArgumentWithMessage(r.getStatus().getStatusCode() == 16, "Status code must be CommonStatusCodes.CANCELED");
    ImmediatePendingResult<R> result = new ImmediatePendingResult<>(r);
    result.cancel();
    return result;
  }

  @NonNull
  public static PendingResult<Status> createEmptyResult() {
    StatusPendingResult result = new StatusPendingResult(Looper.getMainLooper());
    // This result is canceled at once instead of receiving a status.
    result.cancel();
    return result;
  }

  @PublicApi
  @NonNull
  public static <R extends Result> PendingResult<R> immediateFailedResult(@NonNull R r, @NonNull GoogleApiClient client) {
    Preconditions.checkNotNullWithMessage(r, "Result must not be null");
    // Any successful status is rejected, so results made here always carry a failing status.
    Preconditions.checkArgumentWithMessage(!r.getStatus().isSuccess(), "Status code must not be SUCCESS");
    // The failure result r is given both to the constructor and to setResult.
    ImmediateFailedPendingResult<R> result = new ImmediateFailedPendingResult<>(client, r);
    result.setResult(r);
    return result;
  }
}
