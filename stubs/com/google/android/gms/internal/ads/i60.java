// Stand-in for an obfuscated Google Mobile Ads internal class that no served artifact holds: only the
// members the tree calls, with plain bodies.
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Logs under the tag "Ads". */
public class i60 {
    public static final String TAG = "Ads";

    /** Splits long messages into chunks the log takes. */
    public static final Chunker OooO00o = new Chunker(4000);

    public static final class Chunker {
        private final int size;

        Chunker(int size) {
            this.size = size;
        }

        public Iterable<String> OooO0Oo(String message) {
            List<String> chunks = new ArrayList<>();
            for (int i = 0; i < message.length(); i += size) {
                chunks.add(message.substring(i, Math.min(message.length(), i + size)));
            }
            return chunks;
        }
    }

    public static boolean OooOO0(int level) {
        return Log.isLoggable(TAG, level);
    }

    public static void OooO0O0(String message) {
        Log.d(TAG, message);
    }

    public static void OooO0Oo(String message) {
        Log.e(TAG, message);
    }

    public static void OooO0o0(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void OooO0oO(String message) {
        Log.w(TAG, message);
    }

    public static void OooO0oo(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void OooO(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
