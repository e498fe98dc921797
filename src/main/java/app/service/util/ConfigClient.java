package app.service.util;

import com.google.android.gms.common.api.OooO0o_2;
import com.google.android.gms.tasks.Task;

import annotation.PublicApi;

import nullness.NonNull;

@PublicApi
public interface ConfigClient extends OooO0o_2<ApiKey> {
	/**
	 * The Task carries no value; completion only reports how the send ended.
	 */
	@NonNull
	@PublicApi
	Task<Void> send(@NonNull TelemetryData telemetryData);

}
