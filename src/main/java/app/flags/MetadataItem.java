package app.flags;

/** A metadata item of a measurement config. Its schema, like the other messages', is not in the tree. */
public final class MetadataItem extends GeneratedMessage implements MessageLiteOrBuilder {
    private static final MetadataItem DEFAULT_INSTANCE = registered(new MetadataItem());

    public static MetadataItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        return answer(method, DEFAULT_INSTANCE, MetadataItem::new, MetadataItemBuilder::new);
    }
}
