package ads.core;

import Annotations.NonNull;
import Annotations.Nullable2;

import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.ads.el;

/**
 * Read access to a native ad's media, video, icon and timing. setIcon accepts null.
 */
public interface NativeAdData {
    @Nullable2
    el getMediaContent();

    boolean hasVideoContent();

    @NonNull
    VideoController getVideoController();

    float getAspectRatio();

    void setIcon(@Nullable2 Drawable drawable);

    @Nullable2
    Drawable getIcon();

    float getCurrentTime();

    float getDuration();

    boolean overridesImpressionRecording();
}
