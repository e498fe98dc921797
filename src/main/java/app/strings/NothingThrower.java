/*
 * Calls message.toString() before RuntimeFailures.fail, so a null message throws
 * NullPointerException before fail is reached.
 */
package app.strings;

import kotlin.KotlinNothingValueException;

public final class NothingThrower {
    public static KotlinNothingValueException throwNothing(String message) {
        RuntimeFailures.fail(message.toString());
        return new KotlinNothingValueException();
    }
}
