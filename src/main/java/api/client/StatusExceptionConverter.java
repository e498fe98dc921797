/*
 * Maps a Status to an Exception for the StatusExceptionMapper contract by delegating entirely to
 * ApiExceptionFactory.fromStatus.
 */
package api.client;

import com.google.android.gms.common.api.Status;

import annotation.PublicApi;

import annotations.NonNull;

import app.service.util.ApiExceptionFactory;

@PublicApi
public class StatusExceptionConverter implements StatusExceptionMapper {

    @Override
    @NonNull
    public final Exception createException(@NonNull Status status) {
        return ApiExceptionFactory.fromStatus(status);
    }

}
