package app.flags;

/** Marks the message-info factories that make no info (EmptyMessageInfoFactory, StubMessageInfoFactory). */
public interface MessageInfoFactory2 {
}
