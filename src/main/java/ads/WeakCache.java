/*
 * Exposes one shared static WeakHashMap, whose entries disappear once their keys are garbage
 * collected.
 */
package ads;

import java.util.WeakHashMap;

@Deprecated
public final class WeakCache {
    public final static WeakHashMap entries = new WeakHashMap();
}
