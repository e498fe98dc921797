/*
 * Records one match rectangle with its page and an index, each stored exactly as given.
 */
package app.pdf.model;

import com.artifex.mupdf.fitz.Rect;

public class SearchResult {
    public int index;
    public int page;
    public Rect rect;

    public SearchResult(Rect rect, int page, int index) {
        this.rect = rect;
        this.page = page;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public Rect getRect() {
        return rect;
    }

    public int getPage() {
        return page;
    }
}
