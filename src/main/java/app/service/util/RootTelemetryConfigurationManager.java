/*
 * Process-wide holder of the current RootTelemetryConfiguration, created lazily by getInstance.
 * Updates are synchronized. A null update resets the stored value to DEFAULT_CONFIG, which is all
 * zeros and false. A non-null update applies only if its version is higher than the stored one.
 */
package app.service.util;

import annotation.PublicApi;

import app.compat.SdkVisibility;

import nullness.NonNull;
import nullness.Nullable;

@PublicApi
public final class RootTelemetryConfigurationManager {
	public static final RootTelemetryConfiguration DEFAULT_CONFIG = new RootTelemetryConfiguration(0, false, false, 0, 0);
	@Nullable
	public static RootTelemetryConfigurationManager INSTANCE;
	@Nullable
	public RootTelemetryConfiguration config;

	@SdkVisibility
	public final synchronized void updateConfig(@Nullable RootTelemetryConfiguration config) {
		// Example: with version 3 stored, a version 3 update is ignored and version 4 replaces it.
		// After a null reset, version 0 is stored, so a later version 1 is accepted.
		if(config == null) {
			this.config = DEFAULT_CONFIG;
		} else {
			RootTelemetryConfiguration existingConfig = this.config;
			// Only a newer configuration replaces the current one.
			if(existingConfig != null && existingConfig.getVersion() >= config.getVersion()) {
				return;
			}

			this.config = config;
		}

	}

	@NonNull@PublicApi
	public static synchronized RootTelemetryConfigurationManager getInstance() {
		if(INSTANCE == null) {
			INSTANCE = new RootTelemetryConfigurationManager();
		}

		return INSTANCE;
	}

	@Nullable
	@PublicApi
	public RootTelemetryConfiguration getConfig() {
		// Returns null until updateConfig has been called for the first time.
		return this.config;
	}
}
