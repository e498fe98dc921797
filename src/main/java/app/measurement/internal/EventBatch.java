/*
 * Collects events into a batch that shares one hour bucket and stays under the flag-configured
 * size and count limits. Each event's timestamp is kept in a parallel list. Callers feed events
 * through tryAdd until it returns false.
 */
package app.measurement.internal;

import app.flags.EventBundle;
import proto.EventWrapper;
import app.service.util.Preconditions;
import java.util.ArrayList;
import java.util.List;

public final class EventBatch {
    public final UploadController client;
    public List events;
    public EventBundle config;
    public List timestamps;
    public long totalHours;

    // Hour bucket of the event's timestamp.
    public static final long hoursOf(EventWrapper event) {
        // For example, 7,200,000 ms gives hour 2; truncating division puts every time within the
        // same hour into one bucket.
        return event.getTimestampMillis() / 1000L / 60L / 60L;
    }

    // Adds the event when it falls into the batch's hour and stays within the configured limits;
    // returns whether the batch can take more events.
    public final boolean tryAdd(long timestamp, EventWrapper event) {
        Preconditions.checkNotNull(event);
        if (this.events == null) {
            this.events = new ArrayList();
        }

        if (this.timestamps == null) {
            this.timestamps = new ArrayList();
        }

        // The first event fixes the batch's hour, and an event from another hour is refused
        // without any change to the batch.
        if (!this.events.isEmpty() && hoursOf((EventWrapper) this.events.get(0)) != hoursOf(event)) {
            return false;
        } else {
            long newTotalHours = this.totalHours + event.getSize();
            this.client.getConfigHelper();
            long maxHours = Math.max(0L, ((Integer)FlagDefinitions.BATCH_TOTAL_LIMIT.get(null)).longValue());
            // An event that brings the size total exactly to the limit is refused as well, and
            // totalHours stays unchanged.
            if (newTotalHours >= maxHours) {
                return false;
            } else {
                this.totalHours = newTotalHours;
                this.events.add(event);
                this.timestamps.add(timestamp);

                this.client.getConfigHelper();
                int maxKeys = Math.max(1, ((Integer)FlagDefinitions.BATCH_COUNT_LIMIT.get(null)).intValue());
                // The count limit is at least 1, so false here means the event was added and the
                // batch is now full.
                return this.events.size() < maxKeys;
            }
        }
    }

    public EventBatch(UploadController client, ConstantsHolder constants) {
        this.client = client;
    }
}
