/*
 * Answers string lookups from the per-app remote config map held by ConfigManager, choosing the
 * inner map by the captured app id.
 */
package app.measurement.internal;

import java.util.Map;

import app.flags.StringLookup;

public final class ConfigLookup implements StringLookup {

    public final ConfigManager owner;
    public final String appId;

    public ConfigLookup(ConfigManager owner, String appId) {
        this.owner = owner;
        this.appId = appId;
    }

    @Override
    public final String lookup(String key) {
        // A missing map for the app and a missing key both give null.
        Map map = (Map) ConfigManager.getRemoteConfigs(owner).get(appId);
        String str = null;
        if (map != null && map.containsKey(key)) {
            str = (String) map.get(key);
        }
        return str;
    }
}
