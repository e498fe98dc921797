/*
 * Contract for a native ad's media: video presence, its controller, playback time and duration,
 * aspect ratio, a settable main image drawable, and an el delegate that may be null.
 */
package ads.core;

import Annotations.NonNull;
import Annotations.Nullable2;

import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.ads.el;

public interface NativeAdData {
    @Nullable2
    el getMediaContentDelegate();

    boolean hasVideoContent();

    @NonNull
    VideoController getVideoController();

    float getAspectRatio();

    void setMainImage(@Nullable2 Drawable drawable);

    @Nullable2
    Drawable getMainImage();

    float getCurrentTime();

    float getDuration();

    boolean hasMainImage();
}
