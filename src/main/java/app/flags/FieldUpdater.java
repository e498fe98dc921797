/*
 * Abstract base for two operations on a list held at a field offset of an object: making it
 * immutable and merging another value into it. Two shared instances are created once at class
 * load, one from UnsafeFieldUpdater and one from ListSchema.
 */
package app.flags;

public abstract class FieldUpdater {

    public static final FieldUpdater UNSAFE_UPDATER;
    public static final FieldUpdater SAFE_UPDATER;

    static {
        UNSAFE_UPDATER = new UnsafeFieldUpdater(null);
        SAFE_UPDATER = new ListSchema(null);
    }

    public FieldUpdater(AccessMarker marker) {}

    public abstract void makeImmutableListAt(Object o, long offset);

    public abstract void mergeListsAt(Object o, Object value, long offset);

    public static FieldUpdater getUnsafe() {
        return UNSAFE_UPDATER;
    }

    public static FieldUpdater getSafe() {
        return SAFE_UPDATER;
    }
}
