/*
 * Unchecked exception type that adds no members of its own to RuntimeException.
 */
package app.measurement.internal;

public final class ServiceException extends RuntimeException {
}
