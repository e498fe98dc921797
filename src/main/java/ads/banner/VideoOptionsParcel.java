package ads.banner;

import ads.core.VideoOptions;

/** Video options as they are sent to the ad manager. */
public class VideoOptionsParcel {
    public final VideoOptions options;

    public VideoOptionsParcel(VideoOptions options) {
        this.options = options;
    }
}
