// Small replacement for com.zhihu.android:matisse (MimeType), written from the app's calls:
// choose(MimeType.ofImage(), false).
package com.zhihu.matisse;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/** The image types the picker offers; each knows its MIME type string. */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    /** Every image type above. */
    public static Set<MimeType> ofImage() {
        return Collections.unmodifiableSet(EnumSet.of(JPEG, PNG, GIF, BMP, WEBP));
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
