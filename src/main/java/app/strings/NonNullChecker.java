/*
 * Passes each value with its own message to o00000O0_2.OooOOOo, in the order lhs, rhs, depth.
 * Checking stops at the first call that throws.
 */
package app.strings;

import oO000.o00000O0_2;

public final class NonNullChecker {
    public static void requireNonNulls(NodeApplier lhs, String leftMessage, SlotEditor rhs, String rightMessage, RememberTracker depth, String depthMessage) {
        o00000O0_2.OooOOOo(lhs, leftMessage);
        o00000O0_2.OooOOOo(rhs, rightMessage);
        o00000O0_2.OooOOOo(depth, depthMessage);
    }
}
