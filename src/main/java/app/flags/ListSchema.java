/*
 * Reaches list fields of a message by raw offset through UnsafeUtil, either to freeze a list or to
 * merge one message's list into another's.
 */
package app.flags;

/** Accessor for list fields. */
public final class ListSchema extends FieldUpdater {
  public ListSchema() {
    super(null);
  }

  @Override
  public final void makeImmutableListAt(Object message, long offset) {
    ProtoList proto3List = (ProtoList) UnsafeUtil.getObject(message, offset);
    proto3List.makeImmutable();
  }

  @Override
  public final void mergeListsAt(Object msg, Object otherMsg, long offset) {
    ProtoList destList = (ProtoList) UnsafeUtil.getObject(msg, offset);
    ProtoList sourceList = (ProtoList) UnsafeUtil.getObject(otherMsg, offset);

    int size1 = destList.size();
    int size2 = sourceList.size();

    ProtoList newList;
    // With 2 items in dest, 3 in source and dest unmodifiable, dest is copied with capacity 5 and
    // then holds all 5 items.
    if (size1 <= 0 || size2 <= 0) {
      newList = destList;
    } else {
      newList = destList;
      if (!destList.isModifiable()) {
        newList = destList.mutableCopyWithCapacity(size1 + size2);
      }
      newList.addAll(sourceList);
    }
    // When dest is empty, the source list object itself is stored, so both messages share it.
    UnsafeUtil.putObject(msg, offset, size1 > 0 ? newList : sourceList);
  }

  public ListSchema(ListSchemaMarker marker) {
    super(null);
  }
}
