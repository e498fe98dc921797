/*
 * Converts a parameter to an interpreter value by its runtime type: null, strings, numbers and
 * booleans map directly, maps are converted entry by entry, and any other type is rejected.
 */
package app.flags;

import java.util.Map;

/** Turns a plain Java value (an event's parameter) into an interpreter value. */
public final class ValueConverter {
    private ValueConverter() {}

    public static Value fromObject(Object object) {
        if (object == null) {
            return Value.NULL;
        }
        if (object instanceof String) {
            return new StringValue((String) object);
        }
        if (object instanceof Number) {
            // Every Number is widened to double, so a long above 2^53 loses precision.
            return new NumberValue(((Number) object).doubleValue());
        }
        if (object instanceof Boolean) {
            return new BooleanValue((Boolean) object);
        }
        if (object instanceof Map) {
            MapObject mapObject = new MapObject();
            for (Object entry : ((Map) object).entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                // Keys are turned into strings with String.valueOf and values are converted
                // recursively, so nested maps become nested MapObjects.
                mapObject.put(String.valueOf(e.getKey()), fromObject(e.getValue()));
            }
            return mapObject;
        }
        // Lists and arrays also end here, since no branch handles them.
        throw new IllegalArgumentException("Invalid value type: " + object.getClass().getName());
    }
}
