/*
 * Builds the item lists for the adjust and filter choices: each adjust item pairs an icon, a label
 * and an adjust type, and each filter item pairs a label with a filter type. Both methods allocate
 * a new list on every call, so a caller can change its list without affecting another. The order
 * of add calls is the display order.
 */
package app.util;

import com.peltatec.freddie.photoeditor.R;
import com.peltatec.freddie.photoeditor.filter.util.ImageFilterTools;

import java.util.ArrayList;

import model.FilterItem;
import model.AdjustItem;

public class FilterDataProvider {
    /**
     * Returns eleven items; an item's place in the list is its index, so adding an entry above
     * another shifts the index of every entry after it.
     */
    public static ArrayList<AdjustItem> createAdjustItems() {
        ArrayList<AdjustItem> items = new ArrayList<>();
        // Reset takes index 0, ahead of the ten single adjustments from brightness to sharpness.
        items.add(new AdjustItem(R.drawable.pe_icon_reset, R.string.reset, ImageFilterTools.AdjustFilterType.RESET));
        items.add(new AdjustItem(R.drawable.pe_icon_option_brightness, R.string.brightness, ImageFilterTools.AdjustFilterType.BRIGHTNESS));
        items.add(new AdjustItem(R.drawable.pe_icon_option_contrast, R.string.contrast, ImageFilterTools.AdjustFilterType.CONTRAST));
        items.add(new AdjustItem(R.drawable.pe_icon_option_saturation, R.string.saturation, ImageFilterTools.AdjustFilterType.SATURATION));
        items.add(new AdjustItem(R.drawable.pe_icon_option_clarity, R.string.clarity, ImageFilterTools.AdjustFilterType.CLARITY));
        items.add(new AdjustItem(R.drawable.pe_icon_option_shadow, R.string.shadows, ImageFilterTools.AdjustFilterType.SHADOWS));
        items.add(new AdjustItem(R.drawable.pe_icon_option_highlight, R.string.highlights, ImageFilterTools.AdjustFilterType.HIGHTLIGHTS));
        items.add(new AdjustItem(R.drawable.pe_icon_option_exposure, R.string.exposure, ImageFilterTools.AdjustFilterType.EXPOSURE));
        items.add(new AdjustItem(R.drawable.pe_icon_option_gamma, R.string.gamma, ImageFilterTools.AdjustFilterType.GAMMA));
        items.add(new AdjustItem(R.drawable.pe_icon_option_tempature, R.string.temperature, ImageFilterTools.AdjustFilterType.TEMPERATURE));
        items.add(new AdjustItem(R.drawable.pe_icon_option_sharpness, R.string.sharpness, ImageFilterTools.AdjustFilterType.SHARPNESS));
        return items;
    }

    public static ArrayList<FilterItem> createFilterItems() {
        // Returns twenty items with no icon, unlike the adjust items: the none entry first, then
        // the named photo filters, then sketch, contrast, inkwell and grayscale last, at index 19.
        ArrayList<FilterItem> items = new ArrayList<>();
        items.add(new FilterItem(R.string.none, ImageFilterTools.FilterType.I_1977));
        items.add(new FilterItem(R.string.filter_1977, ImageFilterTools.FilterType.I_1977));
        items.add(new FilterItem(R.string.filter_amaro, ImageFilterTools.FilterType.I_AMARO));
        items.add(new FilterItem(R.string.filter_brannan, ImageFilterTools.FilterType.I_BRANNAN));
        items.add(new FilterItem(R.string.filter_early_bird, ImageFilterTools.FilterType.I_EARLYBIRD));
        items.add(new FilterItem(R.string.filter_hefe, ImageFilterTools.FilterType.I_HEFE));
        items.add(new FilterItem(R.string.filter_hudson, ImageFilterTools.FilterType.I_HUDSON));
        items.add(new FilterItem(R.string.filter_lomo, ImageFilterTools.FilterType.I_LOMO));
        items.add(new FilterItem(R.string.filter_lord_kelvin, ImageFilterTools.FilterType.I_LORDKELVIN));
        items.add(new FilterItem(R.string.filter_nashville, ImageFilterTools.FilterType.I_NASHVILLE));
        items.add(new FilterItem(R.string.filter_sierra, ImageFilterTools.FilterType.I_SIERRA));
        items.add(new FilterItem(R.string.filter_sutro, ImageFilterTools.FilterType.I_SUTRO));
        items.add(new FilterItem(R.string.filter_toaster, ImageFilterTools.FilterType.I_TOASTER));
        items.add(new FilterItem(R.string.filter_valencia, ImageFilterTools.FilterType.I_VALENCIA));
        items.add(new FilterItem(R.string.filter_walden, ImageFilterTools.FilterType.I_WALDEN));
        items.add(new FilterItem(R.string.filter_xproii, ImageFilterTools.FilterType.I_XPROII));
        items.add(new FilterItem(R.string.filter_sketch, ImageFilterTools.FilterType.SKETCH));
        items.add(new FilterItem(R.string.filter_constrast, ImageFilterTools.FilterType.CONTRAST));
        items.add(new FilterItem(R.string.filter_inkwell, ImageFilterTools.FilterType.I_INKWELL));
        items.add(new FilterItem(R.string.filter_grayscale, ImageFilterTools.FilterType.GRAYSCALE));
        return items;
    }

}
