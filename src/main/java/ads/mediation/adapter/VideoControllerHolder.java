package ads.mediation.adapter;

import ads.banner.VideoController;

/**
 * Provides a {@link VideoController} for the ad.
 */
public interface VideoControllerHolder {

    /**
     * @return The VideoController object for this ad.
     */
    VideoController getVideoController();
}
