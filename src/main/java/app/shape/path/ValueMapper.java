/*
 * Stores in target the blend mode's result for source's value and the threshold.
 */
package app.shape.path;

import app.color.BlendMode;
import app.color.ColorValue;

public final class ValueMapper {
    public static void mapValue(ColorValue source, BlendMode mode, double threshold, ColorValue target) {
        target.setValue(mode.apply(source.getValue(), threshold));
    }
}
