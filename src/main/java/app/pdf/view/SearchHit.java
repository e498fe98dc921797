/*
 * Holds one search match: the rectangle found, the page it is on and its hit index, each readable
 * as a public field or through a getter.
 */
package app.pdf.view;

import com.artifex.mupdf.fitz.Rect;

public class SearchHit {

    public Rect rect;
    public int page;
    public int hitIndex;

    public SearchHit(Rect rect, int page, int hitIndex) {
        this.rect = rect;
        this.page = page;
        this.hitIndex = hitIndex;
    }

    public int getHitIndex() {
        return hitIndex;
    }

    public Rect getRect() {
        return rect;
    }

    public int getPage() {
        return page;
    }
}
