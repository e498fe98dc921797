package app.flags;

/** The type of the unused argument FlagsBuilder's second constructor takes. */
public final class BuilderToken {
    private BuilderToken() {}
}
