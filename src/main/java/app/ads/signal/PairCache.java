/*
 * Bundles a ce1 settings object, a size limit and a list for evicted pairs. The PairLruCache is
 * built last and is given this object, so the limit and the list are already set when it is made.
 */
package app.ads.signal;

import android.util.Pair;

import com.google.android.gms.internal.ads.ce1;

import java.util.ArrayList;
import java.util.List;

/** A bounded cache of key/value pairs; entries pushed out are kept in a list. */
public class PairCache {
    public final ce1 settings;
    public final int maxSize;
    public final List<Pair<String, String>> evictedEntries = new ArrayList<>();
    public final PairLruCache entries;

    public PairCache(ce1 settings) {
        // With no limit given, the cache takes 100 through the two-argument constructor.
        this(settings, 100);
    }

    public PairCache(ce1 settings, int maxSize) {
        this.settings = settings;
        this.maxSize = maxSize;
        this.entries = new PairLruCache(this);
    }

    public static int getMaxSize(PairCache cache) {
        return cache.maxSize;
    }

    /**
     * Hands out the live list, not a copy, so every holder sees the same additions.
     */
    public static List<Pair<String, String>> getEvictedEntries(PairCache cache) {
        return cache.evictedEntries;
    }
}
