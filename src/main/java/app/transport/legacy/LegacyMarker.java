/*
 * Empty final class; it holds no state and no behavior.
 */
package app.transport.legacy;

public final class LegacyMarker {
}
