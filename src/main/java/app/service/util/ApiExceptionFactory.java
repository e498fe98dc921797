/*
 * Turns a Status into the matching exception: a status with a resolution becomes a
 * ResolvableApiException, so callers can start that resolution, and any other status becomes a
 * plain ApiException.
 */
package app.service.util;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import annotation.PublicApi;
import annotations.NonNull;

@PublicApi
public class ApiExceptionFactory {
    @NonNull
    @PublicApi
    public static ApiException fromStatus(@NonNull Status status) {
        return status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
    }
}
