/*
 * Back-reference to the PendingResultTracker, handed to every tracked result.
 */
package api.client;

public final class TrackerHolder {

    public final PendingResultTracker tracker;

    public TrackerHolder(PendingResultTracker pendingResultTracker) {
        this.tracker = pendingResultTracker;
    }
}
