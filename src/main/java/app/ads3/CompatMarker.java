/*
 * An empty type with no fields or methods.
 */
package app.ads3;

public final class CompatMarker {}
