/*
 * Mutable builder for EventWrapper messages. It starts from the shared default event, and each
 * setter calls copyOnWrite before changing the event's fields, then returns itself for chaining.
 * Getters read the event directly. The parameter methods also make the event's params list
 * modifiable before editing it, and the record-named methods forward to the parameter ones.
 */
package proto;

import app.flags.AbstractBuilder;
import app.flags.GeneratedMessage;
import app.flags.MessageLiteOrBuilder;
import app.flags.ProtoRecord;
import app.flags.ProtoRecordBuilder;

import java.util.List;
import java.util.Objects;

/** Builds EventWrapper messages: name, parameters, time. */
public final class RawEvent extends AbstractBuilder implements MessageLiteOrBuilder {
    public RawEvent() {
        super(EventWrapper.getDefaultInstance());
    }

    private EventWrapper event() {
        return (EventWrapper) instance;
    }

    /** The event as built so far, without ending the edits. */
    public final EventWrapper getPayload() {
        return event();
    }

    public final String getName() {
        return event().name;
    }

    public final RawEvent setName(String name) {
        copyOnWrite();
        // requireNonNull throws NullPointerException on a null name before the field is assigned.
        event().name = Objects.requireNonNull(name);
        return this;
    }

    public final long getTimestamp() {
        return event().timestamp;
    }

    public final RawEvent setTimestamp(long timestamp) {
        copyOnWrite();
        event().timestamp = timestamp;
        return this;
    }

    /** The event's time in microseconds. */
    public final long getTimestampMicros() {
        // Converts the stored milliseconds to microseconds: 1500 ms gives 1,500,000 µs.
        return event().timestamp * 1000L;
    }

    public final RawEvent setPreviousTimestamp(long previousTimestamp) {
        copyOnWrite();
        event().previousTimestamp = previousTimestamp;
        return this;
    }

    public final RawEvent setCount(int count) {
        copyOnWrite();
        event().count = count;
        return this;
    }

    public final List getParamsList() {
        return event().getParamsList();
    }

    public final int getParamCount() {
        return event().getParamCount();
    }

    public final ProtoRecord getParam(int index) {
        return event().getParam(index);
    }

    public final RawEvent setParam(int index, ProtoRecord param) {
        copyOnWrite();
        // ensureParamsMutable replaces a params list that is not modifiable, such as the initial
        // empty list, with a mutable copy before it is edited.
        event().ensureParamsMutable();
        event().params.set(index, Objects.requireNonNull(param));
        return this;
    }

    public final RawEvent addParam(ProtoRecord param) {
        copyOnWrite();
        event().ensureParamsMutable();
        event().params.add(Objects.requireNonNull(param));
        return this;
    }

    public final RawEvent addParam(ProtoRecordBuilder param) {
        // Builds the record and adds the result through the null-checking addParam.
        return addParam((ProtoRecord) param.build());
    }

    /**
     * Removing by index shifts the later parameters down by one, as List.remove(int) does.
     */
    public final RawEvent removeParam(int index) {
        copyOnWrite();
        event().ensureParamsMutable();
        event().params.remove(index);
        return this;
    }

    // The same parameter list under the record names some callers use.

    public final List getRecordsList() {
        return getParamsList();
    }

    public final RawEvent addRecord(ProtoRecord record) {
        return addParam(record);
    }

    public final RawEvent removeRecord(int index) {
        return removeParam(index);
    }
}
