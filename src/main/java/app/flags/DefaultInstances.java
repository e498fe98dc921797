package app.flags;

/** The message ConfigBuilder builds. Its schema, like the other messages', is not in the tree. */
public final class DefaultInstances extends GeneratedMessage implements MessageLiteOrBuilder {
    private static final DefaultInstances DEFAULT_INSTANCE = registered(new DefaultInstances());

    public static DefaultInstances getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        return answer(method, DEFAULT_INSTANCE, DefaultInstances::new, ConfigBuilder::new);
    }
}
