package app.strings;

/** Updates a node through its composer, skipping unchanged values; wrap gives the composer, box wraps it. */
public final class SkippingUpdater {

    public final UiComposer composer;

    private SkippingUpdater(UiComposer composer) {
        this.composer = composer;
    }

    public static UiComposer wrap(UiComposer composer) {
        return composer;
    }

    public static SkippingUpdater box(UiComposer composer) {
        return new SkippingUpdater(composer);
    }
}
