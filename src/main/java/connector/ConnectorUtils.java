package connector;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.analytics.AnalyticsConnector.ConditionalUserProperty;
import app.measurement.MeasurementManager.ConditionalPropertyKeys;

/**
 * The analytics connector's rules for what another SDK may hand to measurement, and a conditional user
 * property to and from its bundle (under MeasurementManager.ConditionalPropertyKeys).
 * Blocked: the origins measurement logs its own events and properties under ("auto", "am", "app"),
 * event and property names under the prefixes of measurement's own names ("_", "ga_"), and event
 * parameters under those prefixes (measurement adds its own, such as the origin, to each event).
 * Allowed: any other origin, and names of 1 to 24 characters (the longest name the connector takes).
 */
public final class ConnectorUtils {
    private static final Set<String> RESERVED_ORIGINS = new HashSet<>(Arrays.asList("auto", "am", "app"));
    private static final String[] RESERVED_PREFIXES = {"_", "ga_"};
    private static final int MAX_NAME_LENGTH = 24;

    private ConnectorUtils() {}

    public static boolean isValidOrigin(String origin) {
        return origin != null && !origin.isEmpty() && !RESERVED_ORIGINS.contains(origin);
    }

    public static boolean isValidEvent(String name, Bundle params) {
        return isValidName(name);
    }

    /** Whether the origin may log the event: the event is valid and none of its parameters is reserved. */
    public static boolean isValidEventForOrigin(String origin, String name, Bundle params) {
        if (!isValidOrigin(origin) || !isValidEvent(name, params)) {
            return false;
        }
        if (params != null) {
            for (String key : params.keySet()) {
                if (isReserved(key)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Drops the parameters that carry no value, so that only logged values reach measurement. */
    public static void prepareEventParams(String origin, String name, Bundle params) {
        List<String> empty = new ArrayList<>();
        for (String key : params.keySet()) {
            if (params.get(key) == null) {
                empty.add(key);
            }
        }
        for (String key : empty) {
            params.remove(key);
        }
    }

    public static boolean isValidUserProperty(String origin, String name) {
        return isValidOrigin(origin) && isValidName(name);
    }

    /**
     * Whether the property may be set: a valid origin and name, a value a bundle holds as a user property
     * (text, a whole or decimal number, or none), and, for each event it names, a valid event of that
     * origin.
     */
    public static boolean isValidConditionalUserProperty(ConditionalUserProperty property) {
        if (property == null || !isValidUserProperty(property.origin, property.name)) {
            return false;
        }
        Object value = property.value;
        if (value != null && !(value instanceof String) && !(value instanceof Long)
                && !(value instanceof Double)) {
            return false;
        }
        return isValidNamedEvent(property.origin, property.triggerEventName, null)
                && isValidNamedEvent(property.origin, property.timedOutEventName, property.timedOutEventParams)
                && isValidNamedEvent(property.origin, property.triggeredEventName, property.triggeredEventParams)
                && isValidNamedEvent(property.origin, property.expiredEventName, property.expiredEventParams);
    }

    public static Bundle toBundle(ConditionalUserProperty property) {
        Bundle bundle = new Bundle();
        putIfSet(bundle, ConditionalPropertyKeys.origin, property.origin);
        putIfSet(bundle, ConditionalPropertyKeys.name, property.name);
        Object value = property.value;
        if (value instanceof String) {
            bundle.putString(ConditionalPropertyKeys.value, (String) value);
        } else if (value instanceof Long) {
            bundle.putLong(ConditionalPropertyKeys.value, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(ConditionalPropertyKeys.value, (Double) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(ConditionalPropertyKeys.value, (Boolean) value);
        }
        putIfSet(bundle, ConditionalPropertyKeys.triggerEventName, property.triggerEventName);
        bundle.putLong(ConditionalPropertyKeys.triggerTimeout, property.triggerTimeout);
        putIfSet(bundle, ConditionalPropertyKeys.timedOutEventName, property.timedOutEventName);
        putIfSet(bundle, ConditionalPropertyKeys.timedOutEventParams, property.timedOutEventParams);
        putIfSet(bundle, ConditionalPropertyKeys.triggeredEventName, property.triggeredEventName);
        putIfSet(bundle, ConditionalPropertyKeys.triggeredEventParams, property.triggeredEventParams);
        bundle.putLong(ConditionalPropertyKeys.timeToLive, property.timeToLive);
        putIfSet(bundle, ConditionalPropertyKeys.expiredEventName, property.expiredEventName);
        putIfSet(bundle, ConditionalPropertyKeys.expiredEventParams, property.expiredEventParams);
        bundle.putLong(ConditionalPropertyKeys.creationTimestamp, property.creationTimestamp);
        bundle.putBoolean(ConditionalPropertyKeys.active, property.active);
        bundle.putLong(ConditionalPropertyKeys.triggeredTimestamp, property.triggeredTimestamp);
        return bundle;
    }

    public static ConditionalUserProperty toConditionalUserProperty(Bundle bundle) {
        ConditionalUserProperty property = new ConditionalUserProperty();
        property.origin = bundle.getString(ConditionalPropertyKeys.origin);
        property.name = bundle.getString(ConditionalPropertyKeys.name);
        property.value = bundle.get(ConditionalPropertyKeys.value);
        property.triggerEventName = bundle.getString(ConditionalPropertyKeys.triggerEventName);
        property.triggerTimeout = bundle.getLong(ConditionalPropertyKeys.triggerTimeout);
        property.timedOutEventName = bundle.getString(ConditionalPropertyKeys.timedOutEventName);
        property.timedOutEventParams = bundle.getBundle(ConditionalPropertyKeys.timedOutEventParams);
        property.triggeredEventName = bundle.getString(ConditionalPropertyKeys.triggeredEventName);
        property.triggeredEventParams = bundle.getBundle(ConditionalPropertyKeys.triggeredEventParams);
        property.timeToLive = bundle.getLong(ConditionalPropertyKeys.timeToLive);
        property.expiredEventName = bundle.getString(ConditionalPropertyKeys.expiredEventName);
        property.expiredEventParams = bundle.getBundle(ConditionalPropertyKeys.expiredEventParams);
        property.creationTimestamp = bundle.getLong(ConditionalPropertyKeys.creationTimestamp);
        property.active = bundle.getBoolean(ConditionalPropertyKeys.active);
        property.triggeredTimestamp = bundle.getLong(ConditionalPropertyKeys.triggeredTimestamp);
        return property;
    }

    private static boolean isValidName(String name) {
        return name != null && !name.isEmpty() && name.length() <= MAX_NAME_LENGTH && !isReserved(name);
    }

    private static boolean isReserved(String name) {
        for (String prefix : RESERVED_PREFIXES) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** An event a conditional property names: none, or a valid event of the property's origin. */
    private static boolean isValidNamedEvent(String origin, String name, Bundle params) {
        return name == null || isValidEventForOrigin(origin, name, params);
    }

    private static void putIfSet(Bundle bundle, String key, String value) {
        if (value != null) {
            bundle.putString(key, value);
        }
    }

    private static void putIfSet(Bundle bundle, String key, Bundle value) {
        if (value != null) {
            bundle.putBundle(key, value);
        }
    }
}
