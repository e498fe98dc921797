package util.marker;

/**
 * 空标识类.
 */
public final class EmptyMarker {
}
