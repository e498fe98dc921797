package app.flags;

/** The message ConfigRequestBuilder builds. Its schema, like the other messages', is not in the tree. */
public final class ProbeConfig extends GeneratedMessage implements MessageLiteOrBuilder {
    private static final ProbeConfig DEFAULT_INSTANCE = registered(new ProbeConfig());

    public static ProbeConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        return answer(method, DEFAULT_INSTANCE, ProbeConfig::new, ConfigRequestBuilder::new);
    }
}
