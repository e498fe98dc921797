/*
 * Holds a MuPDF link together with its Rect and four float edges, which the constructor takes as
 * separate arguments. PdfViewCallbacks.dispatchLink passes it to the link handler.
 */
package app.pdf.model;

import com.artifex.mupdf.fitz.Link;
import com.artifex.mupdf.fitz.Rect;

public class LinkInfo {
    public float bottom;
    public Link link;
    public float left;
    public Rect rect;
    public float right;
    public float top;

    /**
     * The four edges are stored as given and are not derived from rect or checked against it.
     */
    public LinkInfo(float left, float top, float right, float bottom, Rect rect, Link link) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.rect = rect;
        this.link = link;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }

    public Link getLink() {
        return link;
    }

    public Rect getRect() {
        return rect;
    }

    public float getTop() {
        return top;
    }

    public float getLeft() {
        return left;
    }
}
