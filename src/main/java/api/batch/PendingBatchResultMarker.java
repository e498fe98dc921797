package api.batch;

/**
 * Carries no state; PendingBatchResult takes one (the builder passes null) and ignores it.
 */
public final class PendingBatchResultMarker {}
