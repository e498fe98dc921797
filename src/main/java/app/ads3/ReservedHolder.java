package app.ads3;

/**
 * Carries no state and serves only as a constructor argument.
 */
public final class ReservedHolder {}
