package app.flags;

/** Marks the lists that hold primitive values. */
public interface PrimitiveList {
}
