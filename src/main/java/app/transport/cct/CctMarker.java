/*
 * Declares an empty final class with no fields or methods.
 */
package app.transport.cct;

public final class CctMarker {
}
