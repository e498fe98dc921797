package app.flags;

import java.util.Objects;

/** A named item of a container definition. Its schema, like the other messages', is not in the tree. */
public final class ContainerItem extends GeneratedMessage implements MessageLiteOrBuilder {
    private static final ContainerItem DEFAULT_INSTANCE = registered(new ContainerItem());

    private String name = "";

    public static void setName(ContainerItem item, String name) {
        item.name = Objects.requireNonNull(name);
    }

    public final String getName() {
        return name;
    }

    public static ContainerItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        return answer(method, DEFAULT_INSTANCE, ContainerItem::new, ContainerItemBuilder::new);
    }
}
