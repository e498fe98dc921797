package app.flags;

/** Marks this package's messages and their builders. */
public interface MessageLiteOrBuilder {
}
