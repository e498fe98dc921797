/*
 * A byte range counts as valid only if validating it from state 0 ends in state 0.
 */
package app.flags;

public abstract class Utf8Validator {
    public abstract int validate(int state, byte[] bytes, int offset, int limit);

    public final boolean isValid(byte[] bytes, int offset, int limit) {
        return validate(0, bytes, offset, limit) == 0;
    }
}
