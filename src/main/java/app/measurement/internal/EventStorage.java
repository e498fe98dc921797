package app.measurement.internal;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Measurement utilities over the holder: here, the version of the installed Play services package. */
public final class EventStorage {
    public final AppContextHolder2 delegate;

    public EventStorage(AppContextHolder2 delegate) {
        this.delegate = delegate;
    }

    /** The version code of the installed Play services package divided by 1000; 0 when it is not installed. */
    public final int getServiceVersion() {
        try {
            PackageInfo info = delegate.getContext().getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return info.versionCode / 1000;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The availability code of Play services at the given lowest version (0 when available). */
    public final int checkServiceAvailability(int minVersion) {
        return com.google.android.gms.common.GoogleApiAvailabilityLight.getInstance()
                .isGooglePlayServicesAvailable(delegate.getContext(), minVersion);
    }

    /** Hands the receiver a bundle holding the bytes under "r"; a failure is logged. */
    public final void sendBytes(app.flags.BundleReceiver receiver, byte[] bytes) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putByteArray("r", bytes);
        sendBundle(receiver, bundle);
    }

    /** Hands the receiver a bundle holding the number under "r"; a failure is logged. */
    public final void sendInt(app.flags.BundleReceiver receiver, int value) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putInt("r", value);
        sendBundle(receiver, bundle);
    }

    /** Hands the receiver the bundle; a failure is logged. */
    public final void sendBundle(app.flags.BundleReceiver receiver, android.os.Bundle bundle) {
        try {
            receiver.onBundleReceived(bundle);
        } catch (android.os.RemoteException e) {
            delegate.getLogger().warn().log("Error returning bundle value to wrapper", e);
        }
    }

    // The event and user-property utilities of the upload controller.

    private java.security.SecureRandom random;

    public final synchronized java.security.SecureRandom getRandom() {
        if (random == null) {
            random = new java.security.SecureRandom();
        }
        return random;
    }

    /** Public events are those whose names do not start with "_". */
    public static boolean isPublicEvent(String name) {
        return name != null && !name.startsWith("_");
    }

    /** Only public events can count as conversions. */
    public static boolean isConversionName(String name) {
        return isPublicEvent(name);
    }

    /** 0 for a usable user-property name; 6 for a missing one or one longer than 24 characters. */
    public final int checkUserPropertyName(String name) {
        if (name == null || name.isEmpty() || name.codePointCount(0, name.length()) > 24) {
            return 6;
        }
        return 0;
    }

    /** 0 for a usable value; 7 for a text longer than 36 characters. */
    public final int checkUserPropertyValue(String name, Object value) {
        if (value instanceof String && ((String) value).codePointCount(0, ((String) value).length()) > 36) {
            return 7;
        }
        return 0;
    }

    /** The value as a user property holds it: Long, Double or String; null for any other type. */
    public final Object normalizeUserPropertyValue(String name, Object value) {
        if (value instanceof Long || value instanceof Double || value instanceof String) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1L : 0L;
        }
        return null;
    }

    /** The text cut to max characters, with "..." after a cut when asked. */
    public final String truncate(String text, int max, boolean ellipsis) {
        if (text == null) {
            return null;
        }
        if (text.codePointCount(0, text.length()) <= max) {
            return text;
        }
        String cut = text.substring(0, text.offsetByCodePoints(0, max));
        return ellipsis ? cut + "..." : cut;
    }

    /**
     * Records an error as an "_err" event of the app through the sink: the code, and the offending
     * parameter and its length when given.
     */
    public final void reportError(AppEventListener sink, String appId, int code, String paramName, String paramValue, int length) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putLong("_err", code);
        if (paramName != null && paramValue != null) {
            bundle.putString(paramName, paramValue);
        }
        if (length != 0) {
            bundle.putLong("_el", length);
        }
        sink.onEvent(appId, "_err", bundle);
    }

    public final void logEvent(AppEventListener sink, String appId, int code, String paramName, String paramValue, int length) {
        reportError(sink, appId, code, paramName, paramValue, length);
    }

    /** Forgets the instance id kept for the app, so a new one is made. */
    public final void resetAnalyticsData(String appId) {
        delegate.getPreferences().getSharedPrefs().edit().remove("app_instance_id:" + appId).apply();
    }

    /** An event of the app: name, a copy of the parameters, origin and time. */
    public final EventParcel createEvent(String appId, String name, android.os.Bundle params, String origin, long timestamp,
            boolean validate, boolean internal) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        android.os.Bundle copy = params == null ? new android.os.Bundle() : new android.os.Bundle(params);
        return new EventParcel(name, new EventParams(copy), origin, timestamp);
    }

    public final EventParcel buildEvent(String appId, String origin, android.os.Bundle params, String name, long timestamp,
            boolean validate, boolean internal) {
        return createEvent(appId, name, params, origin, timestamp, validate, internal);
    }

    /** Adds the default parameters the event does not carry itself. */
    public final void applyDefaults(android.os.Bundle event, android.os.Bundle defaults) {
        if (defaults == null) {
            return;
        }
        for (String key : defaults.keySet()) {
            if (!event.containsKey(key)) {
                Object value = defaults.get(key);
                if (value instanceof Long) {
                    event.putLong(key, (Long) value);
                } else if (value instanceof Double) {
                    event.putDouble(key, (Double) value);
                } else if (value instanceof String) {
                    event.putString(key, (String) value);
                }
            }
        }
    }

    /** Drops the public parameters past the first maxParams (by name). */
    public final void applyConfig(EventBuilder builder, int maxParams) {
        java.util.List<String> keys = new java.util.ArrayList<>(builder.bundle.keySet());
        java.util.Collections.sort(keys);
        int count = 0;
        for (String key : keys) {
            if (key.startsWith("_")) {
                continue;
            }
            count++;
            if (count > maxParams) {
                builder.bundle.remove(key);
                delegate.getLogger().warn().log("Event has too many parameters; dropped. name, parameter", builder.name, key);
            }
        }
    }

    /** The day of the time in the zone that lies offsetMinutes from GMT. */
    public final long getTimeKey(long timestamp, long offsetMinutes) {
        return (timestamp + offsetMinutes * 60000L) / 86400000L;
    }

    /** Puts the screen of the session on the event: its name, class and id, unless present (or when forced). */
    public static void updateSession(CachedSession session, android.os.Bundle bundle, boolean force) {
        if (session == null || bundle == null) {
            return;
        }
        if (force || !bundle.containsKey("_sn")) {
            if (session.screenName != null) {
                bundle.putString("_sn", session.screenName);
            } else {
                bundle.remove("_sn");
            }
        }
        if (force || !bundle.containsKey("_sc")) {
            if (session.screenClass != null) {
                bundle.putString("_sc", session.screenClass);
            } else {
                bundle.remove("_sc");
            }
        }
        if (force || !bundle.containsKey("_si")) {
            bundle.putLong("_si", session.screenId);
        }
    }
}
