// Small replacement for MuPDF (com.artifex.mupdf.fitz), written from the app's calls, backed by PDFBox.
package com.artifex.mupdf.fitz;

public class Link {
    public Rect bounds;
    /** Target page for a link inside the document, -1 otherwise. */
    public int page;
    /** Target of an external link, null for a link inside the document. */
    public String uri;

    public Link(Rect bounds, int page, String uri) {
        this.bounds = bounds;
        this.page = page;
        this.uri = uri;
    }
}
