/*
 * Pairs a page bitmap with its links; merge joins two results left-to-right via BitmapUtils, and
 * two empty() results merge into another all-null one.
 */
package app.pdf.view;

import android.graphics.Bitmap;

import com.artifex.mupdf.fitz.Link;

public class PageRenderResult {
    public final Bitmap bitmap;
    public final Link[] links;

    public PageRenderResult(Bitmap bitmap, Link[] links) {
        this.bitmap = bitmap;
        this.links = links;
    }

    static public PageRenderResult empty() {
        return new PageRenderResult(null, null);
    }

    static public PageRenderResult merge(PageRenderResult left, PageRenderResult right) {
        return new PageRenderResult(BitmapUtils.joinBitmaps(left.bitmap, right.bitmap), BitmapUtils.concatArrays(left.links, right.links));
    }
}
