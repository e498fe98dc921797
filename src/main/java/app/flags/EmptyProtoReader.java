/*
 * Implements MessageInfo with three accessors that each throw NullPointerException, since throw
 * null throws that, so none ever returns a value.
 */
package app.flags;

public final class EmptyProtoReader implements MessageInfo {
    @Override
    public final ProtoMessage getMessage() {
        throw null;
    }

    @Override
    public final int getCount() {
        throw null;
    }

    @Override
    public final boolean isAvailable() {
        throw null;
    }
}
