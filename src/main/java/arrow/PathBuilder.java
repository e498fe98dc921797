package arrow;

import android.graphics.Path;

import app.color.ColorValue;
import icon.IconParams;

/**
 * One part of a built autoshape: its outline and either a fill colour or the line style it is
 * stroked with.
 */
public class PathBuilder {

    private Path path;
    private ColorValue color;
    private IconParams.Style style;
    private int styleValue;

    public void setPath(Path path) {
        this.path = path;
    }

    public Path getPath() {
        return path;
    }

    public void setColor(ColorValue color) {
        this.color = color;
    }

    public void setFillColor(ColorValue color) {
        this.color = color;
    }

    public ColorValue getColor() {
        return color;
    }

    public void setStyle(IconParams.Style style) {
        this.style = style;
    }

    public void setPathStyle(IconParams.Style style) {
        this.style = style;
    }

    public IconParams.Style getStyle() {
        return style;
    }

    public void setStyleValue(int styleValue) {
        this.styleValue = styleValue;
    }

    public int getStyleValue() {
        return styleValue;
    }
}
