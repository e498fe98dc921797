package app.measurement.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * The per-app config store of the measurement component: holds the component it belongs to and the
 * remote config values stored per app id (app id to a map of key to value).
 */
public class ConfigManager {
    public final AppContextHolder2 app;
    private final Map<String, Map<String, String>> remoteConfigs = new HashMap<>();

    public ConfigManager(AppContextHolder2 app) {
        this.app = app;
    }

    public static Map<String, Map<String, String>> getRemoteConfigs(ConfigManager manager) {
        return manager.remoteConfigs;
    }

    /** The cached entry for an app id; this store keeps no rules for any app, so there is none. */
    public static Object createEntry(ConfigManager manager, String appId) {
        return null;
    }

    /** The log callback the rule interpreter's logger writes to: this component's logger, through EventLogger. */
    public final app.flags.LogCallback appInstance = new EventLogger(this);
}
