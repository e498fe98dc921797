package app.measurement.internal;

import app.flags.GeneratedMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * The per-app config store of the measurement component: holds the component it belongs to and the
 * remote config values stored per app id (app id to a map of key to value).
 */
public class ConfigManager implements ConfigValueSource {
    public final AppContextHolder2 app;
    private final Map<String, Map<String, String>> remoteConfigs = new HashMap<>();

    public ConfigManager(AppContextHolder2 app) {
        this.app = app;
        this.context = app;
    }

    public static Map<String, Map<String, String>> getRemoteConfigs(ConfigManager manager) {
        return manager.remoteConfigs;
    }

    /** The cached entry for an app id; this store keeps no rules for any app, so there is none. */
    public static Object createEntry(ConfigManager manager, String appId) {
        return null;
    }

    // The store as the upload controller uses it: one entry per app holding the config bytes as
    // fetched, their Last-Modified and ETag headers, and the config parsed from them. The rules an
    // app's config sets are read from that app's values (getRemoteConfigs) under the rule's key;
    // an app with no such value has no such rule.

    /** The component this store belongs to, under the name the controller reaches it by. */
    public final AppContextHolder2 context;
    private boolean initialized;
    private final Map<String, byte[]> storedConfigs = new HashMap<>();
    private final Map<String, String> lastModifiedHeaders = new HashMap<>();
    private final Map<String, String> etags = new HashMap<>();
    private final Map<String, proto.RemoteConfig> parsedConfigs = new HashMap<>();

    public ConfigManager(UploadController controller) {
        this(controller.getContext2());
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initialized = true;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    /** Stores the app's config as fetched; null bytes store an empty config. */
    public final synchronized void storeConfig(String appId, byte[] config, String lastModified, String etag) {
        byte[] bytes = config == null ? new byte[0] : config;
        storedConfigs.put(appId, bytes);
        putOrRemove(lastModifiedHeaders, appId, lastModified);
        putOrRemove(etags, appId, etag);
        proto.RemoteConfig parsed = null;
        if (bytes.length > 0) {
            proto.RemoteConfig.RemoteConfigBuilder builder = new proto.RemoteConfig.RemoteConfigBuilder();
            try {
                GeneratedMessage.readInto(builder.buildPartial(), bytes);
                parsed = (proto.RemoteConfig) builder.build();
            } catch (java.io.IOException e) {
                app.getLogger().warn().log("Unable to merge remote config. appId", AppConfig.formatAppId(appId), e);
            }
        }
        if (parsed == null) {
            parsedConfigs.remove(appId);
        } else {
            parsedConfigs.put(appId, parsed);
        }
    }

    private static void putOrRemove(Map<String, String> map, String key, String value) {
        if (value == null) {
            map.remove(key);
        } else {
            map.put(key, value);
        }
    }

    public final synchronized byte[] getStoredConfig(String appId) {
        return storedConfigs.get(appId);
    }

    public final synchronized proto.RemoteConfig getMeasurementConfig(String appId) {
        return parsedConfigs.get(appId);
    }

    public final synchronized String getLastModifiedHeader(String appId) {
        return lastModifiedHeaders.get(appId);
    }

    public final synchronized String getEtag(String appId) {
        return etags.get(appId);
    }

    /** Forgets the app's stored config and its values. */
    public final synchronized void removeCachedConfig(String appId) {
        storedConfigs.remove(appId);
        lastModifiedHeaders.remove(appId);
        etags.remove(appId);
        parsedConfigs.remove(appId);
        remoteConfigs.remove(appId);
    }

    /** One value of the app's config; null when it sets none. */
    public final synchronized String getStringValue(String appId, String key) {
        Map<String, String> values = remoteConfigs.get(appId);
        return values == null ? null : values.get(key);
    }

    private boolean isSet(String appId, String key) {
        String value = getStringValue(appId, key);
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    private java.util.Set<String> namesOf(String appId, String key) {
        String value = getStringValue(appId, key);
        java.util.Set<String> names = new java.util.HashSet<>();
        if (value != null && !value.isEmpty()) {
            names.addAll(java.util.Arrays.asList(value.split(",")));
        }
        return names;
    }

    /** The names of the events the app's config removes from its bundles; null when none. */
    public final java.util.Set getEventRules(String appId) {
        java.util.Set<String> names = namesOf(appId, "event_rules");
        return names.isEmpty() ? null : names;
    }

    public final boolean isSkippedEvent(String appId) {
        return isSet(appId, "skip_event_rules");
    }

    public final boolean isPrefixedEvent(String appId) {
        return isSet(appId, "truncate_event_name");
    }

    public final boolean hasIdParam(String appId) {
        return isSet(appId, "remove_id_param");
    }

    public final boolean hasTimestamp(String appId) {
        return isSet(appId, "clear_timestamps");
    }

    public final boolean hasFlagValues(String appId) {
        return isSet(appId, "attach_flag_values");
    }

    public final boolean hasParamsToClear(String appId) {
        return isSet(appId, "clear_params");
    }

    public final boolean isEventBlocked(String appId, String eventName) {
        return namesOf(appId, "blocked_events").contains(eventName);
    }

    public final boolean isAppBlocked(String appId) {
        return isSet(appId, "app_blocked");
    }

    public final boolean isAppAllowed(String appId) {
        return isSet(appId, "app_allowed");
    }

    public final boolean isEventWhitelisted(String appId) {
        return isSet(appId, "events_whitelisted");
    }

    public final boolean isEventSafelisted(String appId) {
        return isSet(appId, "events_safelisted");
    }

    public final boolean isConversionEvent(String appId, String eventName) {
        return namesOf(appId, "conversion_events").contains(eventName);
    }

    public final boolean isRealtimeEvent(String appId, String eventName) {
        return namesOf(appId, "realtime_events").contains(eventName);
    }

    public final boolean shouldCheckAccountType(String appId) {
        return isSet(appId, "check_account_type");
    }

    /** One in how many of the event is kept; 1 (all) unless the app's config says otherwise. */
    public final int getSampleRate(String appId, String eventName) {
        String value = getStringValue(appId, "sample_rate." + eventName);
        if (value == null) {
            return 1;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            app.getLogger().warn().log("Unable to parse sample rate. appId", AppConfig.formatAppId(appId), value);
            return 1;
        }
    }

    /** The upload host prefix the app's config sets; null when none. */
    public final String getUploadSubdomain(String appId) {
        return getStringValue(appId, "upload_subdomain");
    }

    /** A per-app value of the config, for the flag reads. */
    @Override
    public final String lookup(String appId, String key) {
        return getStringValue(appId, key);
    }

    /** The log callback the rule interpreter's logger writes to: this component's logger, through EventLogger. */
    public final app.flags.LogCallback appInstance = new EventLogger(this);
}
