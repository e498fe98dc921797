package ads;

import annotation.NonNull;

import android.view.View;

import com.google.android.gms.ads.formats.MediaView;

import java.util.List;

import ads.core.VideoController;

/**
 * Interface to a native custom template ad.
 */
@Deprecated
public interface NativeCustomTemplateAd {

    /**
     * Asset key of the video media view.
     */
    @NonNull
    String VIDEO_MEDIA_VIEW_KEY = "_videoMediaView";

    /**
     * getAvailableAssetNames()
     *
     * @return list of template assets from this ad.
     */
    @NonNull
    public List<String> getAvailableAssetNames();


    /**
     * getText(String)
     *
     * @param key Asset.
     * @return text of the asset.
     */
    @NonNull
    public CharSequence getText(@NonNull String key);

    /**
     * getImage(String)
     *
     * @param key Asset.
     * @return image of the asset.
     */
    @NonNull
    public NativeAdBase.NativeAdImage getImage(@NonNull String key);

    /**
     * Performs a click on an asset.
     *
     * @param assetName String.
     */
    public void performClick(@NonNull String assetName);

    /**
     * Records an impression of this ad.
     */
    public void recordImpression();

    /**
     * getMediaViewProvider()
     *
     * @return provider object for this ad.
     */
    @NonNull
    public MediaViewProvider getMediaViewProvider();

    /**
     * getMediaView()
     *
     * @return view representing media included in this template.
     */
    @NonNull
    public MediaView getMediaView();

    /**
     * getCustomTemplateId()
     *
     * @return id of the template.
     */
    @NonNull
    public String getCustomTemplateId();

    /**
     * Releases this ad.
     */
    void destroy();

    /**
     * getVideoController()
     *
     * @return controller for this advertisement.
     */
    @NonNull
    public VideoController getVideoController();

    /**
     * NativeCustomTemplateAd.MediaViewProvider
     */
    public interface MediaViewProvider {
        /**
         * attach(View)
         *
         * @param view to be linked.
         */
        void attach(@NonNull View view);


        /**
         * start()
         *
         * @return success of beginning
         */
        boolean start();

    }

    /**
     * Listener for a loaded ad.
     */
    public interface OnAdLoadedListener {

        /**
         * Called with the loaded ad, which is declared non-null. Its assets are named by
         * getAvailableAssetNames(), and VIDEO_MEDIA_VIEW_KEY is the name of the video media view
         * asset.
         */
        void onAdLoaded(@NonNull NativeCustomTemplateAd nativeCustomTemplateAd);

    }

    /**
     * Listener for custom click events on an asset.
     */
    public interface OnCustomClickListener {
        /**
         * assetName names the clicked asset. It uses the same keys as getText, getImage and
         * performClick.
         */
        void onCustomClick(@NonNull NativeCustomTemplateAd nativeCustomTemplateAd, @NonNull
                String assetName);

    }
}
