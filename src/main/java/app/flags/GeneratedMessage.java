package app.flags;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/**
 * Base of this package's measurement protos (the lite-runtime message shape): keeps each class's
 * default instance, answers the runtime's requests through dispatch and makes builders. The
 * messages' schema strings are blank, so nothing here reads or writes wire bytes.
 */
public abstract class GeneratedMessage implements MessageLiteOrBuilder {
    private static final Map<Class<?>, GeneratedMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    // The runtime's requests, as the messages' dispatch methods number them.
    static final int GET_MEMOIZED_IS_INITIALIZED = 1;
    static final int BUILD_MESSAGE_INFO = 3;
    static final int NEW_MUTABLE_INSTANCE = 4;
    static final int NEW_BUILDER = 5;
    static final int GET_DEFAULT_INSTANCE = 6;

    public static void registerDefaultInstance(Class<?> messageClass, GeneratedMessage defaultInstance) {
        DEFAULT_INSTANCES.put(messageClass, defaultInstance);
    }

    /** Registers a message class's default instance and hands it back. */
    protected static <T extends GeneratedMessage> T registered(T defaultInstance) {
        registerDefaultInstance(defaultInstance.getClass(), defaultInstance);
        return defaultInstance;
    }

    /** The answers of a message whose schema is not in the tree: initialized, new instance, builder, default instance. */
    protected static Object answer(int method, GeneratedMessage defaultInstance,
            Supplier<GeneratedMessage> newInstance, Supplier<AbstractBuilder> newBuilder) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return newInstance.get();
            case NEW_BUILDER:
                return newBuilder.get();
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static GeneratedMessage getDefaultInstance(Class<?> messageClass) {
        return DEFAULT_INSTANCES.get(messageClass);
    }

    public static ProtoList emptyProtobufList() {
        return ObjectList.EMPTY;
    }

    public static ProtoList emptyList() {
        return emptyProtobufList();
    }

    public static ProtoList emptyProtoList() {
        return emptyProtobufList();
    }

    public static ProtoList mutableCopy(ProtoList list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    /** The message's info as the runtime is handed it: the default instance, the schema string and its objects. */
    public static Object newMessageInfo(MessageLiteOrBuilder defaultInstance, String info, Object[] objects) {
        return new Object[] {defaultInstance, info, objects};
    }

    /** Answers one runtime request; the messages override one of the three names. */
    public Object dispatch(int method, Object arg0, Object arg1) {
        return dispatchMethod(method, arg0, arg1);
    }

    public Object dispatchMethod(int method, Object arg0, Object arg1) {
        return dynamicMethod(method, arg0, arg1);
    }

    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        throw new UnsupportedOperationException(getClass().getName() + " answers no runtime request");
    }

    public final boolean isInitialized() {
        Object state = dispatch(GET_MEMOIZED_IS_INITIALIZED, null, null);
        return state instanceof Byte && (Byte) state == 1;
    }

    public final AbstractBuilder createBuilder() {
        return (AbstractBuilder) dispatch(NEW_BUILDER, null, null);
    }

    public final AbstractBuilder newBuilderForType() {
        return createBuilder();
    }

    public final AbstractBuilder toBuilder() {
        AbstractBuilder builder = createBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    public final GeneratedMessage getDefaultInstanceForType() {
        return (GeneratedMessage) dispatch(GET_DEFAULT_INSTANCE, null, null);
    }

    final GeneratedMessage newMutableInstance() {
        return (GeneratedMessage) dispatch(NEW_MUTABLE_INSTANCE, null, null);
    }

    /** Copies every field of one message into another of the same class; list fields are copied, not shared. */
    static void copyFields(GeneratedMessage from, GeneratedMessage to) {
        for (Class<?> c = from.getClass(); c != GeneratedMessage.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                try {
                    field.setAccessible(true);
                    Object value = field.get(from);
                    if (value instanceof ProtoList && ((ProtoList) value).size() > 0) {
                        ProtoList copy = ((ProtoList) value).mutableCopyWithCapacity(((ProtoList) value).size());
                        value = copy;
                    }
                    field.set(to, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** The list of message and string values behind repeated fields. */
    static final class ObjectList extends AbstractProtoList implements ProtoList {
        static final ObjectList EMPTY = new ObjectList(new ArrayList<>(0));

        static {
            EMPTY.makeImmutable();
        }

        private final ArrayList<Object> values;

        ObjectList(ArrayList<Object> values) {
            this.values = values;
        }

        @Override
        public ProtoList mutableCopyWithCapacity(int capacity) {
            ArrayList<Object> copy = new ArrayList<>(Math.max(capacity, values.size()));
            copy.addAll(values);
            return new ObjectList(copy);
        }

        @Override
        public Object get(int index) {
            return values.get(index);
        }

        @Override
        public int size() {
            return values.size();
        }

        @Override
        public void add(int index, Object element) {
            ensureMutable();
            values.add(index, element);
            modCount++;
        }

        @Override
        public Object set(int index, Object element) {
            ensureMutable();
            Object previous = values.set(index, element);
            modCount++;
            return previous;
        }

        @Override
        public Object remove(int index) {
            ensureMutable();
            Object removed = values.remove(index);
            modCount++;
            return removed;
        }
    }
}
