package app.flags;

/** Where ProtoMessage.writeTo writes; nothing in the tree implements a message that writes. */
public interface ProtoWriter {
}
