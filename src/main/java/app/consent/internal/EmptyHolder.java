/*
 * Declares an empty public final class with no members of its own.
 */
package app.consent.internal;

public final class EmptyHolder {
}
