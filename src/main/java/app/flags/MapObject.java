/*
 * Stores string keys mapped to Values and applies JS-like conversions: always true, NaN as a
 * number and "[object Object]" as text. toString instead renders the entries in braces. Method
 * calls other than toString go to ObjectFunctions, with the name wrapped as a StringValue. copy is
 * shallow for nested property holders and deep for other values.
 */
package app.flags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapObject implements Value, PropertyHolder {
    /**
     * Backed by a HashMap, so the key order in keys, toString and iteration is unspecified.
     */
    public final Map properties = new HashMap<>();

    @Override
    public final Iterator iterator() {
        return ObjectFunctions.iterator(properties);
    }

    @Override
    public Value call(String fName, Scope2 scope, List args) {
        // Only toString is answered here, and it returns the brace form rather than asString's
        // fixed text.
        if ("toString".equals(fName)) {
            return new StringValue(toString());
        }
        return ObjectFunctions.call(this, new StringValue(fName), scope, args);
    }

    @Override
    public final void put(String key, Value value) {
        // A null value deletes the key rather than storing null, so get never returns a stored
        // null.
        if (null == value) {
            this.properties.remove(key);
        } else {
            this.properties.put(key, value);
        }
    }

    @Override
    public final Value get(String key) {
        // Absent keys yield UNDEFINED. has still tells a key stored with UNDEFINED apart from a
        // missing one.
        return this.properties.containsKey(key) ? (Value) this.properties.get(key) : Value.UNDEFINED;
    }

    /**
     * Returns a snapshot list, so changing it does not change the map.
     */
    public final List keys() {
        return new ArrayList<>(this.properties.keySet());
    }

    @Override
    public final boolean has(String key) {
        return this.properties.containsKey(key);
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final String asString() {
        return "[object Object]";
    }

    @Override
    public final String toString() {
        StringBuilder string = new StringBuilder("{");
        if (!this.properties.isEmpty()) {
            Iterator keyIterator = this.properties.keySet().iterator();

            while (keyIterator.hasNext()) {
                String key = (String) keyIterator.next();
                // Each entry appends "key: value," using the value's toString, for example "{a:
                // 1,b: 2," before the trailing comma is trimmed.
                string.append(String.format("%s: %s,", key, this.properties.get(key)));
            }

            // Removes only the final comma. This is skipped for an empty map, so that case yields
            // "{}".
            string.deleteCharAt(string.lastIndexOf(","));
        }

        return string.append("}").toString();
    }

    @Override
    public final Value copy() {
        MapObject object = new MapObject();
        Iterator entryIterator = this.properties.entrySet().iterator();

        while (entryIterator.hasNext()) {
            Map.Entry<String, Value> entry = (Map.Entry) entryIterator.next();
            // nested property holders are shared, other values are copied
            if (entry.getValue() instanceof PropertyHolder) {
                object.properties.put(entry.getKey(), entry.getValue());
            } else {
                object.properties.put(entry.getKey(), ((Value) entry.getValue()).copy());
            }
        }

        return object;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof MapObject)) {
            return false;
        } else {
            MapObject that = (MapObject) o;
            // Delegates to the maps, so objects with equal entries are equal whatever order they
            // were inserted in.
            return this.properties.equals(that.properties);
        }
    }

    @Override
    public final int hashCode() {
        return this.properties.hashCode();
    }
}
