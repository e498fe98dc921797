/*
 * Invokes callback with the composer and repeatCount, then makes a fixed series of closing calls
 * on that composer.
 */
package app.invoke;

import oO0000oo.o000O0_2;

public final class RepeatedInvoker {
    public static void repeatInvoke(int repeatCount, o000O0_2 callback, app.strings.UiComposer value) {
        callback.invoke(value, repeatCount);
        // The calls close three groups, one node and then two more groups, in that order. The
        // caller must have opened them in the mirrored order, or the composer's nesting falls out
        // of balance.
        value.endGroup();
        value.endGroup();
        value.endGroup();
        value.endNode();
        value.endGroup();
        value.endGroup();
    }
}
