/*
 * Declares abstract native ad types: three deprecated event methods that take a Bundle, an
 * AdChoices content type with images and body text, and an image type with a drawable, URI and
 * scale. Only the image's width and height have bodies, and both return -1 unless a subclass
 * overrides them.
 */
package ads;

import annotation.NonNull;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

@Deprecated
public abstract class NativeAdBase {
    @NonNull
    public static final String ADAPTER_ID_KEY = "1098";

    @Deprecated
    public abstract void reportEvent(@NonNull Bundle bundle);

    @Deprecated
    public abstract boolean handleEvent(@NonNull Bundle bundle);

    @Deprecated
    public abstract void dispatchEvent(@NonNull Bundle bundle);

    /**
     * AdChoices content.
     */
    @Deprecated
    public abstract static class NativeAdContent {

        @NonNull
        public abstract List<NativeAdImage> getImages();

        @NonNull
        public abstract CharSequence getBody();
    }

    /**
     * Image used in a {@link NativeAdBase.NativeAdContent}.
     */
    @Deprecated
    public abstract static class NativeAdImage {

        @NonNull
        public abstract Drawable getDrawable();

        @NonNull
        public abstract Uri getUri();

        public abstract double getScale();

        /**
         * Returns -1 by default.
         */
        public int getWidth() {
            return -1;
        }

        /**
         * Returns -1 by default.
         */
        public int getHeight() {
            return -1;
        }
    }
}
