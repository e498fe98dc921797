package ui.shapes;

import app.color.ColorValue;

/** Makes an empty colour of the given type for a shape's shaded faces. */
public final class ColorFactory {

    public static ColorValue create(byte colorType) {
        ColorValue color = new ColorValue();
        color.setColorType(colorType);
        return color;
    }
}
