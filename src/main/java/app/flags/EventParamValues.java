/*
 * Carries a filter id and a list of long values, written only through the package-level static
 * setters that EventParamValuesBuilder calls, with instances made through newBuilder from the
 * registered default instance.
 */
package app.flags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The values an audience filter has seen, with the filter's id. Its schema is not in the tree. */
public final class EventParamValues extends GeneratedMessage implements MessageLiteOrBuilder {
    private static final EventParamValues DEFAULT_INSTANCE = registered(new EventParamValues());
    private int filterId;
    private List<Long> values = Collections.emptyList();

    public static EventParamValues getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventParamValuesBuilder newBuilder() {
        return (EventParamValuesBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static void setFilterId(EventParamValues message, int filterId) {
        message.filterId = filterId;
    }

    static void setValues(EventParamValues message, List<Long> values) {
        // Copies the argument into a new ArrayList and wraps it unmodifiable, so later changes to
        // the caller's list do not show here and the stored list rejects edits.
        message.values = Collections.unmodifiableList(new ArrayList<>(values));
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        return answer(method, DEFAULT_INSTANCE, EventParamValues::new, EventParamValuesBuilder::new);
    }
}
