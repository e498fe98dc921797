/*
 * Writes verbose Android log lines under the "Ads" tag, and only when verbose logging is enabled.
 */
package app.ads3;

import android.util.Log;

import com.google.android.gms.internal.ads.aj;
import com.google.android.gms.internal.ads.i60;

public final class AdsLogger extends i60 {
    public static void logV(String message) {
        if (isVerboseLoggable()) {
            // A null message, or one of at most 4000 characters, goes out in one Log.v call; a
            // longer one is split by the inherited helper.
            if (message == null || message.length() <= 4000) {
                Log.v("Ads", message);
                return;
            }
            // Long messages are logged in chunks; later chunks use a separate tag.
            boolean first = true;
            for (String chunk : (Iterable<String>) i60.OooO00o.OooO0Oo(message)) {
                if (first) {
                    Log.v("Ads", chunk);
                } else {
                    Log.v("Ads-cont", chunk);
                }
                // Cleared after the first chunk, so every later chunk takes the continuation tag.
                first = false;
            }
        }
    }

    /**
     * Logs message and throwable in a single call, with no length splitting.
     */
    public static void logV(String message, Throwable throwable) {
        if (isVerboseLoggable()) {
            Log.v("Ads", message, throwable);
        }
    }

    public static boolean isVerboseLoggable() {
        // Requires both the inherited level check for priority 2 (Log.VERBOSE) and a boolean flag
        // read from aj; if either is false, both logV overloads print nothing.
        return i60.OooOO0(2) && ((Boolean) aj.OooO00o.OooO0o0()).booleanValue();
    }
}
