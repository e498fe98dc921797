package app.flags;

/** The type of the unused argument some builders' second constructor takes. */
public final class BuilderMarker {
    private BuilderMarker() {}
}
