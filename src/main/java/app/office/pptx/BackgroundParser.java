/*
 * Used through its one shared instance, it returns a single child of the given background element,
 * preferring bgPr over bgRef.
 */
package app.office.pptx;

import org.dom4j.Element;

import app.office.model.ResourceStore;
import app.office.opc.PackagePart;
import app.office.opc.SlideContext;
import render.DrawContext;

/** Reads a slide's background: its properties (bgPr) or its theme reference (bgRef). */
public class BackgroundParser {

    private static final BackgroundParser INSTANCE = new BackgroundParser();

    public static BackgroundParser getInstance() {
        return INSTANCE;
    }

    public Element parseBackground(DrawContext dc, SlideContext slideContext, PackagePart part,
                                   ResourceStore resources, Element bg) {
        Element properties = bg.element("bgPr");
        // When bgPr is present, bgRef is not consulted; with neither child the result is null.
        return properties != null ? properties : bg.element("bgRef");
    }
}
