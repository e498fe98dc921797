package api.client;

import Annotations.NonNull;

import com.google.android.gms.common.api.Status;

import annotation.PublicApi;

/**
 * An interface for creating an exception from a {@link Status} object.
 */
@PublicApi
public interface StatusExceptionMapper {

  /**
   * Must return a non-null exception built from the given non-null status.
   */
  @NonNull
  @PublicApi
  Exception createException(@NonNull Status status);

}
