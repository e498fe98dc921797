package app.flags;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Reads and writes a message's fields by their raw offset (the offset sun.misc.Unsafe gives for the
 * field), as the repeated-field accessors do.
 */
public final class UnsafeUtil {
    private static final Unsafe UNSAFE = loadUnsafe();

    private UnsafeUtil() {}

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The object held at the offset of the given object. */
    public static Object getObject(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    /** Stores the value at the offset of the given object. */
    public static void putObject(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
