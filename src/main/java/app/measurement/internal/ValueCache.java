/*
 * LRU cache keyed by string that holds up to 20 entries; on a miss, it builds the value through
 * ConfigManager.createEntry.
 */
package app.measurement.internal;

import androidx.collection.LruCache;

import app.service.util.Preconditions;

public final class ValueCache extends
        LruCache {

    public final ConfigManager owner;

    public ValueCache(ConfigManager owner, int i) {
        super(20);
        this.owner = owner;
    }

    @Override
    public final Object create(Object obj) {
        String str = (String) obj;
        // LruCache calls this only on a miss, and stores the returned entry under the key.
        Preconditions.checkNotEmptyString(str);
        return ConfigManager.createEntry(owner, str);
    }
}
