package ads.core;

import ads.banner.MediaContentSource;

/** The media of an ad, read from its source. */
public final class MediaContent {
    public final MediaContentSource source;

    public MediaContent(MediaContentSource source) {
        this.source = source;
    }

    /** Null for a null source. */
    public static MediaContent fromSource(MediaContentSource source) {
        return source == null ? null : new MediaContent(source);
    }
}
