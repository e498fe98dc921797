/*
 * Gives each measurement message a default instance registered by class, routes the runtime's
 * numbered requests through dispatch, and builds and copies messages from those answers. A message
 * overrides one link of the dispatch chain, as FilterSnapshot does by calling answer;
 * isInitialized, createBuilder, getDefaultInstanceForType and newMutableInstance all go through
 * that override. Serialization walks a message's instance fields by reflection, writing a count
 * and then each field's name with a tagged value, nesting messages by class name; readInto
 * reverses it, finding nested classes through the registered default instances.
 */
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
    /**
     * Keyed by the message's runtime class; ConcurrentHashMap lets classes register from their
     * static initializers while readValue looks them up, and it rejects a null instance with
     * NullPointerException.
     */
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
        // Keyed by getClass() of the instance, so an instance of a subclass is registered under
        // the subclass, not the declaring class.
        registerDefaultInstance(defaultInstance.getClass(), defaultInstance);
        return defaultInstance;
    }

    /** The answers of a message whose schema is not in the tree: initialized, new instance, builder, default instance. */
    protected static Object answer(int method, GeneratedMessage defaultInstance,
            Supplier<GeneratedMessage> newInstance, Supplier<AbstractBuilder> newBuilder) {
        // For example, createBuilder passes NEW_BUILDER (5) and gets newBuilder.get(); a request
        // with no case here, such as BUILD_MESSAGE_INFO (3), gets null.
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                // A Byte of 1 is what isInitialized tests for, so every message answering through
                // here reports itself initialized.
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

    /**
     * Null for a class that never registered; readValue then falls back to the class's no-argument
     * constructor.
     */
    public static GeneratedMessage getDefaultInstance(Class<?> messageClass) {
        return DEFAULT_INSTANCES.get(messageClass);
    }

    public static ProtoList emptyProtobufList() {
        // Every call shares the one EMPTY list, which its static block makes immutable; adding
        // values needs a copy first, for example through mutableCopy.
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
        // Capacity doubles the current size, with 10 for an empty list: a list of 3 gives a copy
        // with room for 6, the empty list one with room for 10.
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    /** The message's info as the runtime is handed it: the default instance, the schema string and its objects. */
    public static Object newMessageInfo(MessageLiteOrBuilder defaultInstance, String info, Object[] objects) {
        return new Object[] {defaultInstance, info, objects};
    }

    /** Answers one runtime request; the messages override one of the three names. */
    public Object dispatch(int method, Object arg0, Object arg1) {
        // dispatch, dispatchMethod and dynamicMethod form one chain; a message overriding any link
        // answers from there, and one overriding none reaches dynamicMethod, which throws
        // UnsupportedOperationException naming the class.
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
        // Anything other than a Byte equal to 1, including null from a message with no case for
        // the request, counts as not initialized.
        return state instanceof Byte && (Byte) state == 1;
    }

    public final AbstractBuilder createBuilder() {
        // A message whose dispatch returns null for NEW_BUILDER gives a null builder here, and any
        // answer that isn't an AbstractBuilder throws ClassCastException.
        return (AbstractBuilder) dispatch(NEW_BUILDER, null, null);
    }

    public final AbstractBuilder newBuilderForType() {
        return createBuilder();
    }

    public final AbstractBuilder toBuilder() {
        AbstractBuilder builder = createBuilder();
        // createBuilder alone yields whatever NEW_BUILDER makes; handing this message to mergeFrom
        // is the step that ties the builder to it.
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
        // Walks the same sorted field list the serializer uses. A non-empty ProtoList is copied
        // with capacity equal to its size, so the two messages don't share it; an empty one, such
        // as EMPTY, is shared as is, and every other value, nested messages included, is copied by
        // reference.
        for (Field field : messageFields(from.getClass())) {
            try {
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

    /** The list of message and string values behind repeated fields. */
    static final class ObjectList extends AbstractProtoList implements ProtoList {
        /**
         * The shared empty list; the static block below makes it immutable before the class
         * finishes initializing.
         */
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
            // Never smaller than the current contents: a capacity of 2 for a five-element list
            // still allocates room for 5.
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
            // Each mutator calls ensureMutable before touching values and bumps modCount only
            // after the change succeeds, so a call that throws, for example on a bad index, leaves
            // modCount as it was.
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

    // The messages' bytes as this tree writes them: the schema strings are blank, so each message
    // is written field by field (its declared instance fields, by name) with a tag per value. It
    // is read back by the same code only; nothing here speaks the wire format of another program.

    private static final int T_NULL = 0, T_STRING = 1, T_LONG = 2, T_INT = 3, T_DOUBLE = 4, T_FLOAT = 5,
            T_BOOLEAN = 6, T_MESSAGE = 7, T_LIST = 8;

    /** This message's bytes. */
    public final byte[] toByteArray() {
        // An IOException from writeValue, such as an unsupported field type or a string too long
        // for writeUTF, surfaces as IllegalStateException.
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.io.DataOutputStream out = new java.io.DataOutputStream(bytes)) {
            writeMessage(out, this);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** The size of this message's bytes. */
    public final int getSerializedSize() {
        return toByteArray().length;
    }

    /** Reads bytes written by toByteArray into the message; throws IOException on bytes of another shape. */
    public static void readInto(GeneratedMessage target, byte[] data) throws java.io.IOException {
        // Fields absent from the bytes keep the target's current values; a name the target lacks,
        // an unknown tag or a nested class that can't be found fails with IOException.
        try (java.io.DataInputStream in = new java.io.DataInputStream(new java.io.ByteArrayInputStream(data))) {
            readMessage(in, target);
        }
    }

    private static java.util.List<Field> messageFields(Class<?> type) {
        java.util.List<Field> fields = new ArrayList<>();
        // Walks from the message class up through its superclasses, stopping before
        // GeneratedMessage, and keeps only instance fields.
        for (Class<?> c = type; c != GeneratedMessage.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        // getDeclaredFields promises no order, so sorting by name makes the same message give the
        // same bytes from run to run.
        fields.sort((a, b) -> a.getName().compareTo(b.getName()));
        return fields;
    }

    private static void writeMessage(java.io.DataOutputStream out, GeneratedMessage message) throws java.io.IOException {
        java.util.List<Field> fields = messageFields(message.getClass());
        // Layout: the field count as a 4-byte int, then per field its name in writeUTF form and
        // one tagged value; a message with no instance fields is just the 4 bytes of a zero count.
        out.writeInt(fields.size());
        for (Field field : fields) {
            out.writeUTF(field.getName());
            try {
                writeValue(out, field.get(message));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void writeValue(java.io.DataOutputStream out, Object value) throws java.io.IOException {
        // Each value is one tag byte and its payload: the Long 5 takes 9 bytes (tag 2 and 8
        // bytes), the string ab 5 bytes (tag 1, a 2-byte length and 2 bytes), null only its tag.
        if (value == null) {
            out.writeByte(T_NULL);
        } else if (value instanceof String) {
            out.writeByte(T_STRING);
            out.writeUTF((String) value);
        } else if (value instanceof Long) {
            out.writeByte(T_LONG);
            out.writeLong((Long) value);
        } else if (value instanceof Integer) {
            out.writeByte(T_INT);
            out.writeInt((Integer) value);
        } else if (value instanceof Double) {
            out.writeByte(T_DOUBLE);
            out.writeDouble((Double) value);
        } else if (value instanceof Float) {
            out.writeByte(T_FLOAT);
            out.writeFloat((Float) value);
        } else if (value instanceof Boolean) {
            out.writeByte(T_BOOLEAN);
            out.writeBoolean((Boolean) value);
        } else if (value instanceof GeneratedMessage) {
            out.writeByte(T_MESSAGE);
            out.writeUTF(value.getClass().getName());
            writeMessage(out, (GeneratedMessage) value);
        } else if (value instanceof java.util.List) {
            java.util.List<?> list = (java.util.List<?>) value;
            out.writeByte(T_LIST);
            out.writeInt(list.size());
            for (Object item : list) {
                writeValue(out, item);
            }
        } else {
            throw new java.io.IOException("Unsupported field value " + value.getClass().getName());
        }
    }

    private static void readMessage(java.io.DataInputStream in, GeneratedMessage target) throws java.io.IOException {
        java.util.Map<String, Field> fields = new java.util.HashMap<>();
        for (Field field : messageFields(target.getClass())) {
            fields.put(field.getName(), field);
        }
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            String name = in.readUTF();
            Object value = readValue(in);
            Field field = fields.get(name);
            if (field == null) {
                throw new java.io.IOException("Unknown field " + name);
            }
            try {
                // A null can't go into a primitive field, so the field keeps its current value
                // instead.
                if (value == null && field.getType().isPrimitive()) {
                    continue;
                }
                field.set(target, value);
            } catch (IllegalAccessException | IllegalArgumentException e) {
                // Also catches a type mismatch from Field.set, for example a Long read into an int
                // field.
                throw new java.io.IOException("Field " + name + " can't take the value read", e);
            }
        }
    }

    private static Object readValue(java.io.DataInputStream in) throws java.io.IOException {
        // readByte is signed, so a byte of 128 or more arrives negative and lands in the default
        // case.
        int tag = in.readByte();
        switch (tag) {
            case T_NULL:
                return null;
            case T_STRING:
                return in.readUTF();
            case T_LONG:
                return in.readLong();
            case T_INT:
                return in.readInt();
            case T_DOUBLE:
                return in.readDouble();
            case T_FLOAT:
                return in.readFloat();
            case T_BOOLEAN:
                return in.readBoolean();
            case T_MESSAGE: {
                String className = in.readUTF();
                GeneratedMessage prototype;
                try {
                    Class<?> type = Class.forName(className);
                    // Prefers the registered default instance; a class never registered needs a
                    // no-argument constructor, and a class that isn't a GeneratedMessage fails the
                    // cast, both reported as IOException.
                    prototype = getDefaultInstance(type);
                    if (prototype == null) {
                        prototype = (GeneratedMessage) type.getDeclaredConstructor().newInstance();
                    }
                } catch (ReflectiveOperationException | ClassCastException e) {
                    throw new java.io.IOException("Unknown message " + className, e);
                }
                // The fresh message comes from the prototype's NEW_MUTABLE_INSTANCE answer, so the
                // class's own dispatch decides what is built.
                GeneratedMessage message = prototype.newMutableInstance();
                readMessage(in, message);
                return message;
            }
            case T_LIST: {
                int size = in.readInt();
                // A negative length, which the ArrayList constructor would reject with
                // IllegalArgumentException, becomes an IOException first.
                if (size < 0) {
                    throw new java.io.IOException("Negative list length " + size);
                }
                ArrayList<Object> values = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    values.add(readValue(in));
                }
                return new ObjectList(values);
            }
            default:
                throw new java.io.IOException("Unknown value tag " + tag);
        }
    }
}
