/*
 * Reads one slide part's XML into a SlideData object. It reads the showMasterSp flag, then the
 * background, then text styles from placeholder shapes, and finally the shapes themselves, which a
 * ShapeCollector gathers and the ShapeFactory builds. A shared singleton keeps a shape id counter
 * that carries over from one slide to the next until resetShapeId is called, and TextParser reads
 * and advances that counter.
 */
package app.office.pptx;

import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import java.io.InputStream;
import java.util.Iterator;

import app.office.opc.PackagePart;
import app.office.opc.SlideContext;

import app.office.shape.ShapeParser;

import app.office.model.PlaceholderTypes;
import app.office.model.ResourceStore;
import app.office.model.ShapeCollector;
import app.office.model.ShapeFactory;
import app.office.model.GroupContext;
import app.office.model.SlideData;

import render.DrawContext;

public class SlideParser {
    public static SlideParser instance = new SlideParser();
    /**
     * Starts at 1001 and is only advanced by TextParser in parseShapes, so ids keep growing across
     * slides until resetShapeId is called.
     */
    public int shapeId = 1001;

    public static SlideParser getInstance() {
        return instance;
    }

    public void resetShapeId() {
        this.shapeId = 1001;
    }

    /**
     * Returns null when the document has no root element. If cSld or spTree is missing, it returns
     * a SlideData with no background and no shapes.
     */
    public SlideData parseSlide(DrawContext dc, SlideContext slideCon, PackagePart slidePart, ShapeFactory shapeFac, ResourceStore resourceStore, GroupContext parentGroupCon) throws Exception {
        SlideData slideData;
        SAXReader xmlReader = new SAXReader();
        InputStream slideIs = slidePart.getInputStream();
        Element root;
        // The finally block closes the part's stream even when XML parsing throws.
        try {
            root = xmlReader.read(slideIs).getRootElement();
        } finally {
            slideIs.close();
        }
        if (root != null) {
            slideData = new SlideData();
            if (root.attribute("showMasterSp") != null) {
                String showMasterSp = root.attributeValue("showMasterSp");
                // Only the values "0" and "false" turn master shapes off. A missing attribute or
                // any other value, such as "1", leaves SlideData's default as it is.
                if (showMasterSp != null && showMasterSp.length() > 0 && ("0".equals(showMasterSp) || "false".equals(showMasterSp))) {
                    slideData.setShowMasterShapes(false);
                }
            }
            Element cSld = root.element("cSld");
            if (cSld != null) {
                Element spTree = cSld.element("spTree");
                // The background is parsed only when spTree is present, and it comes before the
                // placeholder styles and shapes.
                if (spTree != null) {
                    parseBackground(dc, slideCon, slidePart, resourceStore, slideData, cSld);
                    parseShapes(dc, slidePart, resourceStore, slideData, spTree);
                    ShapeCollector shapeCollector = new ShapeCollector();
                    shapeCollector.setShapeType(1);
                    Iterator<?> it = spTree.elementIterator();
                    while (it.hasNext()) {
                        Element element = (Element) it.next();
                        // Each direct child of spTree goes to ShapeParser with type 1 and both
                        // scale factors set to 1.0f. The shapes gathered into shapeCollector are
                        // built afterwards in a single step.
                        ShapeParser.getInstance().parseShape(dc, slideCon, slidePart, null, resourceStore, slideData, parentGroupCon, shapeCollector, (byte) 1, element, null, 1.0f, 1.0f);
                    }
                    // Shapes are set only when at least one was collected; otherwise the slide's
                    // shapes stay unset.
                    if (shapeCollector.getShapeCount() > 0) {
                        slideData.setShapes(shapeFac.createShapes(shapeCollector));
                    }
                }
            }
        } else {
            slideData = null;
        }
        return slideData;
    }

    public final void parseBackground(DrawContext dc, SlideContext slideCon, PackagePart slidePart, ResourceStore resourceStore, SlideData slideData, Element cSld) throws Exception {
        Element bg = cSld.element("bg");
        if (bg != null) {
            slideData.setBackground(BackgroundParser.getInstance().parseBackground(dc, slideCon, slidePart, resourceStore, bg));
        }
    }

    /**
     * Looks at every direct child of spTree, but only children with a txBody add anything. A
     * shape's text style is filed under its placeholder type, or under its index for indexed
     * types.
     */
    public final void parseShapes(DrawContext dc, PackagePart slidePart, ResourceStore resourceStore, SlideData slideData, Element spTree) {
        Iterator<?> it = spTree.elementIterator();
        while (it.hasNext()) {
            Element spElement = (Element) it.next();
            String phType = PlaceholderReader.getInstance().getPlaceholderType(spElement);
            int phIdx = PlaceholderReader.getInstance().getPlaceholderIndex(spElement);
            Element txBody = spElement.element("txBody");
            if (txBody != null) {
                Element lstStyle = txBody.element("lstStyle");
                // The counter is handed to TextParser before parsing and read back afterwards, so
                // ids TextParser uses are not reused by the next shape or slide.
                TextParser.getInstance().setShapeId(this.shapeId);
                if (!PlaceholderTypes.getInstance().isIndexedType(phType)) {
                    slideData.addPlaceholderByType(phType, TextParser.getInstance().parseTextStyle(dc, resourceStore, spElement, lstStyle));
                } else if (phIdx > 0) {
                    slideData.addPlaceholderByIndex(phIdx, TextParser.getInstance().parseTextStyle(dc, resourceStore, spElement, lstStyle));
                }
                this.shapeId = TextParser.getInstance().getShapeId();
            }
        }
    }
}
