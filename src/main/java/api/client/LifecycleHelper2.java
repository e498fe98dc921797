package api.client;

/**
 * Carries no state; ClientConnectionCallbacks2 takes one and ignores it.
 */
public final class LifecycleHelper2 {}
