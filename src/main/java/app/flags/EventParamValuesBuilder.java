/*
 * Sets an EventParamValues' filter id and values by calling ensureMutable and then the message's
 * static setters on the held instance.
 */
package app.flags;

import java.util.List;

/** Builds EventParamValues messages. */
public final class EventParamValuesBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
    public EventParamValuesBuilder() {
        super(EventParamValues.getDefaultInstance());
    }

    public final EventParamValuesBuilder setFilterId(int filterId) {
        ensureMutable();
        EventParamValues.setFilterId((EventParamValues) instance, filterId);
        return this;
    }

    public final EventParamValuesBuilder setValues(List values) {
        ensureMutable();
        // The message copies values, so the caller may reuse or change its list afterwards.
        EventParamValues.setValues((EventParamValues) instance, values);
        return this;
    }
}
