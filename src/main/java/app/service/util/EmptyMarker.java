/*
 * Class with no members; it holds no state and defines no behavior.
 */
package app.service.util;

public final class EmptyMarker {}
