// Small replacement for com.zhihu.android:matisse's CaptureStrategy under the name
// app.picker.capture.CaptureConfig that PdfToolsFragment uses, written from its calls.
package app.picker.capture;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class CaptureConfig extends CaptureStrategy {
    public CaptureConfig(boolean isPublic, String authority) {
        super(isPublic, authority);
    }
}
