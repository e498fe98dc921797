package api.client;

// Marker argument type of the ClientConnectionCallbacks constructor.
public final class UnusedKey {}
