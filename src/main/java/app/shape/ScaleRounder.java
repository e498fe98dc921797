/*
 * Scales a boxed value and rounds to the nearest int; a null value throws on unboxing.
 */
package app.shape;

public final class ScaleRounder {
    public static int scaleRound(Float value, float scale) {
        return Math.round(value * scale);
    }
}
