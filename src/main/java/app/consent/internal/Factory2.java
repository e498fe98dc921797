/*
 * Narrows Provider to an interface whose get returns a value of type T.
 */
package app.consent.internal;

public interface Factory2<T> extends Provider<T> {
    T get();
}
