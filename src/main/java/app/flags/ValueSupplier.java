/*
 * Declares a single no-argument get that returns an Object for callers to cast.
 */
package app.flags;

public interface ValueSupplier {
    Object get();
}
