/*
 * Accumulates shape elements in the order addShape is called, beside a shape type set on its own;
 * getShapes returns the live list, so a caller holding it sees later additions.
 */
package app.office.model;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/** Gathers the shape elements of a slide's shape tree. */
public class ShapeCollector {

    private final List<Element> shapes = new ArrayList<>();
    private int shapeType;

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    public int getShapeType() {
        return shapeType;
    }

    public void addShape(Element shape) {
        shapes.add(shape);
    }

    public List<Element> getShapes() {
        return shapes;
    }

    public int getShapeCount() {
        return shapes.size();
    }
}
