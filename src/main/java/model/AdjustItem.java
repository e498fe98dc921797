package model;

import com.peltatec.freddie.photoeditor.filter.util.ImageFilterTools;

/**
 * One row of the photo editor's adjust list: an icon, a label and the adjustment it applies.
 */
public class AdjustItem {
    private final int iconRes;
    private final int name;
    private final ImageFilterTools.AdjustFilterType type;

    public AdjustItem(int iconRes, int name, ImageFilterTools.AdjustFilterType type) {
        this.iconRes = iconRes;
        this.name = name;
        this.type = type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getName() {
        return name;
    }

    public ImageFilterTools.AdjustFilterType getType() {
        return type;
    }
}
