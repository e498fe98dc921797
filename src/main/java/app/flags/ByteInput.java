package app.flags;

/** A source of bytes; ZigZag's constructor takes one and does not read it. */
public interface ByteInput {
}
