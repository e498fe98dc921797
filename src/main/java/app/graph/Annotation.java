/*
 * Adds a visibility flag and an optional ColorValue to Cell; each new instance starts with second
 * set to 1.
 */
package app.graph;

import app.color.ColorValue;

public class Annotation extends Cell {
    public boolean visible;
    public ColorValue paragraph;

    public Annotation() {
        setSecond(1);
    }

    /**
     * Sets paragraph to null, and calling it again does nothing.
     */
    public void clearParagraph() {
        if (paragraph != null) {
            paragraph = null;
        }
    }

    public ColorValue getParagraph() {
        return paragraph;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setParagraph(ColorValue v) {
        paragraph = v;
    }

    public void setVisible(boolean v) {
        visible = v;
    }

}
