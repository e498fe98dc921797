package app.flags;

/** The extension fields of a message (ProtoMessage.getFieldSet); nothing in the tree reads one. */
public final class FieldSet {
}
