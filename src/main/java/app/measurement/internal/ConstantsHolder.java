/*
 * Declares an empty final class that has no fields or methods.
 */
package app.measurement.internal;

public final class ConstantsHolder {
}
