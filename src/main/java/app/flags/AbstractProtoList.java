package app.flags;

import java.util.AbstractList;

/** Base of the repeated-field lists: a list that can be frozen, after which every change throws. */
public abstract class AbstractProtoList extends AbstractList {
    private boolean isMutable = true;

    public boolean isModifiable() {
        return isMutable;
    }

    public final void makeImmutable() {
        isMutable = false;
    }

    public final void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
