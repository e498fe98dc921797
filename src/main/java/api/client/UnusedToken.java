package api.client;

// Marker argument type of the LockedTask constructor.
public final class UnusedToken {}
