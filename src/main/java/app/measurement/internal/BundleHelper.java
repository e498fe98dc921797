/*
 * Static helpers that read a bundle entry with a type check and write one value under the fixed
 * key "value", choosing the bundle type from the value's class.
 */
package app.measurement.internal;

import android.os.Bundle;

import app.annotation.NonNull;

public final class BundleHelper {
    public static Object getBundleValue(@NonNull Bundle bundle, String key, Class<?> type, Object defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        // A subclass also passes, so asking for Number accepts a stored Long, while a stored Long
        // asked for as String throws below.
        if (type.isAssignableFrom(value.getClass())) {
            return value;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", new Object[]{key, type.getCanonicalName(), value.getClass().getCanonicalName()}));
    }

    public static void putBundleValue(@NonNull Bundle bundle, @NonNull Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", ((Double) value).doubleValue());
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Long) value).longValue());
        } else {
            // Every other type is stored as its string form, so Integer 5 becomes the string "5".
            bundle.putString("value", value.toString());
        }
    }
}
