/*
 * Keyed access to named Values: store, look up and test for a key.
 */
package app.flags;

public interface PropertyHolder {
    void put(String key, Value value);

    Value get(String key);

    boolean has(String key);
}
