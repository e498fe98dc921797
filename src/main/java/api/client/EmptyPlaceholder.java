/*
 * Memberless class; PendingResultCleaner's constructor accepts one and ignores it.
 */
package api.client;

public final class EmptyPlaceholder {}
