/*
 * Final class with no members, holding no state or behavior.
 */
package api.batch;

public final class BatchEmptyMarker {
}
