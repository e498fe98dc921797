package app.flags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The list-field accessor for repeated fields held as plain java.util.List (ListSchema is the one for
 * ProtoList fields): making a list immutable stores an unmodifiable view of it, and a merge copies an
 * unmodifiable destination before adding the source's elements.
 */
final class UnsafeFieldUpdater extends FieldUpdater {
    private static final Class<?> UNMODIFIABLE_LIST = Collections.unmodifiableList(new ArrayList<>()).getClass();

    UnsafeFieldUpdater(AccessMarker marker) {
        super(marker);
    }

    @Override
    public final void makeImmutableListAt(Object message, long offset) {
        List list = (List) UnsafeUtil.getObject(message, offset);
        if (list instanceof ProtoList) {
            ((ProtoList) list).makeImmutable();
        } else if (list != null && list.getClass() != UNMODIFIABLE_LIST) {
            UnsafeUtil.putObject(message, offset, Collections.unmodifiableList(list));
        }
    }

    @Override
    public final void mergeListsAt(Object msg, Object otherMsg, long offset) {
        List destList = (List) UnsafeUtil.getObject(msg, offset);
        List sourceList = (List) UnsafeUtil.getObject(otherMsg, offset);
        if (sourceList == null || sourceList.isEmpty()) {
            return;
        }
        if (destList == null || destList.isEmpty()) {
            UnsafeUtil.putObject(msg, offset, sourceList);
            return;
        }
        List newList = destList;
        if (destList instanceof ProtoList) {
            if (!((ProtoList) destList).isModifiable()) {
                newList = ((ProtoList) destList).mutableCopyWithCapacity(destList.size() + sourceList.size());
            }
        } else if (destList.getClass() == UNMODIFIABLE_LIST) {
            newList = new ArrayList(destList.size() + sourceList.size());
            newList.addAll(destList);
        }
        newList.addAll(sourceList);
        UnsafeUtil.putObject(msg, offset, newList);
    }
}
