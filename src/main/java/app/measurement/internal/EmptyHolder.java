/*
 * An empty final class that declares no fields or methods.
 */
package app.measurement.internal;

public final class EmptyHolder {}
