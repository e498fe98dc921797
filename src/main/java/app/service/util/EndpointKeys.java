/*
 * Holds the two string constants "url" and "local" for use as keys.
 */
package app.service.util;

import annotation.PublicApi;

import nullness.NonNull;

@PublicApi
public final class EndpointKeys {
	@PublicApi
	@NonNull
	public static final String URL_KEY = "url";
	@PublicApi
	@NonNull
	public static final String LOCAL_KEY = "local";
}
