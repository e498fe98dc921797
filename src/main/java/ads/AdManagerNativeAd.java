package ads;

import annotation.NonNull;
import annotation.Nullable2;
import annotation.PublicApi;

import android.os.Bundle;

import java.util.List;

import ads.core.AdImage;
import ads.core.CompletionCallback;
import ads.core.MediaContent;
import ads.core.NativeAdData;
import ads.core.ResultCallback;
import ads.core.VideoController;

/**
 * Native ad with its assets and event hooks.
 */
@Deprecated
public abstract class AdManagerNativeAd {
    /** Headline */
    @NonNull
    public abstract String getHeadline();

    /** Click performer */
    public abstract void performClick();

    /**
     * Records an impression of this ad.
     */
    public abstract void recordImpression();

    /**
     * cancelUnconfirmedClick()
     */
    public abstract void cancelUnconfirmedClick();

    /** getAdChoicesInfo() */
    @NonNull
    public abstract NativeAdBase.NativeAdContent getAdChoicesInfo();

    /** getCallToAction() */
    @NonNull
    public abstract String getCallToAction();

    /**
     * The name of the advertiser of this ad.
     */
    @NonNull
    public abstract String getAdvertiser();


    /** getBody() */
    @NonNull
    public abstract String getBody();

    /**
     * Extras of this ad.
     */
    @NonNull
    public abstract Bundle getExtras();

    /** Icon image. */
    @NonNull
    public abstract NativeAdBase.NativeAdImage getIcon();

    /**
     * Declared non-null, so an ad with no images gives an empty list, not null.
     */
    @NonNull
    public abstract List<NativeAdBase.NativeAdImage> getImages();

    @NonNull
    public abstract NativeAdData getResponseInfo();

    @NonNull
    public abstract List<AdImage> getSubImages();

    //====   SUPPLEMENTAL METHODS : GET ONLY   ================================================
    /**
     * Price of the advertised item.
     */
    @Deprecated
    @NonNull
    public abstract String getPrice();

    /** The store of the advertised item. */
    @NonNull
    public abstract String getStore();

    /**
     * getMediaContent()
     *
     * The main media asset, if any.
     */
    @Nullable2
    public abstract MediaContent getMediaContent();

    @NonNull
    public abstract String getAdUnitName();

    /** Rating... */
    @NonNull
    public abstract Double getStarRating();

    /**
     * getVideoController()
     */
    @Deprecated
    @NonNull
    public abstract VideoController getVideoController();

    public abstract boolean hasVideoContent();

    public abstract boolean isCustomClickHandled();

    /** setAdChoicesInfo(AdImage) */
    public abstract void setAdChoicesInfo(@NonNull AdImage adChoicesContent);


    @PublicApi
    public abstract void reportTouchEvent(@NonNull Bundle bundle);

    @PublicApi
    public abstract void trackView(@NonNull Bundle bundle);

    @PublicApi
    public abstract boolean handleTouchEvent(@NonNull Bundle bundle);

    /**
     * setAdListener(CompletionCallback)
     */
    public abstract void setAdListener(@NonNull CompletionCallback adListener);

    /** getUnderlyingAd() */
    @NonNull
    public abstract Object getUnderlyingAd();

    /**
     * setNativeAdCallback(NativeAdCallback)
     *
     * @see AdManagerNativeAd.NativeAdCallback
     */
    public abstract void setNativeAdCallback(@NonNull NativeAdCallback publisherCallback);

    /**
     * Unlike the other setters, this one accepts null.
     */
    public abstract void setOnPaidEventListener(@Nullable2 ResultCallback onPaidEventListener);

    /**
     * destroy()
     */
    public abstract void destroy();

    /**
     * NativeAdLoadListener
     */
    @Deprecated
    public interface NativeAdLoadListener {
        /** onNativeAdLoaded(AdManagerNativeAd) */
        void onNativeAdLoaded(@NonNull AdManagerNativeAd ad);
    }

    /**
     * NativeAdCallback
     *
     * Publisher implementation for responding to native ad events.
     */
    @Deprecated
    public interface NativeAdCallback {
        void onCustomClick(@NonNull String string);

        void onVideoEnd();
    }
}
