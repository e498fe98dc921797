// Small replacement for com.zhihu.android:matisse (CaptureStrategy), written from the app's calls:
// CaptureStrategy(true, "com.garnelia.pdfviewer.provider") passed to captureStrategy(...).
package com.zhihu.matisse.internal.entity;

/** Where a photo taken from the picker goes, and the FileProvider authority that shares it. */
public class CaptureStrategy {
    /** True: the photo file goes to the shared Pictures folder; false: to the app's own files. */
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
