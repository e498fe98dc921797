package ads.mediation.adapter;

import Annotations.NonNull;

import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Map;

import ads.NativeAdBase;

import ads.core.VideoController;

/** Holds the assets and state of a mapped native ad. */
public abstract class NativeAdMapper {

    /**
     * All fields are public, so callers can write them directly as well as through the setters.
     * The setters only assign and perform no checks.
     */
    public NativeAdBase.NativeAdImage icon;
    public View mediaView;
    public String callToAction;
    public String body;

    public String store;
    public String headline;

    public VideoController logo;
    public View adChoicesContent;
    public Object customData;
    /**
     * Both flags default to false, and only their setters change them.
     */
    public boolean overrideClickHandling;
    public boolean overrideImpressionRecording;

    public String advertiser;

    /**
     * Boxed Double, so it stays null until setStarRating is called.
     */
    public Double starRating;
    public String price;

    /**
     * Starts as an empty Bundle, so getExtras returns a value even if setExtras is never called.
     */
    public Bundle extras = new Bundle();

    /**
     * Raw List that stays null until setImages is called. getImages returns this same list.
     */
    public List images;

    /**
     * Defaults to 0f and false until set. hasVideoContent is independent of mediaView.
     */
    public float mediaContentAspectRatio;
    public boolean hasVideoContent;

    public final void setHeadline(@NonNull String headline) {
        this.headline = headline;
    }

    @NonNull
    public final String getHeadline() {
        return headline;
    }

    public final void setStore(@NonNull String store) {
        this.store = store;
    }

    public final void setBody(@NonNull String body) {
        this.body = body;
    }

    public final void setCallToAction(@NonNull String callToAction) {
        this.callToAction = callToAction;
    }


    public final void setAdvertiser(@NonNull String advertiser) {
        this.advertiser = advertiser;
    }

    public final void setStarRating(@NonNull Double starRating) {
        this.starRating = starRating;
    }

    public final void setPrice(@NonNull String price) {
        this.price = price;
    }

    /**
     * Used to store extra key value assets.
     *
     * @param extras A bundle which maps from String key to Object value.
     */
    public final void setExtras(@NonNull Bundle extras) {
        // Replaces the whole Bundle rather than merging. Any earlier extras, including the initial
        // empty one, are dropped.
        this.extras = extras;
    }

    /**
     * Returns extra custom information for native ad.
     *
     * @return Bundle that has all the extra custom information added to the native ad.
     */
    @NonNull
    public final Bundle getExtras() {
        return extras;
    }

    public final void setLogo(@NonNull VideoController logo) {
        this.logo = logo;
    }

    /**
     * Used to set the native ad's ad choices view.
     */
    public void setAdChoicesContent(@NonNull View view) {
        adChoicesContent = view;
    }

    /**
     * Not final, unlike most setters here, so subclasses may override it. getMediaView is
     * overridable as well.
     */
    public void setMediaView(@NonNull View view) {
        mediaView = view;
    }

    /**
     * Whether the mapped native ad has video content.
     */
    public void setHasVideoContent(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }

    public final void setIcon(@NonNull NativeAdBase.NativeAdImage icon) {
        this.icon = icon;
    }

    public final void setImages(@NonNull List<NativeAdBase.NativeAdImage> images) {
        // Keeps the caller's list object itself, so later changes to that list show through
        // getImages.
        this.images = images;
    }

    @NonNull
    public final List<NativeAdBase.NativeAdImage> getImages() {
        return images;
    }

    public float getMediaContentAspectRatio() {
        return mediaContentAspectRatio;
    }

    /**
     * Set aspect ratio for media content.
     */
    public void setMediaContentAspectRatio(float mediaContentAspectRatio) {
        this.mediaContentAspectRatio = mediaContentAspectRatio;
    }


    @NonNull
    public final NativeAdBase.NativeAdImage getIcon() {
        // Returns null if setIcon was never called or the field was not assigned.
        return icon;
    }

    /**
     * Returns the view that renders the media content.
     */
    @NonNull
    public View getMediaView() {
        return mediaView;
    }

    @NonNull
    public final String getCallToAction() {
        return callToAction;
    }

    @NonNull
    public final String getBody() {
        return body;
    }

    @NonNull
    public final String getStore() {
        return store;
    }

    @NonNull
    public final String getAdvertiser() {
        return advertiser;
    }

    @NonNull
    public final Double getStarRating() {
        return starRating;
    }

    @NonNull
    public final String getPrice() {
        return price;
    }

    @NonNull
    public final VideoController getLogo() {
        return logo;
    }

    /**
     * Gets the AdChoices content in the form of a {@link View}.
     */
    @NonNull
    public final View getAdChoicesContent() {
        return adChoicesContent;
    }

    @NonNull
    public final Object getCustomData() {
        return customData;
    }

    public final void setCustomData(@NonNull Object customData) {
        this.customData = customData;
    }

    /**
     * Sets whether click events are handled manually.
     */
    public final void setOverrideClickHandling(boolean overrideClickHandling) {
        this.overrideClickHandling = overrideClickHandling;
    }

    /**
     * Returns whether click events are handled manually.
     */
    public final boolean getOverrideClickHandling() {
        return overrideClickHandling;
    }

    /**
     * Sets whether impressions are recorded manually through
     * {@link NativeAdMapper#recordImpression()}.
     */
    public final void setOverrideImpressionRecording(boolean overrideImpressionRecording) {
        this.overrideImpressionRecording = overrideImpressionRecording;
    }

    /**
     * Returns whether impressions are recorded manually.
     */
    public final boolean getOverrideImpressionRecording() {
        return overrideImpressionRecording;
    }

    /**
     * Returns whether the mapped native ad has video content.
     */
    public boolean hasVideoContentFlag() {
        return hasVideoContent;
    }


    /**
     * Returns the current playback time of the video; 0 unless overridden.
     */
    public float getVideoCurrentTime() {
        // Returns 0 unless a subclass overrides it. There is no field behind it.
        return 0;
    }

    /**
     * Returns the total duration of the video; 0 unless overridden.
     */
    public float getVideoDuration() {
        // Returns 0 unless a subclass overrides it, so callers cannot tell "no video" from
        // "unknown duration".
        return 0;
    }

    /**
     * Starts tracking the given view for impressions and clicks. Does nothing unless overridden.
     *
     * @param view Top level view needs to be tracked for impressions.
     */
    public void trackView(@NonNull View view) {
    }

    /**
     * Does nothing unless overridden, just like trackView.
     */
    public void untrackView(@NonNull View view) {
    }


    /**
     * Tracking multiple views for impression and click events.
     *
     * @param view         Top level view needs to be tracked for impressions.
     * @param clickViews   A mapping of available views that can be clicked.
     * @param nonClickView A mapping of available views that can not be clicked.
     */
    public void trackViews(@NonNull View view, @NonNull Map<String, View> clickViews, @NonNull Map<String, View> nonClickView) {
    }

    /**
     * Records an impression. Does nothing unless overridden.
     */
    public void recordImpression() {
    }

}
