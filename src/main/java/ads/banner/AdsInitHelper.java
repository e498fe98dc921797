/*
 * Holds a process-wide singleton and a volatile initialized flag, and converts a Bundle into a
 * JSONObject. bundleToJson and toJson call each other recursively. Nested bundles become objects,
 * Iterables and arrays become JSONArrays, null becomes JSONObject.NULL, and every other value is
 * put as it is.
 */
package ads.banner;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Start-up of the ads helpers, and bundles written as JSON. */
public final class AdsInitHelper {
    private static final AdsInitHelper INSTANCE = new AdsInitHelper();
    private static volatile boolean initialized;

    public static AdsInitHelper getInstance() {
        return INSTANCE;
    }

    public static void initialize() {
        initialized = true;
    }

    /**
     * The check and the set are separate steps, so two threads may both call initialize; that only
     * sets the flag twice.
     */
    public static void ensureInitialized() {
        if (!initialized) {
            initialize();
        }
    }

    /** The bundle's entries as a JSON object; nested bundles and arrays become objects and arrays. */
    public JSONObject bundleToJson(Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        // A null bundle gives an empty object, not JSONObject.NULL.
        if (bundle == null) {
            return json;
        }
        for (String key : bundle.keySet()) {
            json.put(key, toJson(bundle.get(key)));
        }
        return json;
    }

    private Object toJson(Object value) throws JSONException {
        if (value instanceof Bundle) {
            return bundleToJson((Bundle) value);
        }
        if (value instanceof Iterable) {
            JSONArray array = new JSONArray();
            for (Object item : (Iterable<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        if (value != null && value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            // Reflection also reads primitive arrays. For example, int[] {1, 2} becomes [1,2],
            // with each element boxed by Array.get.
            int length = java.lang.reflect.Array.getLength(value);
            for (int i = 0; i < length; i++) {
                array.put(toJson(java.lang.reflect.Array.get(value, i)));
            }
            return array;
        }
        return value == null ? JSONObject.NULL : value;
    }
}
