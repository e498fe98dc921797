/*
 * Boxes the long with PackedValue.box, remembers it through StateHelpers.rememberUpdated, and then
 * ends one group on ops.
 */
package app.invoke;

import app.strings.StateHelpers;
import app.strings.StateHolder;

import values.PackedValue;

public final class LongSessionFactory {
    public static StateHolder createSession(long value, app.strings.UiComposer ops, int fraction) {
        StateHolder session = StateHelpers.rememberUpdated(PackedValue.box(value), ops, fraction);
        // The group is closed only after rememberUpdated returns, so the remembered call runs
        // inside that group.
        ops.endGroup();
        return session;
    }
}
