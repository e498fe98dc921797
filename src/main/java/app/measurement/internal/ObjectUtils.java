package app.measurement.internal;

public final class ObjectUtils {
    /**
     * Equality that allows nulls: two nulls are equal, and a single null is not.
     */
    public static boolean areEqual(Object a, Object b) {
        // Same reference, or both null.
        if (a == b) {
            return true;
        }
        // Only a null first object is guarded; b may still be null.
        if (a == null) {
            return false;
        }
        return a.equals(b);
    }
}
