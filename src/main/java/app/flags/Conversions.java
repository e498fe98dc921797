/*
 * Converts between the interpreter's Value objects and plain Java values, and checks argument
 * counts. Both count checks and the name lookup forward to ExpressionUtil. toObject turns values
 * into null, Boolean, Double or String, and hands maps to toMap, which calls toObject back for
 * each entry, so nested maps become nested HashMaps.
 */
package app.flags;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Conversions between the interpreter's values and plain Java values, and argument-count checks. */
public final class Conversions {
    private Conversions() {}

    public static void checkArity(String name, int count, List arguments) {
        ExpressionUtil.checkArgumentCount(name, count, arguments);
    }

    public static void checkArgCount(String name, int count, List arguments) {
        ExpressionUtil.checkArgumentCount(name, count, arguments);
    }

    public static zzbl enumFromName(String name) {
        return ExpressionUtil.functionByName(name);
    }

    /** The number without its fraction, toward zero; NaN gives 0. */
    public static double toInteger(Double number) {
        // Null and NaN give 0; infinities and zeros come back as they are, so -0.0 keeps its sign.
        // Any other number is cut toward zero: 2.7 gives 2.0 and -2.7 gives -2.0.
        if (number == null || number.isNaN()) {
            return 0.0;
        }
        if (number.isInfinite() || number == 0.0) {
            return number;
        }
        return (number > 0 ? 1 : -1) * Math.floor(Math.abs(number));
    }

    /** The value as a plain Java value: null, Boolean, Double, String or a map of them. */
    public static Object toObject(Value value) {
        // Undefined and null both become Java null.
        if (value == null || Value.UNDEFINED.equals(value) || Value.NULL.equals(value)) {
            return null;
        }
        if (value instanceof BooleanValue) {
            return value.toBoolean();
        }
        if (value instanceof NumberValue) {
            return value.toNumber();
        }
        if (value instanceof StringValue) {
            return value.asString();
        }
        if (value instanceof MapObject) {
            return toMap((MapObject) value);
        }
        // Any other kind of value, such as a control value, falls back to its string form.
        return value.asString();
    }

    public static Map toMap(MapObject object) {
        HashMap map = new HashMap();
        Iterator keys = object.iterator();
        while (keys.hasNext()) {
            // Each key is taken as a string, so two keys with the same string form share one
            // entry, and the later one wins.
            String key = ((Value) keys.next()).asString();
            map.put(key, toObject(object.get(key)));
        }
        return map;
    }
}
