package app.ads3;

/**
 * Declares no fields or methods.
 */
public final class ReservedHolder {}
