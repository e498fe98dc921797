/*
 * Map from string keys to string pairs that drops its eldest entry once its size passes the owning
 * PairCache's maximum, recording each dropped key and second pair element in that cache's evicted
 * list.
 */
package app.ads.signal;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PairLruCache extends LinkedHashMap<String, Pair<String, String>> {
    public PairLruCache(PairCache cache) {
        this.cache = cache;
    }


    public final PairCache cache;



    @Override
    public final boolean removeEldestEntry(Map.Entry<String, Pair<String, String>> eldest) {
        // Locking on the owning cache keeps the size check and the append to the evicted list
        // consistent with that cache's limit; with a limit of 2, a third put gives size 3, records
        // the first entry and returns true.
        synchronized (cache){

            int size = size();
            PairCache adX = this.cache ;
            if(size <= PairCache.getMaxSize(adX)){
                return false;
            }

            PairCache.getEvictedEntries(adX).add(new Pair<String, String>(eldest.getKey(), eldest.getValue().second));

            return size() > PairCache.getMaxSize(this.cache);
        }
    }
}
