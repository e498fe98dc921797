package style;

import java.util.HashMap;

/**
 * The attributes of a run, paragraph, section or table of the Word engine: short keys to int
 * values. A key never set reads as Integer.MIN_VALUE.
 */
public class PropertyMap {

    private final HashMap<Short, Integer> values = new HashMap<>();

    public void put(short key, int value) {
        values.put(key, value);
    }

    public int get(short key) {
        Integer value = values.get(key);
        return value != null ? value : Integer.MIN_VALUE;
    }
}
