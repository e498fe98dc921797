/*
 * Reduces a JSONObject to the string under its "nas" key, using one shared stateless instance.
 */
package app.ads.signal;

import com.google.android.gms.internal.ads.ft2;

import org.json.JSONObject;

public final class JsonNasExtractor implements ft2 {
    public static final JsonNasExtractor INSTANCE;
    static {
        INSTANCE = new JsonNasExtractor();
    }
    @Override
    public final Object apply(Object json) {
        // Reading the field makes sure SignalCollector is initialised.
        int count = SignalCollector.signalCount;
        // optString gives an empty string, not null, when the key is missing, and input that is
        // not a JSONObject throws ClassCastException.
        return ((JSONObject) json).optString("nas");
    }
}
