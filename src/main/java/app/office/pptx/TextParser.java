package app.office.pptx;

import org.dom4j.Element;

import app.office.model.ResourceStore;
import render.DrawContext;

/** Reads the text of slide shapes; shape ids count on from the one set. */
public class TextParser {

    private static final TextParser INSTANCE = new TextParser();

    private int shapeId;

    public static TextParser getInstance() {
        return INSTANCE;
    }

    public void setShapeId(int shapeId) {
        this.shapeId = shapeId;
    }

    public int getShapeId() {
        return shapeId;
    }

    /** The list styles a placeholder's text uses: its own lstStyle, numbered with the next shape id. */
    public Element parseTextStyle(DrawContext dc, ResourceStore resources, Element shape, Element listStyle) {
        shapeId++;
        return listStyle;
    }
}
