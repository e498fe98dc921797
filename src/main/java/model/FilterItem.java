package model;

import com.peltatec.freddie.photoeditor.filter.util.ImageFilterTools;

/**
 * One row of the photo editor's filter list: a label and the filter it applies.
 */
public class FilterItem {
    private final int name;
    private final ImageFilterTools.FilterType filterType;

    public FilterItem(int name, ImageFilterTools.FilterType filterType) {
        this.name = name;
        this.filterType = filterType;
    }

    public int getName() {
        return name;
    }

    public ImageFilterTools.FilterType getFilterType() {
        return filterType;
    }
}
