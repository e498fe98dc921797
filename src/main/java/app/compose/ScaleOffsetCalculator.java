/*
 * Adds offset to FloatUnit.hash(scale) and multiplies by base; int overflow wraps silently.
 */
package app.compose;

import util.marker.FloatUnit;

public final class ScaleOffsetCalculator {
    public static int scaleAndOffset(float scale, int offset, int base) {
        return (FloatUnit.hash(scale) + offset) * base;
    }
}
