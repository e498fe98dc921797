// Small replacement for MuPDF (com.artifex.mupdf.fitz), written from the app's calls, backed by PDFBox.
package com.artifex.mupdf.fitz;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;

import java.awt.Graphics2D;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** One page, in points with the origin at the top left of its crop box. */
public class Page {
    final Document doc;
    final int index;
    final PDPage pdPage;

    Page(Document doc, int index, PDPage pdPage) {
        this.doc = doc;
        this.index = index;
        this.pdPage = pdPage;
    }

    public Rect getBounds() {
        PDRectangle box = pdPage.getCropBox();
        int rotation = ((pdPage.getRotation() % 360) + 360) % 360;
        if (rotation == 90 || rotation == 270) {
            return new Rect(0, 0, box.getHeight(), box.getWidth());
        }
        return new Rect(0, 0, box.getWidth(), box.getHeight());
    }

    /**
     * The noAnnotations flag is ignored in this stub, unlike MuPDF, where passing true builds the
     * display list without the page's annotations.
     */
    public DisplayList toDisplayList(boolean noAnnotations) {
        return new DisplayList(this);
    }

    public StructuredText toStructuredText() {
        return new StructuredText(this);
    }

    /** One quad for each line piece of each match, case-insensitive. */
    public Quad[] search(String needle) {
        return toStructuredText().search(needle);
    }

    public Link[] getLinks() {
        List<Link> links = new ArrayList<>();
        synchronized (doc) {
            try {
                PDRectangle crop = pdPage.getCropBox();
                for (PDAnnotation annotation : pdPage.getAnnotations()) {
                    if (!(annotation instanceof PDAnnotationLink)) {
                        continue;
                    }
                    PDAnnotationLink link = (PDAnnotationLink) annotation;
                    PDRectangle r = link.getRectangle();
                    if (r == null) {
                        continue;
                    }
                    Rect bounds = new Rect(r.getLowerLeftX() - crop.getLowerLeftX(), crop.getUpperRightY() - r.getUpperRightY(),
                            r.getUpperRightX() - crop.getLowerLeftX(), crop.getUpperRightY() - r.getLowerLeftY());
                    PDAction action = link.getAction();
                    PDDestination destination = link.getDestination();
                    if (action instanceof PDActionURI) {
                        links.add(new Link(bounds, -1, ((PDActionURI) action).getURI()));
                        continue;
                    }
                    if (action instanceof PDActionGoTo) {
                        destination = ((PDActionGoTo) action).getDestination();
                    }
                    int page = pageOf(destination);
                    if (page >= 0) {
                        links.add(new Link(bounds, page, null));
                    }
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return links.toArray(new Link[0]);
    }

    private int pageOf(PDDestination destination) throws IOException {
        if (destination instanceof PDNamedDestination) {
            destination = doc.opened().getDocumentCatalog().findNamedDestinationPage((PDNamedDestination) destination);
        }
        if (destination instanceof PDPageDestination) {
            PDPageDestination pageDestination = (PDPageDestination) destination;
            if (pageDestination.getPage() != null) {
                return doc.opened().getPages().indexOf(pageDestination.getPage());
            }
            return pageDestination.getPageNumber();
        }
        return -1;
    }

    /** Draws the page through PDFBox, scaled from points; used by AndroidDrawDevice. */
    public void render(Graphics2D graphics, float scaleX, float scaleY) {
        try {
            doc.render(index, graphics, scaleX, scaleY);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Does nothing in this stub, unlike MuPDF, where destroy frees the page's native resources.
     */
    public void destroy() {
    }
}
