/*
 * Holds an optional API name as an immutable options value that is built through the nested
 * builder. toBundle stores the name under the "api" key only when it is set. Two keys are equal,
 * and hash alike, exactly when their names match, nulls included, with the comparison going
 * through ObjectUtils.
 */
package app.service.util;

import android.os.Bundle;

import annotation.PublicApi;

import nullness.NonNull;
import nullness.Nullable;

@PublicApi
public class ApiKey implements com.google.android.gms.common.api.Api.ApiOptions.Optional {
	@PublicApi
	public static class Builder {
		@Nullable
		public String api;

		public Builder() {}

		public Builder(EmptyMarker marker) {}

		@NonNull@PublicApi
		public ApiKey build() {
			// The second constructor argument carries no data, and the constructor ignores it.
			return new ApiKey(this.api, (Placeholder)null);
		}
		@PublicApi
		@NonNull
		public Builder setApi(@Nullable String api) {
			this.api = api;
			return this;
		}
	}
	@NonNull@PublicApi
	public static final ApiKey DEFAULT = builder().build();
	@Nullable
	public final String api;

	@NonNull
	public final Bundle toBundle() {
		Bundle bundle = new Bundle();
		String clientName = this.api;
		// A null name is left out rather than stored, so the bundle then has no "api" entry at
		// all.
		if(clientName != null) {
			bundle.putString("api",clientName);
		}
		return bundle;
	}

	@Override
	public final boolean equals(@Nullable Object object) {
		if(object == this) {
			return true;
		} else if(!(object instanceof ApiKey)) {
			return false;
		} else {
			ApiKey key = (ApiKey)object;
			return ObjectUtils.objectEquals(this.api, key.api);
		}
	}

	@Override
	public final int hashCode() {
		// Hashes the same single field that equals compares, so equal keys get equal hash codes.
		return ObjectUtils.hashAll(new Object[]{this.api});
	}

	public ApiKey(String api, Placeholder placeholder) {
		this.api = api;
	}

	@NonNull@PublicApi
	public static Builder builder() {
		return new Builder((EmptyMarker)null);
	}
}
