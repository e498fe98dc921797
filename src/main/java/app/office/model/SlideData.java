/*
 * Holds what a slide parse produces: the setters and add methods fill public fields that callers
 * may also read directly. Placeholder text styles sit in two maps, keyed by type and by index;
 * adding a key again replaces its earlier element.
 */
package app.office.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;

/** A parsed slide: its shapes, background, placeholder text styles and whether master shapes show. */
public class SlideData {

    /**
     * Starts true, so master shapes show unless a parse sets it to false.
     */
    public boolean showMasterShapes = true;
    public List<Element> shapes;
    public Element background;
    public final Map<String, Element> placeholdersByType = new HashMap<>();
    public final Map<Integer, Element> placeholdersByIndex = new HashMap<>();

    public void setShowMasterShapes(boolean showMasterShapes) {
        this.showMasterShapes = showMasterShapes;
    }

    public void setShapes(List<Element> shapes) {
        this.shapes = shapes;
    }

    public void setBackground(Element background) {
        this.background = background;
    }

    public void addPlaceholderByType(String type, Element textStyle) {
        placeholdersByType.put(type, textStyle);
    }

    public void addPlaceholderByIndex(int index, Element textStyle) {
        placeholdersByIndex.put(index, textStyle);
    }
}
