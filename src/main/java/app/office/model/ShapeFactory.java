package app.office.model;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/** Turns the gathered shape elements of a slide into the slide's shape list. */
public class ShapeFactory {

    public List<Element> createShapes(ShapeCollector collector) {
        return new ArrayList<>(collector.getShapes());
    }
}
