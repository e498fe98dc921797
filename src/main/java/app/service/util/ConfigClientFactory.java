/*
 * Creates ConfigClient instances backed by TelemetryClient. The one-argument form uses
 * ApiKey.DEFAULT, whose api is null. Each call builds a new client.
 */
package app.service.util;

import android.content.Context;

import annotation.PublicApi;

import app.common.service.TelemetryClient;

import nullness.NonNull;

@PublicApi
public class ConfigClientFactory {
	@NonNull@PublicApi
	public static ConfigClient getClient(@NonNull Context context) {
		return getClient(context, ApiKey.DEFAULT);
	}
	@NonNull@PublicApi
	public static ConfigClient getClient(@NonNull Context context, @NonNull ApiKey apiKey) {
		return new TelemetryClient(context, apiKey);
	}
}
