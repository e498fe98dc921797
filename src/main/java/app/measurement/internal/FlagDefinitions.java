package app.measurement.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The registry of the measurement flags: each a FlagCache with the default its callers imply (the
 * type's neutral value where none is implied). getAllCaches lists every flag defined here.
 */
public final class FlagDefinitions {
    private static final List<FlagCache> caches = Collections.synchronizedList(new ArrayList<>());

    /** The flag the suppliers name before reading their value. */
    public static final FlagCache referenceFlag = define("measurement.reference", Boolean.FALSE, Boolean.FALSE);
    public static final FlagCache SESSION_TIMEOUT_MILLIS = define("measurement.session_timeout_millis", 0L, 0L);
    public static final FlagCache BATCH_INTERVAL_MILLIS = define("measurement.batch_interval_millis", 0L, 0L);
    /** MeasurementConfig clamps it to [500, 2000]. */
    public static final FlagCache MAX_USER_PROPERTY_COUNT = define("measurement.max_user_property_count", 500, 500);
    /** MeasurementConfig clamps it to [25, 100]. */
    public static final FlagCache MAX_PARAM_COUNT = define("measurement.max_param_count", 25, 25);
    public static final FlagCache UNIQUE_FILTER_VALUES = define("measurement.unique_filter_values", Boolean.FALSE, Boolean.FALSE);
    public static final FlagCache referrerCacheDuration = define("measurement.referrer_cache_duration", 0L, 0L);

    private FlagDefinitions() {}

    private static FlagCache define(String name, Object defaultValue, Object fallbackValue) {
        FlagCache flagCache = new FlagCache(name, defaultValue, fallbackValue, null, null);
        caches.add(flagCache);
        return flagCache;
    }

    public static List<FlagCache> getAllCaches() {
        synchronized (caches) {
            return new ArrayList<>(caches);
        }
    }

    /** The lowest Play services version (its version code / 1000) the client hands work to. */
    public static final FlagCache minServiceVersion = define("measurement.min_service_version", 0, 0);
    /** Milliseconds without work after which the client disconnects from the service. */
    public static final FlagCache inactivityDelay = define("measurement.service_inactivity_delay_millis", 60000L, 60000L);

    // The upload controller flags: endpoint, limits, intervals, switches. Switches default to off.

    /** The upload address. Empty in this build: no address is called and nothing is uploaded. */
    public static final FlagCache UPLOAD_URL = define("measurement.upload.url", "", "");
    /** Scheme of the config address; empty, so no config is fetched. */
    public static final FlagCache schemeFlag = define("measurement.config.url_scheme", "", "");
    /** Authority of the config address; empty, so no config is fetched. */
    public static final FlagCache authorityFlag = define("measurement.config.url_authority", "", "");
    /** Bundling passes per upload (the loop needs one at least). */
    public static final FlagCache BATCH_COUNT_FLAG = define("measurement.upload.max_batches_per_upload", 1, 1);
    /** Events per bundle; the caller keeps one at least. */
    public static final FlagCache BATCH_COUNT_LIMIT = define("measurement.upload.max_events_per_bundle", 1000, 1000);
    /** Bytes of events per bundle; must be positive to admit any. */
    public static final FlagCache BATCH_TOTAL_LIMIT = define("measurement.upload.max_batch_size", 65536, 65536);
    /** Bundles per upload; the caller requires a positive count. */
    public static final FlagCache MAX_BUNDLE_COUNT_FLAG = define("measurement.upload.max_bundles", 100, 100);
    /** Bytes of bundles per upload; the caller requires a positive size. */
    public static final FlagCache MAX_BUNDLE_SIZE_FLAG = define("measurement.upload.max_bundle_size", 65536, 65536);
    /** Conversions per app and day. */
    public static final FlagCache MAX_CONVERSIONS = define("measurement.upload.max_conversions_per_day", 10, 10);
    /** Real-time events per app and day when bundling. */
    public static final FlagCache MAX_EVENTS = define("measurement.upload.max_realtime_events_per_day", 10, 10);
    /** Real-time events per app and day when storing. */
    public static final FlagCache maxRealtimeEvents = define("measurement.store.max_realtime_events_per_day", 10, 10);
    /** Events per app and day. */
    public static final FlagCache maxEventsPerDay = define("measurement.upload.max_events_per_day", 100000, 100000);
    /** Public events per app and day. */
    public static final FlagCache maxPublicEventsPerDay = define("measurement.upload.max_public_events_per_day", 50000, 50000);
    /** Error events per app and day. */
    public static final FlagCache maxErrorEventsPerDay = define("measurement.upload.max_error_events_per_day", 1000, 1000);
    /** Raw events kept per app; the caller clamps it to 0..1,000,000. */
    public static final FlagCache maxStoredEvents = define("measurement.store.max_stored_events_per_app", 100000, 100000);
    /** User properties per app (lifetime-value properties keep one fewer). */
    public static final FlagCache maxUserProperties = define("measurement.store.max_user_properties", 25, 25);
    /** Experiment ids per bundle. */
    public static final FlagCache maxExperimentIds = define("measurement.upload.max_experiment_ids", 50, 50);
    /** Upload retries; the caller caps it at 20. */
    public static final FlagCache maxRetryCount = define("measurement.upload.retry_count", 6, 6);
    /** First retry step in ms; each later step doubles. */
    public static final FlagCache retryIntervalMs = define("measurement.upload.retry_time", 1800000L, 1800000L);
    /** Wait after the service asked to back off, in ms. */
    public static final FlagCache backoffIntervalMs = define("measurement.upload.backoff_period", 3600000L, 3600000L);
    /** Delay of an overdue upload, in ms. */
    public static final FlagCache minUploadDelayMs = define("measurement.upload.minimum_delay", 500L, 500L);
    /** Upload interval without pending bundles, in ms. */
    public static final FlagCache uploadDelayMs = define("measurement.upload.interval", 3600000L, 3600000L);
    /** Interval with pending bundles and no debug app, in ms. */
    public static final FlagCache uploadDelayNoAppIdMs = define("measurement.upload.realtime_upload_interval", 10000L, 10000L);
    /** Interval with pending bundles for a debug app, in ms. */
    public static final FlagCache uploadDelayWithAppIdMs = define("measurement.upload.debug_upload_interval", 1000L, 1000L);
    /** Interval when nothing is pending, in ms. */
    public static final FlagCache uploadDelayFallbackMs = define("measurement.upload.window_interval", 3600000L, 3600000L);
    /** Age after which the config of a blocked app is fetched again, in ms. */
    public static final FlagCache configFetchIntervalMillis = define("measurement.config.cache_time", 86400000L, 86400000L);
    /** Life of the values the event rules attach, in ms. */
    public static final FlagCache ruleTimeoutFlag = define("measurement.upload.stale_data_deletion_interval", 0L, 0L);
    public static final FlagCache CLEAR_DEFAULT_EVENT_PARAMS = define("measurement.clear_default_event_params_on_app_id_change", Boolean.FALSE, Boolean.FALSE);
    public static final FlagCache COMPRESSION_ENABLED_FLAG = define("measurement.upload.compression_enabled", Boolean.FALSE, Boolean.FALSE);
    public static final FlagCache COMPRESSION_PER_APP_FLAG = define("measurement.upload.compression_enabled_for_app", Boolean.FALSE, Boolean.FALSE);
    public static final FlagCache CONFIG_ETAG = define("measurement.config.store_etag", Boolean.FALSE, Boolean.FALSE);
    public static final FlagCache etagEnabledFlag = define("measurement.config.send_etag", Boolean.FALSE, Boolean.FALSE);
    public static final FlagCache eventRuleFlag = define("measurement.upload.truncate_event_name_at_dot", Boolean.FALSE, Boolean.FALSE);
    public static final FlagCache PARAMS_CLEARED = define("measurement.app.clear_allowed_events", Boolean.FALSE, Boolean.FALSE);
    public static final FlagCache PARAMS_ENABLED = define("measurement.app.store_allowed_events", Boolean.FALSE, Boolean.FALSE);
    public static final FlagCache PAYLOAD_HASH_FLAG = define("measurement.upload.payload_hash", Boolean.FALSE, Boolean.FALSE);
    public static final FlagCache REFERRER_ENABLED = define("measurement.app.store_referrer", Boolean.FALSE, Boolean.FALSE);
    public static final FlagCache REFERRER_APP_ENABLED = define("measurement.app.store_referrer_for_app", Boolean.FALSE, Boolean.FALSE);
    public static final FlagCache UWA_ONLY_WITHOUT_FIRST_OPEN = define("measurement.first_open.uwa_only_without_first_open", Boolean.FALSE, Boolean.FALSE);
    public static final FlagCache metadataFlag = define("measurement.upload.send_signature", Boolean.FALSE, Boolean.FALSE);
    public static final FlagCache metadataEventFlag = define("measurement.upload.send_signature_for_app", Boolean.FALSE, Boolean.FALSE);

    /** The registered flags whose names start with "measurement.id.", by name, as text. */
    public static java.util.Map<String, String> getExperimentMap(android.content.Context context) {
        java.util.Map<String, String> map = new java.util.HashMap<>();
        for (FlagCache flag : getAllCaches()) {
            if (flag.name.startsWith("measurement.id.")) {
                Object value = flag.get(null);
                if (value != null) {
                    map.put(flag.name, String.valueOf(value));
                }
            }
        }
        return map;
    }

    /** Distinct event names an app may log. */
    public static final FlagCache maxEventNames = define("measurement.upload.max_event_names", 500, 500);
    /** How long a bundle may wait in the queue, in ms (28 days). */
    public static final FlagCache maxQueueTime = define("measurement.upload.max_queue_time", 2419200000L, 2419200000L);
    /** MeasurementConfig.isDeferred reads it. */
    public static final FlagCache SESSION_DEFERRED = define("measurement.session_deferred", Boolean.FALSE, Boolean.FALSE);
    /** The test values the client front's typed getters read for the app. */
    public static final FlagCache defaultValue = define("measurement.test_value.string", "", "");
    public static final FlagCache TEST_LONG_VALUE = define("measurement.test_value.long", 0L, 0L);
    public static final FlagCache TEST_INT_VALUE = define("measurement.test_value.int", 0, 0);
    public static final FlagCache TEST_DOUBLE_VALUE = define("measurement.test_value.double", 0.0d, 0.0d);
    public static final FlagCache TEST_BOOLEAN_VALUE = define("measurement.test_value.boolean", Boolean.FALSE, Boolean.FALSE);
}
