/*
 * Reads an ad view's size and ad unit id from XML attributes in the ads namespace, capturing all
 * three values once in the constructor. getAdSizes takes whichever of adSize or adSizes is
 * present, splits it on commas and maps each name either to a predefined AdSize or to a
 * WIDTHxHEIGHT pair. getAdUnitId returns the unit id. Both getters throw IllegalArgumentException
 * for missing or malformed input instead of returning null.
 */
package ads.banner;

import android.content.Context;
import android.util.AttributeSet;

import ads.core.AdSize;

/** Reads an ad view's XML attributes: its size or sizes and its ad unit id. */
public class AdViewAttributes {
    public static final String NAMESPACE = "http://schemas.android.com/apk/lib/com.google.android.gms.ads";

    private final String adSize;
    private final String adSizes;
    private final String adUnitId;

    /**
     * A missing attribute comes back as null; nothing is checked until a getter runs, so
     * construction does not fail on missing attributes.
     */
    public AdViewAttributes(Context context, AttributeSet attrs) {
        this.adSize = attrs.getAttributeValue(NAMESPACE, "adSize");
        this.adSizes = attrs.getAttributeValue(NAMESPACE, "adSizes");
        this.adUnitId = attrs.getAttributeValue(NAMESPACE, "adUnitId");
    }

    /** The sizes named; several only when allowed. Throws for a missing or unknown size. */
    public AdSize[] getAdSizes(boolean allowMultiple) {
        if (adSize != null && adSizes != null) {
            throw new IllegalArgumentException("The adSize and adSizes XML attributes are mutually exclusive.");
        }
        String value = adSize != null ? adSize : adSizes;
        if (value == null) {
            throw new IllegalArgumentException("Required XML attribute \"adSize\" was missing.");
        }
        // The pattern also removes spaces around commas, so "BANNER , LEADERBOARD" gives two
        // names; trim below strips spaces at the start or end of the whole value.
        String[] names = value.split("\\s*,\\s*");
        // A single-size view still accepts the adSizes attribute as long as it names exactly one
        // size.
        if (!allowMultiple && names.length != 1) {
            throw new IllegalArgumentException("The adSize XML attribute takes a single size.");
        }
        AdSize[] sizes = new AdSize[names.length];
        for (int i = 0; i < names.length; i++) {
            sizes[i] = parse(names[i].trim());
        }
        return sizes;
    }

    public String getAdUnitId() {
        if (adUnitId == null) {
            throw new IllegalArgumentException("Required XML attribute \"adUnitId\" was missing.");
        }
        return adUnitId;
    }

    private static AdSize parse(String name) {
        switch (name) {
            case "BANNER":
                return AdSize.BANNER;
            case "FULL_BANNER":
                return AdSize.FULL_BANNER;
            case "LARGE_BANNER":
                return AdSize.LARGE_BANNER;
            case "LEADERBOARD":
                return AdSize.LEADERBOARD;
            case "MEDIUM_RECTANGLE":
                return AdSize.MEDIUM_RECTANGLE;
            case "WIDE_SKYSCRAPER":
                return AdSize.WIDE_SKYSCRAPER;
            case "SMART_BANNER":
                return AdSize.SMART_BANNER;
            case "FLUID":
                return AdSize.FLUID;
            case "SEARCH":
                return AdSize.SEARCH;
            default:
                // "320x50" splits into width 320 and height 50, and "FULL_WIDTHxAUTO_HEIGHT" maps
                // to the two special constants. "320x" splits into one part and a non-number fails
                // in parseInt; both end at the exception below.
                String[] parts = name.split("x");
                if (parts.length == 2) {
                    try {
                        int width = "FULL_WIDTH".equals(parts[0]) ? AdSize.FULL_WIDTH : Integer.parseInt(parts[0]);
                        int height = "AUTO_HEIGHT".equals(parts[1]) ? AdSize.AUTO_HEIGHT : Integer.parseInt(parts[1]);
                        return new AdSize(width, height);
                    } catch (NumberFormatException e) {
                        // falls through to the error below
                    }
                }
                throw new IllegalArgumentException("Could not parse XML attribute \"adSize\": " + name);
        }
    }
}
