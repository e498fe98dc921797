/*
 * A final class with no members beyond its implicit constructor.
 */
package app.transport.marker;

public final class TransportMarker {
}
