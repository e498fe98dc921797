/*
 * Client contract keyed by ApiKey whose send hands off TelemetryData and returns a Task with no
 * result value.
 */
package app.service.util;

import com.google.android.gms.common.api.HasApiKey;
import com.google.android.gms.tasks.Task;

import annotation.PublicApi;

import nullness.NonNull;

@PublicApi
public interface ConfigClient extends HasApiKey<ApiKey> {
	@NonNull
	@PublicApi
	Task<Void> send(@NonNull TelemetryData telemetryData);

}
