/*
 * An empty final class with no fields or methods, so it holds no state.
 */
package app.consent.internal;

public final class Placeholder {
}
