package app.flags;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.List;

/** The interpreter's operator lookup, argument checks and number conversions. */
public final class ExpressionUtil {
    private ExpressionUtil() {}

    public static zzbl functionByName(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Unsupported commandName type: null");
        }
        try {
            return zzbl.valueOf(name);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(String.format("Unsupported commandName type: %s", name));
        }
    }

    public static void checkArgumentCount(String name, int count, List arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s",
                    name, count, arguments.size()));
        }
    }

    /** Strict equality: the same type and the same value. */
    public static boolean identityEquals(Value a, Value b) {
        return ComparisonFunctions.strictEquals(a, b);
    }

    /** The number as a signed 32-bit integer (NaN and the infinities give 0). */
    public static int toInt32(Double number) {
        double d = Conversions.toInteger(number);
        if (Double.isInfinite(d)) {
            return 0;
        }
        return (int) (long) (d % 4294967296.0);
    }

    /** The number as an unsigned 32-bit integer. */
    public static long toUint32(Double number) {
        return toInt32(number) & 0xFFFFFFFFL;
    }
}
