package app.measurement.internal;

/** Marks FilterState's constructors apart from any others of the same shape; callers pass null. */
public final class FilterStateMarker {
    private FilterStateMarker() {}
}
