package app.ads3;

/**
 * Carries no state and serves only as a constructor argument.
 * Declares no fields or methods.
 */
public final class ReservedHolder {}
