/*
 * Pairs a page index with rectangles on that page; the constructor stores the given array itself,
 * without copying.
 */
package app.pdf.view;

import com.artifex.mupdf.fitz.Rect;

public class PageRects {

    public Rect[] rects;
    public int pageIndex;

    public PageRects(Rect[] rects, int pageIndex) {
        this.rects = rects;
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public Rect[] getRects() {
        return rects;
    }
}
