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

    /** MeasurementConfig.isDeferred reads it. */
    public static final FlagCache SESSION_DEFERRED = define("measurement.session_deferred", Boolean.FALSE, Boolean.FALSE);
    /** The test values the client front's typed getters read for the app. */
    public static final FlagCache defaultValue = define("measurement.test_value.string", "", "");
    public static final FlagCache TEST_LONG_VALUE = define("measurement.test_value.long", 0L, 0L);
    public static final FlagCache TEST_INT_VALUE = define("measurement.test_value.int", 0, 0);
    public static final FlagCache TEST_DOUBLE_VALUE = define("measurement.test_value.double", 0.0d, 0.0d);
    public static final FlagCache TEST_BOOLEAN_VALUE = define("measurement.test_value.boolean", Boolean.FALSE, Boolean.FALSE);
}
