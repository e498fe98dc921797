/*
 * Keeps bitmaps in a thread-safe map keyed by Integer request id, next to an atomic counter that
 * starts at zero.
 */
package app.ads3;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class BitmapCache {
    public final Map bitmaps = new ConcurrentHashMap<>();
    public final AtomicInteger requestCounter = new AtomicInteger(0);

    /**
     * Returns the cached bitmap associated with the specified key.
     */
    public final Bitmap getBitmap(Integer requestId) {
        // The cast is needed because the map is raw; an unknown id gives null, and a null id
        // throws NullPointerException in ConcurrentHashMap.
        return (Bitmap) bitmaps.get(requestId);
    }
}
