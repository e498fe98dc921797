package ads.core;

/** Options for the video of an ad. */
public final class VideoOptions {
}
