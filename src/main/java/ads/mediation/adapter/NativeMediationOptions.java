package ads.mediation.adapter;

import Annotations.NonNull;

import java.util.Map;

import ads.AdViewOptions;

import app.ads.codes.NativeAdOptions;

/**
 * Contains native ad network specific information.
 */
@Deprecated
public interface NativeMediationOptions extends TargetingInfo {
    /**
     * Returns the ratio of width to height the mediation adapter should return the ad assets in.
     */
    float getAspectRatio();

    /**
     * Returns whether the adapter should return the image assets as URIs to be downloaded or as
     * bitmaps.
     */
    boolean shouldReturnUrls();

    /**
     * Returns the native ad options of the request.
     */
    @Deprecated
    @NonNull
    public AdViewOptions getNativeAdOptions();

    /**
     * Returns the native ad assets of the request.
     */
    @NonNull
    public NativeAdOptions getNativeAdAssets();

    /**
     * Returns a custom {@link Map} of extra parameters.
     */
    @NonNull
    Map getExtras();

    /**
     * Returns whether the ad choices asset should be in the first position.
     */
    boolean isAdChoicesFirst();

    /**
     * Returns whether the adapter should try to load multiple images for each image asset.
     */
    boolean shouldRequestMultipleImages();
}
