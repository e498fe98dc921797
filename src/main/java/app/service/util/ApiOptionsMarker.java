/*
 * Empty marker interface that NoApiOptions implements and that TaskResultCallback stores as its
 * options.
 */
package app.service.util;

public interface ApiOptionsMarker {
}
