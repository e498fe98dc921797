/*
 * Reads one JSON object from a JsonReader in the constructor. It keeps the "params" string and
 * copies the "signal_dictionary" object into a Bundle of string entries. Any other key is skipped,
 * and signalJson stays null for the caller to set.
 */
package app.ads.signal;

import android.os.Bundle;
import android.util.JsonReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

// Parses a signal response object: the "params" string and the "signal_dictionary" entries
public final class SignalJsonResponse {
    public Bundle signalBundle;
    public final String params;
    public String signalJson;
    public SignalJsonResponse(JsonReader json) throws IOException{
        signalBundle = new Bundle();
        Map<String, String> dict = new HashMap<>();

        // Stays empty if the object has no "params" key.
        String params = "";

        json.beginObject();
        while (json.hasNext()) {
            String key = json.nextName();
            if (key == null) {
                key = "";
            }
            switch (key) {
                case "params":
                    params = json.nextString();
                    break;
                case "signal_dictionary":
                    // If "signal_dictionary" appears twice, the later object replaces the earlier
                    // entries instead of merging with them.
                    dict = new HashMap<>();
                    json.beginObject();
                    while (json.hasNext()) {
                        // Each dictionary value must be a scalar; nextString throws
                        // IllegalStateException on an object, array or null value, and a repeated
                        // name keeps its last value.
                        dict.put(json.nextName(), json.nextString());
                    }
                    json.endObject();
                    break;

                default:
                    json.skipValue();
            }
        }
        this.params = params;
        // Because endObject runs after params is assigned, malformed trailing input still throws
        // out of the constructor, and no partly built object escapes.
        json.endObject();

        // Copy the dictionary entries with non-null keys and values into the bundle
        for (Map.Entry<String, String> entry : dict.entrySet()){
            if (entry.getKey() != null && entry.getValue() != null){
                this.signalBundle.putString(entry.getKey(), entry.getValue());
            }
        }
    }
}
