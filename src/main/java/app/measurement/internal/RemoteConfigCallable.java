/*
 * Each call builds a new RemoteConfigApi named "internal.remoteConfig", whose string lookups go to
 * a ConfigLookup over the ConfigManager's remote config for the captured app id.
 */
package app.measurement.internal;

import java.util.concurrent.Callable;

import app.flags.RemoteConfigApi;

public final class RemoteConfigCallable implements Callable {
    public final ConfigManager owner;
    public final String appId;

    public RemoteConfigCallable(ConfigManager owner, String appId) {
        this.owner = owner;
        this.appId = appId;
    }

    @Override
    public final Object call() {
        ConfigManager owner = this.owner;
        String appId = this.appId;

        return new RemoteConfigApi("internal.remoteConfig",
                new ConfigLookup(owner, appId));
    }
}
