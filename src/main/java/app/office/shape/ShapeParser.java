/*
 * A shared instance sorts one shape-tree element by its local name. A shape, picture, group,
 * graphic frame or connector element goes to the collector as it stands, and any other element is
 * passed over.
 */
package app.office.shape;

import org.dom4j.Element;

import app.office.model.GroupContext;
import app.office.model.ResourceStore;
import app.office.model.ShapeCollector;
import app.office.model.SlideData;
import app.office.opc.PackagePart;
import app.office.opc.SlideContext;
import render.DrawContext;

/** Reads one element of a slide's shape tree: shapes, pictures, groups, frames and connectors are gathered. */
public class ShapeParser {

    private static final ShapeParser INSTANCE = new ShapeParser();

    public static ShapeParser getInstance() {
        return INSTANCE;
    }

    public void parseShape(DrawContext dc, SlideContext slideContext, PackagePart part, Object master,
                           ResourceStore resources, SlideData slideData, GroupContext group,
                           ShapeCollector collector, byte kind, Element element, Object parent,
                           float scaleX, float scaleY) {
        // The match is on the local name alone, without namespace, and the element's children are
        // not read here.
        switch (element.getName()) {
            case "sp":
            case "pic":
            case "grpSp":
            case "graphicFrame":
            case "cxnSp":
                collector.addShape(element);
                break;
            default:
                break;
        }
    }
}
