package app.flags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The saved state of an audience filter (a ConditionRule's start and end): the filter values and
 * which of them are set, each bit set packed into longs, the latest event time per filter and the
 * values seen per filter. Its schema, like the other messages', is not in the tree.
 */
public final class FilterSnapshot extends GeneratedMessage implements MessageLiteOrBuilder {
    private static final FilterSnapshot DEFAULT_INSTANCE = registered(new FilterSnapshot());
    private List<Long> flagValues = Collections.emptyList();
    private List<Long> flagsSet = Collections.emptyList();
    private List<IntervalConfig> eventTimestamps = Collections.emptyList();
    private List<EventParamValues> eventParams = Collections.emptyList();

    public static FilterSnapshot getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FilterSnapshotBuilder newBuilder() {
        return (FilterSnapshotBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static void setFlagValues(FilterSnapshot snapshot, List<Long> values) {
        snapshot.flagValues = Collections.unmodifiableList(new ArrayList<>(values));
    }

    static void setFlagsSet(FilterSnapshot snapshot, List<Long> values) {
        snapshot.flagsSet = Collections.unmodifiableList(new ArrayList<>(values));
    }

    static void setEventTimestamps(FilterSnapshot snapshot, List<IntervalConfig> values) {
        snapshot.eventTimestamps = Collections.unmodifiableList(new ArrayList<>(values));
    }

    static void setEventParams(FilterSnapshot snapshot, List<EventParamValues> values) {
        snapshot.eventParams = Collections.unmodifiableList(new ArrayList<>(values));
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        return answer(method, DEFAULT_INSTANCE, FilterSnapshot::new, FilterSnapshotBuilder::new);
    }
}
