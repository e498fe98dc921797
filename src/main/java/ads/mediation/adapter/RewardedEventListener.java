package ads.mediation.adapter;

/**
 * Adds load, video playback and reward events. Reward and video completion are reported through
 * separate methods.
 */
public interface RewardedEventListener extends AdEventCallbacks {
    /** Called when the ad is loaded. */
    void onAdLoaded();

    /** Called when the video has started to play. */
    void onVideoStarted();

    /** Called when the video has completed. */
    void onVideoCompleted();

    /**
     * Called when the user should be rewarded for interacting with the ad.
     */
    void onRewarded();

    /**
     * Called when the ad is paused.
     */
    void onVideoPaused();

    /**
     * Called when the ad is resumed.
     */
    void onVideoResumed();
}
