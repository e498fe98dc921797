package app.consent.internal;

/**
 * Supplies instances of {@code T}; the consent component's bindings are handed around as these.
 */
public interface Provider<T> {
    T get();
}
