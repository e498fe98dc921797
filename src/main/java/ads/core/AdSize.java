/*
 * Describes an ad slot by width, height and a description string, using negative sentinels: width
 * -1 is full width, width -3 with height -4 is fluid, and height -2 is auto height. Fixed sizes
 * are shared static constants. The static factories build adaptive or inline sizes with height 0
 * and keep a separate max height and flag. When the b60 height lookup yields -1, they return the
 * shared INVALID instead. The pixel getters turn dp values into pixels for a Context, with a
 * separate path for each sentinel. Identity rests on width, height and description only.
 */
package ads.core;

import Annotations.NonNull;
import Annotations.Nullable2;

import android.content.Context;
import android.os.Parcelable;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.o00oO0o_2;
import androidx.fragment.app.OooOO0_2;

import com.google.android.gms.internal.ads.b60;
import com.google.android.gms.internal.ads.i60;

import ads.banner.AdSizeParcel;
import ads.banner.AdsInitHelper;

public final class AdSize {

    /**
     * Width sentinel accepted by the constructor; isFullWidth tests for it, and getWidthInPixels
     * answers it with the display width in pixels.
     */
    public static final int FULL_WIDTH = -1;

    /**
     * Height sentinel; getHeightInPixels sends -2 to AdSizeParcel.getAutoHeightPixels instead of a
     * dp conversion.
     */
    public static final int AUTO_HEIGHT = -2;

    @NonNull
    public static final AdSize BANNER = new AdSize(320, 50, "320x50_mb");

    @NonNull
    public static final AdSize FULL_BANNER = new AdSize(468, 60, "468x60_as");


    @NonNull
    public static final AdSize LARGE_BANNER = new AdSize(320, 100, "320x100_as");


    @NonNull
    public static final AdSize LEADERBOARD = new AdSize(728, 90, "728x90_as");


    @NonNull
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, "300x250_as");


    @NonNull
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600, "160x600_as");

    @Deprecated
    @NonNull
    public static final AdSize SMART_BANNER = new AdSize(-1, -2, "smart_banner");

    /**
     * Width -3 with height -4 is the only pair for which isFluid is true; both pixel getters
     * return -1 for it.
     */
    @NonNull
    public static final AdSize FLUID = new AdSize(-3, -4, "fluid");

    @NonNull
    public static final AdSize INVALID = new AdSize(0, 0, "invalid");

    @NonNull
    public static final AdSize SMALL_BANNER = new AdSize(50, 50, "50x50_mb");

    /**
     * Shares width -3 with FLUID but has height 0, so isFluid is false and getHeightInPixels
     * converts the 0 through b60.OooOoo0.
     */
    @NonNull
    public static final AdSize SEARCH = new AdSize(-3, 0, "search_v2");

    public final int height;

    public final int width;

    public final String description;

    public AdSize(int width, int height) {
        // Builds the description from "FULL" or the width, "x", "AUTO" or the height, and "_as"
        // through OooOO0_2.OooO00o, so sentinel sizes get readable labels; validation happens in
        // the three-argument constructor.
        this(width, height, OooOO0_2.OooO00o(width == -1 ? "FULL" : String.valueOf(width), "x", height == -2 ? "AUTO" : String.valueOf(height), "_as"));
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public boolean isAutoHeight() {
        return this.height == -2;
    }

    public boolean isFullWidth() {
        return this.width == -1;
    }

    public boolean isFluid() {
        return this.width == -3 && this.height == -4;
    }


    @NonNull
    public static AdSize getLandscapeAdaptiveBannerAdSize(@NonNull Context context, int adWidth) {
        return AdSize.fromWidthAndAdaptiveHeight(adWidth, b60.OooO0o0(context, 2));
    }


    @NonNull
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(@NonNull Context context, int adWidth) {
        // The result of b60.OooO0oO is used as returned, with the 50 and 0 arguments passed
        // straight through; only the anchored flag is set here.
        AdSize adSize = b60.OooO0oO(context, adWidth, 50, 0);
        adSize.isAnchored = true;
        return adSize;
    }


    @NonNull
    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(@NonNull Context context, int adWidth) {
        int adaptiveBannerHeight = b60.OooO0o0(context, 0);
        // A -1 from the lookup means no usable height, so the shared INVALID is returned and no
        // flags are set on it.
        if (adaptiveBannerHeight == -1) {
            return AdSize.INVALID;
        }
        AdSize renderData = new AdSize(adWidth, 0);
        renderData.inlineMaxHeight = adaptiveBannerHeight;
        renderData.isInline = true;
        return renderData;
    }


    @NonNull
    public static AdSize getCurrentOrientationAdaptiveBannerAdSize(@NonNull Context context, int adWidth) {
        return AdSize.fromWidthAndAdaptiveHeight(adWidth, b60.OooO0o0(context, 0));
    }


    @NonNull
    public static AdSize getInlineAdaptiveBannerAdSize(int adWidth, int maxAdHeight) {
        AdSize adSize = new AdSize(adWidth, 0);
        adSize.inlineMaxHeight = maxAdHeight;
        adSize.isInline = true;
        // Values under 32 only log a warning through i60.OooO0oO; the size is still returned with
        // that max height.
        if (maxAdHeight < 32) {
            i60.OooO0oO("The maximum height set for the inline adaptive ad size was " + maxAdHeight + " dp, which is below the minimum recommended value of 32 dp.");
        }
        return adSize;
    }


    @NonNull
    public static AdSize getLandscapeAnchoredAdaptiveBannerAdSize(@NonNull Context context, int adWidth) {
        AdSize anchoredSize = b60.OooO0oO(context, adWidth, 50, 2);

        anchoredSize.isAnchored = true;
        return anchoredSize;
    }


    @NonNull
    public static AdSize getLandscapeInlineAdaptiveBannerAdSize(@NonNull Context context, int adWidth) {
        int orientationConstrainedHeight = b60.OooO0o0(context, 2);
        AdSize renderData = new AdSize(adWidth, 0);
        // The same -1 rule as the other inline factories applies; in that case the AdSize built
        // just above is dropped.
        if (orientationConstrainedHeight == -1) {
            return AdSize.INVALID;
        }
        renderData.inlineMaxHeight = orientationConstrainedHeight;
        renderData.isInline = true;
        return renderData;
    }


    @NonNull
    public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(@NonNull Context context, int adWidth) {
        AdSize anchoredSize = b60.OooO0oO(context, adWidth, 50, 1);
        anchoredSize.isAnchored = true;
        return anchoredSize;
    }


    @NonNull
    public static AdSize getPortraitInlineAdaptiveBannerAdSize(@NonNull Context context, int adWidth) {
        int height = b60.OooO0o0(context, 1);
        AdSize renderData = new AdSize(adWidth, 0);
        if (height == -1) {
            return AdSize.INVALID;
        }
        renderData.inlineMaxHeight = height;
        renderData.isInline = true;
        return renderData;
    }


    @NonNull
    public static AdSize getPortraitAdaptiveBannerAdSize(@NonNull Context context, int adWidth) {
        return AdSize.fromWidthAndAdaptiveHeight(adWidth, b60.OooO0o0(context, 1));
    }


    @Override
    public boolean equals(@Nullable2 Object o) {
        if (o == null) {
            return false;
        }
        if(o == this) return true;
        if(!(o instanceof AdSize)) return false;
        AdSize adSize = (AdSize) o;
        // Adaptive, inline and anchored fields are not compared. Two sizes with equal width,
        // height and description are therefore equal even if their max heights differ.
        return this.width == adSize.width && this.height == adSize.height && this.description.equals(adSize.description);
    }


    public int getHeightInPixels(@NonNull Context context) {
        // Heights -3 and -4 have no pixel value and yield -1, and -2 uses the display metrics. Any
        // other height, including 0, is converted by b60.OooOoo0 after
        // AdsInitHelper.ensureInitialized has run.
        if (this.height != -4 && this.height != -3) {
            if (this.height != -2) {
                AdsInitHelper.ensureInitialized();
                return b60.OooOoo0(context, this.height);
            }
            return AdSizeParcel.getAutoHeightPixels(context.getResources().getDisplayMetrics());
        }
        return -1;
    }


    public int getWidthInPixels(@NonNull Context context) {
        // Width -3 yields -1 and width -1 yields the screen's widthPixels; other widths follow the
        // same initialize-then-convert path as heights.
        if (this.width != -3) {
            if (this.width != -1) {
                AdsInitHelper.ensureInitialized();
                return b60.OooOoo0(context, this.width);
            }
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Reading CREATOR makes sure AdSizeParcel is initialized.
            Parcelable.Creator<AdSizeParcel> creator = AdSizeParcel.CREATOR;
            return displayMetrics.widthPixels;
        }
        return -1;
    }


    @Override
    public int hashCode() {

        // Hashing only the description stays consistent with equals, since equal sizes always
        // share a description.
        return description.hashCode();
    }


    @Override
    @NonNull
    public String toString() {

        return this.description;
    }


    public AdSize(int width, int height, String description) {
        // Negative values are allowed only as sentinels: width -1 or -3, height -2 or -4. For
        // example, new AdSize(-5, 50) or new AdSize(320, -1) throws IllegalArgumentException,
        // while 0 passes.
        if (width < 0 && width != -1 && width != -3) {
            throw new IllegalArgumentException(o00oO0o_2.OooO00o("Invalid width for AdSize: ", width));
        }
        if (height < 0 && height != -2 && height != -4) {
            throw new IllegalArgumentException(o00oO0o_2.OooO00o("Invalid height for AdSize: ", height));
        }
        this.width = width;
        this.height = height;
        this.description = description;
    }

    public final int getAdaptiveMaxHeight() {
        return this.adaptiveMaxHeight;
    }

    public final int getInlineMaxHeight() {
        return this.inlineMaxHeight;
    }

    public final boolean isAnchoredFlag() {
        return this.isAnchored;
    }



    /**
     * These public fields are mutable even on the shared static constants, so setting them on
     * BANNER or INVALID changes the value seen by every holder of that instance.
     */
    public boolean isAnchored;
    /**
     * Upper bound in dp for inline sizes; AdSizeSelector reads it when matching candidate heights.
     */
    public int inlineMaxHeight;

    /**
     * Upper bound in dp for adaptive sizes; AdSizeSelector rejects candidate heights above it.
     */
    public int adaptiveMaxHeight;

    public boolean isAdaptive;
    public boolean isInline;

    public final void setAdaptiveMaxHeight(int adaptiveMaxHeight) {
        this.adaptiveMaxHeight = adaptiveMaxHeight;
    }

    public final void setInlineMaxHeight(int inlineMaxHeight) {
        this.inlineMaxHeight = inlineMaxHeight;
    }

    public final void setInline(boolean inline) {
        AdSize.this.isInline = inline;
    }

    public final void setAdaptive(boolean adaptive) {
        AdSize.this.isAdaptive = adaptive;
    }

    public final boolean isAdaptive() {
        return AdSize.this.isAdaptive;
    }

    public final boolean isInline() {
        return AdSize.this.isInline;
    }

    /**
     * An adaptiveHeight of -1 returns INVALID. Otherwise the result has width adWidth, height 0,
     * the given max height and isAdaptive set; for example (320, 90) gives a 320 by 0 size with
     * adaptiveMaxHeight 90. A negative adWidth other than -1 or -3 makes the constructor throw.
     */
    public static AdSize fromWidthAndAdaptiveHeight(int adWidth, int adaptiveHeight) {
        if (adaptiveHeight == -1) {
            return INVALID;
        }
        AdSize renderData = new AdSize(adWidth, 0);
        renderData.adaptiveMaxHeight = adaptiveHeight;
        renderData.isAdaptive = true;
        return renderData;
    }
}
