/*
 * Holds per-key bitmap counts and hands keys out one at a time, cycling through the keys, while
 * total tracks how many remain.
 */
package app.bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LoadPlan {

    public final Map<SizeKey, Integer> counts;
    public final List<SizeKey> keys;
    /**
     * Sum of all counts, decremented once per takeNext call.
     */
    public int total;
    /**
     * Index into keys of the next key to hand out.
     */
    public int cursor;

    public LoadPlan(Map<SizeKey, Integer> counts) {
        this.counts = counts;
        this.keys = new ArrayList<>(counts.keySet());
        for (int count : counts.values()) {
            total += count;
        }
    }

    public int getTotal() {
        return total;
    }

    public boolean isDepleted() {
        return total == 0;
    }

    // Hands out keys round-robin, dropping a key once its count is used up.
    public SizeKey takeNext() {
        // On an empty key list, keys.get throws IndexOutOfBoundsException.
        SizeKey key = keys.get(cursor);
        int remaining = counts.get(key);
        if (remaining == 1) {
            counts.remove(key);
            keys.remove(cursor);
        } else {
            counts.put(key, remaining - 1);
        }
        total--;
        // Resets to 0 when the last key is removed, so the index never exceeds the list.
        cursor = keys.isEmpty() ? 0 : (cursor + 1) % keys.size();
        return key;
    }
}
