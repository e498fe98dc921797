package app.flags;

/** One bundle of events of an upload batch. Its schema, like the other messages', is not in the tree. */
public final class EventBundle extends GeneratedMessage implements MessageLiteOrBuilder {
    private static final EventBundle DEFAULT_INSTANCE = registered(new EventBundle());

    public static EventBundle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        return answer(method, DEFAULT_INSTANCE, EventBundle::new, EventBundleBuilder::new);
    }
}
