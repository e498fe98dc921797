/*
 * Pairs an array of MuPDF hit rectangles with a count. The count is stored as passed and is not
 * checked against rects.length.
 */
package app.pdf.model;

import com.artifex.mupdf.fitz.Rect;

public class PageHits {
    public int count;
    public Rect[] rects;

    public PageHits(Rect[] rects, int count) {
        this.rects = rects;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public Rect[] getRects() {
        return rects;
    }
}
