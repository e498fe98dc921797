package colors;

/** A character colour: an RGB value, or the default (automatic) colour. */
public class RgbColor implements Cloneable {

    private final int rgb;
    private final boolean defaultColor;

    /** The default colour. */
    public RgbColor() {
        this.rgb = 0;
        this.defaultColor = true;
    }

    public RgbColor(int rgb) {
        this.rgb = rgb;
        this.defaultColor = false;
    }

    public boolean isDefaultColor() {
        return defaultColor;
    }

    public int getRgbValue() {
        return rgb;
    }

    @Override
    public RgbColor clone() {
        return defaultColor ? new RgbColor() : new RgbColor(rgb);
    }
}
