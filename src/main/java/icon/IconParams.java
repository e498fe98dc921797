package icon;

import app.color.ColorValue;

/**
 * What an office autoshape is drawn from: its preset type (MS-ODRAW numbering), its adjust values,
 * whether those use the new (fractional) format, its fill colour, its line style and whether its
 * outline is stroked. The shape builders read it under several names; each pair below reads the
 * same field.
 */
public class IconParams {

    /** The line style of a shape's outline; its value is the style number of the document. */
    public static class Style {
        private final int value;

        public Style(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final int shapeType;
    private final Float[] values;
    private final boolean newAdjustFormat;
    private final ColorValue fillColor;
    private final Style style;
    private boolean stroke;

    public IconParams(int shapeType, Float[] values, boolean newAdjustFormat, ColorValue fillColor,
                      Style style, boolean stroke) {
        this.shapeType = shapeType;
        this.values = values;
        this.newAdjustFormat = newAdjustFormat;
        this.fillColor = fillColor;
        this.style = style;
        this.stroke = stroke;
    }

    public int getShapeType() {
        return shapeType;
    }

    public int getShapeId() {
        return shapeType;
    }

    public boolean hasShapeType() {
        return shapeType > 0;
    }

    public Float[] getValues() {
        return values;
    }

    public Float[] getAdjustValues() {
        return values;
    }

    public Float[] getExtraParams() {
        return values;
    }

    public boolean isRelative() {
        return newAdjustFormat;
    }

    public boolean isNewAdjustFormat() {
        return newAdjustFormat;
    }

    public ColorValue getColor() {
        return fillColor;
    }

    public ColorValue getFillColor() {
        return fillColor;
    }

    public Style getStyle() {
        return style;
    }

    public Style getPathStyle() {
        return style;
    }

    public boolean hasStyle() {
        return style != null;
    }

    public boolean isStroked() {
        return stroke;
    }

    public boolean isStroke() {
        return stroke;
    }

    public void setStroke(boolean stroke) {
        this.stroke = stroke;
    }
}
