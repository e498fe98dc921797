package app.color;

import androidx.core.graphics.ColorUtils;

/**
 * Tints and shades colours the way office themes do: a positive amount moves the luminance toward
 * white by that fraction of what is left, a negative one scales it toward black. Alpha is kept.
 */
public class BlendMode {

    private static final BlendMode INSTANCE = new BlendMode();

    public static BlendMode getInstance() {
        return INSTANCE;
    }

    public static BlendMode getDefault() {
        return INSTANCE;
    }

    public int adjustBrightness(int color, double amount) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        double lum = hsl[2];
        if (amount < 0) {
            lum = lum * (1.0 + amount);
        } else {
            lum = lum * (1.0 - amount) + amount;
        }
        hsl[2] = (float) Math.max(0.0, Math.min(1.0, lum));
        return ColorUtils.setAlphaComponent(ColorUtils.HSLToColor(hsl), color >>> 24);
    }

    public int apply(int color, double amount) {
        return adjustBrightness(color, amount);
    }
}
