/*
 * Stores a fresh empty ArrayList under key, replacing any earlier value, and returns that same
 * list so the caller's additions appear in the map.
 */
package app.strings;

import java.util.ArrayList;
import java.util.Map;

public final class ListMapHelper {
    public static ArrayList putNewList(Map map, Object key) {
        ArrayList list = new ArrayList<>();
        map.put(key, list);
        return list;
    }
}
