package app.color;

/**
 * A colour of the office engine: its type (0 is a plain ARGB value) and the value itself, which
 * the callers read and write as color or value.
 */
public class ColorValue {

    private byte colorType;
    private int value;

    public byte getColorType() {
        return colorType;
    }

    public void setColorType(byte colorType) {
        this.colorType = colorType;
    }

    public void setColor(int color) {
        this.value = color;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
