/*
 * Memberless class; ConnectionStateUpdater's constructor accepts one and ignores it.
 */
package api.client;

public final class EmptyHandle {}
