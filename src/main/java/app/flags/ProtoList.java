package app.flags;

import java.util.List;

/** A repeated field's list: immutable once its message is shared, copied before it is changed. */
public interface ProtoList extends List {
    boolean isModifiable();

    default boolean isMutable() {
        return isModifiable();
    }

    void makeImmutable();

    ProtoList mutableCopyWithCapacity(int capacity);
}
