package proto;

import app.flags.AbstractBuilder;
import app.flags.GeneratedMessage;
import app.flags.MessageLiteOrBuilder;
import app.flags.ProtoList;
import app.flags.ProtoRecord;

import java.util.List;

/**
 * One event of an upload bundle: its name, its parameters (ProtoRecords), its time in
 * milliseconds, the time of the previous event of that name and a count. RawEvent builds it.
 */
public final class EventWrapper extends GeneratedMessage implements MessageLiteOrBuilder {
    private static final EventWrapper DEFAULT_INSTANCE = registered(new EventWrapper());

    String name = "";
    ProtoList params = GeneratedMessage.emptyList();
    long timestamp;
    long previousTimestamp;
    int count;

    public static EventWrapper getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RawEvent newBuilder() {
        return (RawEvent) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        return answer(method, DEFAULT_INSTANCE, EventWrapper::new, RawEvent::new);
    }

    public final String getName() {
        return name;
    }

    public final List getParamsList() {
        return params;
    }

    public final int getParamCount() {
        return params.size();
    }

    public final ProtoRecord getParam(int index) {
        return (ProtoRecord) params.get(index);
    }

    public final long getTimestamp() {
        return timestamp;
    }

    /** The event's time in milliseconds (the time the event carries). */
    public final long getTimestampMillis() {
        return timestamp;
    }

    public final long getPreviousTimestamp() {
        return previousTimestamp;
    }

    public final int getCount() {
        return count;
    }

    /** The size of the event's bytes. */
    public final int getSize() {
        return getSerializedSize();
    }

    final void ensureParamsMutable() {
        if (!params.isModifiable()) {
            params = GeneratedMessage.mutableCopy(params);
        }
    }

    /** The builder of an event, for the callers that name it from a message. */
    static AbstractBuilder builderOf(EventWrapper event) {
        return event.toBuilder();
    }
}
