/*
 * Builds FilterSnapshot messages: each setter calls ensureMutable, then hands the list to
 * FilterSnapshot's static setter of the same name, which stores an unmodifiable copy on the
 * builder's instance, and returns the builder so calls can be chained.
 */
package app.flags;

import java.util.List;

/** Builds FilterSnapshot messages. */
public final class FilterSnapshotBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
    public FilterSnapshotBuilder() {
        super(FilterSnapshot.getDefaultInstance());
    }

    /**
     * Because the list is copied, later changes to the caller's list don't reach the message; a
     * null list throws NullPointerException from the copy.
     */
    public final FilterSnapshotBuilder setFlagValues(List values) {
        ensureMutable();
        FilterSnapshot.setFlagValues((FilterSnapshot) instance, values);
        return this;
    }

    public final FilterSnapshotBuilder setFlagsSet(List values) {
        ensureMutable();
        FilterSnapshot.setFlagsSet((FilterSnapshot) instance, values);
        return this;
    }

    public final FilterSnapshotBuilder setEventTimestamps(List values) {
        ensureMutable();
        FilterSnapshot.setEventTimestamps((FilterSnapshot) instance, values);
        return this;
    }

    public final FilterSnapshotBuilder setEventParams(List values) {
        ensureMutable();
        FilterSnapshot.setEventParams((FilterSnapshot) instance, values);
        return this;
    }
}
