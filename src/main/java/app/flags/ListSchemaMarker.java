package app.flags;

/** The type of the unused argument ListSchema's second constructor takes. */
public final class ListSchemaMarker {
    private ListSchemaMarker() {}
}
