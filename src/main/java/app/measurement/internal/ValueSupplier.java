/*
 * Yields one value per get call; FlagCache calls it to refresh flags.
 */
package app.measurement.internal;

public interface ValueSupplier<T> {
    T get();
}
