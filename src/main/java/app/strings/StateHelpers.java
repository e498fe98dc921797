package app.strings;

/** Holders of values that composable code reads across compositions. */
public final class StateHelpers {

    /** A holder of the latest value. */
    public static StateHolder rememberUpdated(Object value, UiComposer composer, int changed) {
        return new StateHolder(value);
    }
}
