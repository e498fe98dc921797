/*
 * Holds a repeated list of EventBundle items, with one shared default instance registered at class
 * load. Builders come from that default instance, and dispatch answers operation codes for
 * instance creation, message info and builders.
 */
package app.flags;

import java.util.List;
import java.util.Objects;

public final class EventBatch extends GeneratedMessage implements MessageLiteOrBuilder {
    private static final EventBatch DEFAULT_INSTANCE;
    private ProtoList items = GeneratedMessage.emptyList();

    static {
        EventBatch instance = new EventBatch();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(EventBatch.class, instance);
    }

    /**
     * A list that reports itself unmodifiable is first replaced by a mutable copy, so the bundle
     * is never appended to that list. A null bundle throws NullPointerException before anything
     * changes.
     */
    public static void addItem(EventBatch eventBatch, EventBundle eventBundle) {
        Objects.requireNonNull(eventBundle);
        ProtoList protoList = eventBatch.items;
        if (!protoList.isModifiable()) {
            eventBatch.items = GeneratedMessage.mutableCopy(protoList);
        }
        eventBatch.items.add(eventBundle);
    }

    public static ContainerBuilder newBuilder() {
        return (ContainerBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Picks the result by code: 1 gives the byte 1, 3 gives message info from the default instance
     * with EventBundle as the item type, 4 a new empty batch, 5 a new builder and 6 the shared
     * default instance. Any other code gives null.
     */
    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        if (i - 1 != 0) {
            if (i == 3) {
                Object[] objArr = {"", EventBundle.class};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            }
            if (i != 4) {
                if (i == 5) {
                    return new ContainerBuilder(null);
                }
                if (i != 6) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new EventBatch();
        }
        return (byte) 1;
    }

    public final List getItemsList() {
        return this.items;
    }

    public final EventBundle getItem(int i) {
        return (EventBundle) this.items.get(i);
    }

    public static EventBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
