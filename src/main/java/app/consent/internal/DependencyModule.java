/*
 * Empty final class with no fields or methods, carrying no state.
 */
package app.consent.internal;

public final class DependencyModule {
}
