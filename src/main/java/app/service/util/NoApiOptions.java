/*
 * Empty ApiOptionsMarker implementation that carries no option values.
 */
package app.service.util;

public final class NoApiOptions implements ApiOptionsMarker{
}
