/*
 * Describes a rectangle that refers to a text index, an image index, both or neither, as chosen by
 * kind. The kind decides which index is kept: the setters ignore, and the getters answer -1 for,
 * an index the kind does not carry, so setKind must come before setTextIndex or setImageIndex.
 */
package viewport;

import android.graphics.Rect;

public class PageRegion {
    public static final short KIND_IMAGE = 2;
    public static final short KIND_NONE = 0;
    public static final short KIND_TEXT = 1;
    public static final short KIND_TEXT_IMAGE = 3;
    public Rect bounds;
    public short kind = 0;
    public int imageIndex;
    public int textIndex;

    public PageRegion() {
    }

    public void setTextIndex(int textIndex) {
        if (this.kind == 1 || this.kind == 3) {
            this.textIndex = textIndex;
        }
    }

    @Override
    public PageRegion clone() {
        // Copies the rectangle, so changing the clone's bounds leaves this region's bounds alone.
        return new PageRegion(this.kind, new Rect(this.bounds), this.textIndex, this.imageIndex);
    }

    public int getImageIndex() {
        if (this.kind == 2 || this.kind == 3) {
            return this.imageIndex;
        }
        return -1;
    }

    public Rect getBounds() {
        return this.bounds;
    }

    public int getKind() {
        return this.kind;
    }

    public int getTextIndex() {
        if (this.kind == 1 || this.kind == 3) {
            return this.textIndex;
        }
        return -1;
    }

    public void setImageIndex(int imageIndex) {
        if (this.kind == 2 || this.kind == 3) {
            this.imageIndex = imageIndex;
        }
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public void setKind(short kind) {
        this.kind = kind;
    }

    public void release() {
    }

    /**
     * Stores only the indexes the kind carries; the others stay 0, and kind 0 stores neither.
     */
    public PageRegion(short kind, Rect bounds, int textIndex, int imageIndex) {
        this.kind = kind;
        this.bounds = bounds;
        if (kind == 1) {
            this.textIndex = textIndex;
        } else if (kind == 2) {
            this.imageIndex = imageIndex;
        } else if (kind == 3) {
            this.textIndex = textIndex;
            this.imageIndex = imageIndex;
        }
    }
}
