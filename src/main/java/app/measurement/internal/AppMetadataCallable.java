/*
 * Each call builds a new AppMetadataFunction named "internal.appMetadata", backed by an
 * AppMetadataProvider bound to the captured ConfigManager and app id.
 */
package app.measurement.internal;

import java.util.concurrent.Callable;

import app.flags.AppMetadataFunction;

public final class AppMetadataCallable implements Callable {
    public final ConfigManager owner;
    public final String appId;

    public AppMetadataCallable(ConfigManager owner, String appId) {
        this.owner = owner;
        this.appId = appId;
    }

    @Override
    public final Object call() {
        ConfigManager owner = this.owner;
        String appId = this.appId;

        return new AppMetadataFunction("internal.appMetadata",
                new AppMetadataProvider(owner, appId));
    }
}
