package app.measurement.internal;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The client's local buffer of the events, user properties and conditional properties written
 * while no service takes them: kept in memory, in the order written, up to a bound.
 */
public final class LocalEventBuffer {
    /** Entries past this count are not buffered. */
    public static final int MAX_ENTRIES = 1000;

    public final AppContextHolder2 holder;
    private final List<AbstractSafeParcelable> entries = new ArrayList<>();

    public LocalEventBuffer(AppContextHolder2 holder) {
        this.holder = holder;
    }

    public final boolean writeEvent(EventParcel event) {
        return write(event);
    }

    public final boolean writeUserProperty(UserAttributeParcel property) {
        return write(property);
    }

    public final boolean writeConditionalProperty(ConditionalUserProperty property) {
        return write(property);
    }

    /** True when the entry was buffered; false when the buffer is full. */
    private synchronized boolean write(AbstractSafeParcelable entry) {
        if (entries.size() >= MAX_ENTRIES) {
            holder.getLogger().warn().log("Local buffer full; entry not written", entries.size());
            return false;
        }
        entries.add(entry);
        return true;
    }

    /** Takes up to count entries off the buffer, oldest first. */
    public final synchronized List readEntries(int count) {
        int size = Math.min(count, entries.size());
        List<AbstractSafeParcelable> read = new ArrayList<>(entries.subList(0, size));
        entries.subList(0, size).clear();
        return read;
    }

    /** Drops every buffered entry. */
    public final synchronized void clearBuffer() {
        entries.clear();
    }

    /** Drops the analytics data held here, that is every buffered entry. */
    public final void clearAnalytics() {
        clearBuffer();
    }
}
