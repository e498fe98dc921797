package app.flags;

/** The type of the unused argument FieldUpdater's constructor takes. */
public final class AccessMarker {
    private AccessMarker() {}
}
