/*
 * Describes one rendered region of a page: its bitmap, bounds, whether it is a thumbnail, and a
 * generation number that setGeneration can change later.
 */
package app.pdf.model;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class PageTile {
    public Bitmap bitmap;
    public RectF bounds;
    public int generation;
    public int page;
    public boolean thumbnail;

    public PageTile(int page, Bitmap bitmap, RectF bounds, boolean thumbnail, int generation) {
        this.page = page;
        this.bitmap = bitmap;
        this.bounds = bounds;
        this.thumbnail = thumbnail;
        this.generation = generation;
    }

    public int getGeneration() {
        return generation;
    }

    public int getPage() {
        return page;
    }

    public RectF getBounds() {
        return bounds;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setGeneration(int generation) {
        this.generation = generation;
    }

    public boolean isThumbnail() {
        return thumbnail;
    }

    /**
     * Equality uses only the page number and an exact float match on the four bounds edges. The
     * bitmap, thumbnail flag and generation are ignored, so a page 3 tile with bounds (0, 0, 0.5,
     * 0.5) at generation 1 equals one at generation 4, even if only one is a thumbnail.
     */
    @Override
    public boolean equals(Object objTemp) {
        if (!(objTemp instanceof PageTile)) {
            return false;
        }
        PageTile tmpPageTile = (PageTile) objTemp;
        return tmpPageTile.getPage() == this.page && tmpPageTile.getBounds().left == this.bounds.left && tmpPageTile.getBounds().right == this.bounds.right && tmpPageTile.getBounds().top == this.bounds.top && tmpPageTile.getBounds().bottom == this.bounds.bottom;
    }
}
