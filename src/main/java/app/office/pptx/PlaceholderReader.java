package app.office.pptx;

import org.dom4j.Element;

/** Reads a shape's placeholder (nvSpPr/nvPr/ph): its type and index. */
public class PlaceholderReader {

    private static final PlaceholderReader INSTANCE = new PlaceholderReader();

    public static PlaceholderReader getInstance() {
        return INSTANCE;
    }

    private Element placeholder(Element shape) {
        Element nvSpPr = shape.element("nvSpPr");
        Element nvPr = nvSpPr != null ? nvSpPr.element("nvPr") : null;
        return nvPr != null ? nvPr.element("ph") : null;
    }

    /** The placeholder type, "obj" when the placeholder names none, null for a shape without one. */
    public String getPlaceholderType(Element shape) {
        Element ph = placeholder(shape);
        if (ph == null) {
            return null;
        }
        String type = ph.attributeValue("type");
        return type != null ? type : "obj";
    }

    /** The placeholder index, -1 when there is none. */
    public int getPlaceholderIndex(Element shape) {
        Element ph = placeholder(shape);
        String idx = ph != null ? ph.attributeValue("idx") : null;
        if (idx == null) {
            return -1;
        }
        try {
            return Integer.parseInt(idx);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
