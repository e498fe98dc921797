package app.flags;

/** Marks the lists whose copies are made with mutableCopyWithCapacity. */
public interface ProtoMutableList {
}
